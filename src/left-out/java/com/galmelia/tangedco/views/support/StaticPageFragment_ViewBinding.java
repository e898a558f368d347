package com.galmelia.tangedco.views.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmelia.tangedco.R;

public class StaticPageFragment_ViewBinding implements Unbinder {
    public StaticPageFragment_ViewBinding(StaticPageFragment target, View source) {
        target.guideLinesView = butterknife.b.c_2.d(source, R.id.guidelines, "field 'guideLinesView'", TextView.class);
        target.faqLayout = butterknife.b.c_2.d(source, R.id.faq_layout, "field 'faqLayout'", LinearLayout.class);
        target.registrationView = butterknife.b.c_2.d(source, R.id.registration_faq, "field 'registrationView'", TextView.class);
        target.paymentView = butterknife.b.c_2.d(source, R.id.payment_faq, "field 'paymentView'", TextView.class);
        target.generalView = butterknife.b.c_2.d(source, R.id.general_faq, "field 'generalView'", TextView.class);
    }
}
