/*
 * Builds a static FAQ screen from string resources. onCreate sets up the toolbar, clears the
 * container, then adds one inflated card for each FaqCategory in the fixed order registration,
 * payment, general. Each category supplies a title string and two parallel string arrays, and
 * addCategory pairs them index by index into ExpandableCardView rows. The back key and the toolbar
 * home button both leave through goBackWithTransition, and the Companion builds a launch intent
 * that carries no extras.
 */
package com.payment.tangedco.views.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity;
import app.binding.ExpandableCardView;
import app.core.ScreenRoute;

import com.galmelia.tangedco.R;
public final class FaqActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    private Toolbar toolbar;

    private LinearLayout itemsContainer;

    /**
     * Questions and answers are matched by position, so the answers array needs at least as many
     * entries as the questions array. With 5 questions and 4 answers, i = 4 reads past the end and
     * throws. Extra answers are ignored.
     */
    private void addCategory(FaqCategory faqCategory) {
        View view = getLayoutInflater().inflate(R.layout.item_faq, null);
        ((TextView) view.findViewById(R.id.tv_category)).setText(faqCategory.getTitleResId());
        LinearLayout itemsLayout = view.findViewById(R.id.ll_questions);
        String[] questionsArray = getResources().getStringArray(faqCategory.getQuestionResId());
        String[] answersArray = getResources().getStringArray(faqCategory.getAnswerResId());
        for (int i = 0; i < questionsArray.length; i++) {
            addQuestion(
                itemsLayout,
                questionsArray[i],
                answersArray[i]
            );
        }
        // The category view is attached only after all its questions are added, so it enters the
        // container complete.
        itemsContainer.addView(view);
    }

    private void addQuestion(LinearLayout questionsLayout, String question, String answer) {
        ExpandableCardView layout = new ExpandableCardView(this);
        layout.setTitle(question);
        layout.setContent(answer);
        questionsLayout.addView(layout);
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.FAQ;
    }

    @Override
    public void onBackPressed() {
        goBackWithTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        toolbar = findViewById(R.id.toolbar);
        itemsContainer = findViewById(R.id.ll_faq);
        setSupportActionBar(toolbar);
        setShowHomeEnabled(true);
        setActionBarTitle(getString(R.string.title_faq));
        // Removes any children the layout declares, so the container holds only the three
        // generated categories.
        itemsContainer.removeAllViews();
        addCategory(FaqCategory.REGISTRATION);
        addCategory(FaqCategory.PAYMENT);
        addCategory(FaqCategory.GENERAL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow leaves the screen the same way the back key does.
        if (id == android.R.id.home) {
            goBackWithTransition();
        }
        return false;
    }

    /**
     * Ties each section to its title and its two arrays. The order of the constants here does not
     * set the display order, since onCreate adds the categories one by one.
     */
    private enum FaqCategory {
        REGISTRATION(
            R.string.faq_registration,
            R.array.faq_registration_questions,
            R.array.faq_registration_answers
        ),
        PAYMENT(
            R.string.faq_payment,
            R.array.faq_payment_questions,
            R.array.faq_payment_answers
        ),
        GENERAL(
            R.string.faq_general,
            R.array.faq_general_questions,
            R.array.faq_general_answers
        );

        private final int titleResId;
        private final int questionResId;
        private final int answerResId;

        FaqCategory(int titleResId, int questionResId, int answerResId) {
            this.titleResId = titleResId;
            this.questionResId = questionResId;
            this.answerResId = answerResId;
        }

        public final int getAnswerResId() {
            return answerResId;
        }

        public final int getQuestionResId() {
            return questionResId;
        }

        public final int getTitleResId() {
            return titleResId;
        }
    }

    /** Kotlin callers reach the companion's factory this way. */
    public static Intent createIntent(Activity activity) {
        return Companion.createIntent(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Activity activity) {
            return new Intent(activity, FaqActivity.class);
        }
    }
}
