/*
 * Builds a read-only FAQ screen entirely from resources. onCreate sets the layout, binds the
 * views, sets up the toolbar and clears the container. It then appends one group per FaqGroup in
 * the order registration, payment, general. Each group pairs a questions array with an answers
 * array by index, one FaqItemView per pair. The back key and the toolbar's home button both leave
 * through closeScreen.
 */
package com.galmelia.tangedco.views.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.custom.FaqItemView;

public class FaqActivity extends BaseActivity {

    @BindView(R.id.faq_layout)
    LinearLayout faqLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The intent carries no extras because everything shown comes from string and array resources.
     */
    public static Intent createIntent(Activity activity) {

        return new Intent(activity, FaqActivity.class);
    }

    /**
     * The answers array must be at least as long as the questions array, and any extra answers are
     * ignored. For example, 3 questions and 2 answers throw ArrayIndexOutOfBoundsException at i =
     * 2.
     */
    private void addGroup(FaqGroup faqGroup) {

        View groupView = getLayoutInflater().inflate(R.layout.view_faq_group_item, null);
        TextView groupTitleView = groupView.findViewById(R.id.faq_title);
        groupTitleView.setText(faqGroup.getTitleRes());

        LinearLayout itemsLayout = groupView.findViewById(R.id.faq_items_layout);

        String[] questions = getResources().getStringArray(faqGroup.getQuestionsRes());
        String[] answers = getResources().getStringArray(faqGroup.getAnswersRes());

        for (int i = 0; i < questions.length; i++) {
            addItem(itemsLayout, questions[i], answers[i]);
        }

        // The group is attached only after all of its items are in place, so it enters the screen
        // complete.
        faqLayout.addView(groupView);
    }

    private void addItem(LinearLayout parent, String title, String content) {

        FaqItemView faqItemView = new FaqItemView(this);
        faqItemView.setTitle(title);
        faqItemView.setContent(content);

        parent.addView(faqItemView);
    }

    @Override
    protected ScreenType getScreenType() {

        return ScreenType.FAQ;
    }

    @Override
    public void onBackPressed() {

        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_faq);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        setHomeAsUpEnabled(true);

        setToolbarTitle(getString(R.string.faq_title));

        // Clearing first means the container holds only the groups added below, whatever the
        // inflated layout already contained.
        faqLayout.removeAllViews();

        addGroup(FaqGroup.REGISTRATION);
        addGroup(FaqGroup.PAYMENT);
        addGroup(FaqGroup.GENERAL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            closeScreen();
        }

        return false;
    }

    /**
     * Each constant ties a title string to its matching questions and answers arrays. The addGroup
     * calls in onCreate, not the declaration order here, set the display order.
     */
    private enum FaqGroup {

        REGISTRATION(R.string.faq_title_registration, R.array.faq_questions_registration, R.array.faq_answers_registration),
        PAYMENT(R.string.faq_title_payment, R.array.faq_questions_payment, R.array.faq_answers_payment),
        GENERAL(R.string.faq_title_general, R.array.faq_questions_general, R.array.faq_answers_general);

        private int titleRes;

        private int questionsRes;

        private int answersRes;

        FaqGroup(int titleRes, int questionsRes, int answersRes) {
            this.titleRes = titleRes;
            this.questionsRes = questionsRes;
            this.answersRes = answersRes;
        }

        public int getAnswersRes() {
            return answersRes;
        }

        public int getQuestionsRes() {
            return questionsRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }
}
