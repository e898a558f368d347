/*
 * Connects VerifyPinActivity to its layout. It stores the four PIN dot ImageViews and the
 * PinPadView in the activity's fields by id, and gives the FAQ and forgot-PIN links click
 * listeners that call onFaqLinkClicked and onForgotPinClicked. The lookups throw if an id is
 * missing from the layout or has the wrong view type, so all seven views must exist. The
 * activity's initPinViews and setCallback calls depend on these fields being set when
 * ButterKnife.bind returns.
 */
package com.galmelia.tangedco.views.signup.pin;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.custom.PinPadView;

public class VerifyPinActivity_ViewBinding implements Unbinder {
    public VerifyPinActivity_ViewBinding(final VerifyPinActivity target, View source) {
        target.pinEntry1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pin_element_1, "field 'pinEntry1'", ImageView.class);
        target.pinEntry2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pin_element_2, "field 'pinEntry2'", ImageView.class);
        target.pinEntry3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pin_element_3, "field 'pinEntry3'", ImageView.class);
        target.pinEntry4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pin_element_4, "field 'pinEntry4'", ImageView.class);
        // The pad is only stored here. Its key callback is set later in VerifyPinActivity.onCreate
        // through setCallback.
        target.pinPadView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.numpad_layout, "field 'pinPadView'", PinPadView.class);

        butterknife.internal.Utils.findRequiredView(source, R.id.link_faq, "method 'onFaqLinkClicked'")
                .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onFaqLinkClicked();
                    }
                });
        butterknife.internal.Utils.findRequiredView(source, R.id.link_forgot_pin, "method 'onForgotPinClicked'")
                .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onForgotPinClicked();
                    }
                });

    }

    /**
     * The body is empty, so the dot views, the pad and the link listeners stay attached to the
     * target after unbind.
     */
    @Override
    public void unbind() {

    }
}
