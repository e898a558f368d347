/*
 * Looks up three child views of an AcknowledgeItemView by id and stores them in its fields, then
 * clears those fields and its own reference to the view on unbind.
 */
package com.galmelia.tangedco.views.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

/**
 * ButterKnife.bind(this) runs this against the view itself. Each id must exist in
 * view_acknowledge_item or binding throws.
 */
public class AcknowledgeItemView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the view's fields.
   */
  private AcknowledgeItemView target;

  public AcknowledgeItemView_ViewBinding(AcknowledgeItemView target, View source) {
    this.target = target;
    // The string names the field in the error raised when the id is absent or the view has another
    // type.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.primaryText = Utils.findRequiredViewAsType(source, R.id.item_primary_text, "field 'primaryText'", TextView.class);
    target.secondaryText = Utils.findRequiredViewAsType(source, R.id.item_secondary_text, "field 'secondaryText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled; unbind
    // must run at most once.
    AcknowledgeItemView target = this.target;
    this.target = null;
    target.itemIcon = null;
    target.primaryText = null;
    target.secondaryText = null;
  }
}
