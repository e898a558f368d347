/*
 * Connects a StaticPageFragment to views under a source view: the constructor fills five of its
 * view fields, one per layout id, and unbind sets the same fields back to null. The fragment
 * reference is this object's only state, so unbind can succeed once, and a second call throws.
 */
package com.galmelia.tangedco.views.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmelia.tangedco.R;

public class StaticPageFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, and null afterward marks the bindings as cleared.
     */
    private StaticPageFragment target;

    public StaticPageFragment_ViewBinding(StaticPageFragment target, View source) {
        this.target = target;
        target.guideLinesView = butterknife.b.c_2.d(source, R.id.guidelines, "field 'guideLinesView'", TextView.class);
        target.faqLayout = butterknife.b.c_2.d(source, R.id.faq_layout, "field 'faqLayout'", LinearLayout.class);
        target.registrationView = butterknife.b.c_2.d(source, R.id.registration_faq, "field 'registrationView'", TextView.class);
        target.paymentView = butterknife.b.c_2.d(source, R.id.payment_faq, "field 'paymentView'", TextView.class);
        target.generalView = butterknife.b.c_2.d(source, R.id.general_faq, "field 'generalView'", TextView.class);
    }

    @Override
    public void unbind() {
        StaticPageFragment target = this.target;
        // Rejects a repeated unbind, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideLinesView = null;
        target.faqLayout = null;
        target.registrationView = null;
        target.paymentView = null;
        target.generalView = null;
    }
}
