/*
 * Connects SetPinActivity to its layout. It looks up the two PIN EditText fields by id and stores
 * them in the activity, then gives the set-PIN button, the FAQ link and the guidelines link click
 * listeners that call the matching activity methods. findRequiredView and findRequiredViewAsType
 * throw when an id is missing from the layout or has the wrong view type, so the layout must hold
 * all five views.
 */
package com.galmelia.tangedco.views.signup.pin;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.galmelia.tangedco.R;

public class SetPinActivity_ViewBinding implements Unbinder {
    public SetPinActivity_ViewBinding(final SetPinActivity target, View source) {
        // Assigning these fields works because they are package-private and this class sits in the
        // same package.
        target.enterPinEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.input_enter_pin, "field 'enterPinEditText'", EditText.class);
        target.confirmPinEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.input_confirm_pin, "field 'confirmPinEditText'", EditText.class);

        butterknife.internal.Utils.findRequiredView(source, R.id.button_set_pin, "method 'onSetPinButtonClicked'")
                .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onSetPinButtonClicked();
                    }
                });
        butterknife.internal.Utils.findRequiredView(source, R.id.link_faq, "method 'onFaqLinkClicked'")
                .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onFaqLinkClicked();
                    }
                });
        butterknife.internal.Utils.findRequiredView(source, R.id.link_guidelines, "method 'onGuidelinesClicked'")
                .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onGuidelinesClicked();
                    }
                });

    }

    /**
     * The body is empty, so the target's EditText fields and the click listeners stay in place
     * after unbind.
     */
    @Override
    public void unbind() {

    }
}
