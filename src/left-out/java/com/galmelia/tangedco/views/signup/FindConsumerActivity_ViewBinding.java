/*
 * Connects the consumer lookup layout to FindConsumerActivity. Six views are looked up and
 * assigned to the activity's fields. The high-tension checkbox is tied to
 * onHighTensionCheckChanged, and four clickable views are tied to their click handlers. This
 * object keeps no references to the target or the views, so its unbind has nothing to release.
 */
package com.galmelia.tangedco.views.signup;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class FindConsumerActivity_ViewBinding implements Unbinder {
  public FindConsumerActivity_ViewBinding(final FindConsumerActivity target, View source) {
    // Each lookup throws if the id is absent from the layout or is not of the given type, and
    // names the field in the message.
    target.consumerLayout = Utils.findRequiredViewAsType(source, R.id.consumer_layout, "field 'consumerLayout'", LinearLayout.class);
    target.consumerNoEditText = Utils.findRequiredViewAsType(source, R.id.input_consumer_no, "field 'consumerNoEditText'", EditText.class);
    target.notesTextView = Utils.findRequiredViewAsType(source, R.id.note_new_application, "field 'notesTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.consumer_name, "field 'nameTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.consumer_address, "field 'addressTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.consumer_status, "field 'statusTextView'", TextView.class);
    View view;
    // Cast to CompoundButton because that type carries the checked-change listener. Unlike the
    // clicks below, this is not debounced, so each toggle, on or off, reaches the activity with
    // its new state.
    view = Utils.findRequiredView(source, R.id.high_tension, "method 'onHighTensionCheckChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onHighTensionCheckChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_check, "method 'onCheckButtonClicked'");
    // Debounced so a quick double tap starts one lookup rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirmButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_faq, "method 'onFaqLinkClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFaqLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_guidelines, "method 'onGuidelinesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGuidelinesClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
