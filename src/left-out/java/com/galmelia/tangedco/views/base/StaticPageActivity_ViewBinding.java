/*
 * Wires a StaticPageActivity's view fields and its close-icon tap to views found under a source
 * view, and later undoes that wiring. The constructor fills all six fields and installs one click
 * listener. unbind clears the fields and the listener, and it does the work only once.
 */
package com.galmelia.tangedco.views.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

/**
 * Binds layout views to StaticPageActivity fields. Each lookup fails if its id is missing or the
 * view has a different type.
 */
public class StaticPageActivity_ViewBinding implements Unbinder {
    private StaticPageActivity target;

    /**
     * This view is kept so that unbind can detach the listener installed on it.
     */
    private View closeIconView;

    public StaticPageActivity_ViewBinding(final StaticPageActivity target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'titleView'", TextView.class);
        target.guideLinesView = Utils.findRequiredViewAsType(source, R.id.guidelines, "field 'guideLinesView'", TextView.class);
        target.faqLayout = Utils.findRequiredViewAsType(source, R.id.faq_layout, "field 'faqLayout'", LinearLayout.class);
        target.registrationView = Utils.findRequiredViewAsType(source, R.id.registration_faq, "field 'registrationView'", TextView.class);
        target.paymentView = Utils.findRequiredViewAsType(source, R.id.payment_faq, "field 'paymentView'", TextView.class);
        target.generalView = Utils.findRequiredViewAsType(source, R.id.general_faq, "field 'generalView'", TextView.class);
        // The debouncing listener collapses taps in quick succession into one call of
        // onCloseButtonClicked.
        closeIconView = Utils.findRequiredView(source, R.id.close_icon, "method 'onCloseButtonClicked'");
        closeIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local so its fields can still be cleared after this.target
        // is nulled.
        StaticPageActivity target = this.target;
        if (target == null) {
            return;
        }
        // With this.target nulled first, a second unbind call returns at the null check above.
        this.target = null;

        target.titleView = null;
        target.guideLinesView = null;
        target.faqLayout = null;
        target.registrationView = null;
        target.paymentView = null;
        target.generalView = null;

        // The listener calls the constructor's final target parameter, not this.target. Only
        // detaching it stops later taps from reaching the activity.
        closeIconView.setOnClickListener(null);
        closeIconView = null;
    }
}
