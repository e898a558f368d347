/*
 * Connects AcknowledgeActivity's annotated fields and click methods to the views under a given
 * root view, applying what its @BindView and @OnClick annotations declare. The constructor finds
 * each required view by id, assigns it to the matching field with a type check, and attaches click
 * listeners that call the activity's handler methods. A missing view or a view of the wrong type
 * makes the lookup fail with the quoted field or method description.
 */
package com.galmelia.tangedco.views.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.custom.AcknowledgeItemView;

public class AcknowledgeActivity_ViewBinding implements Unbinder {
    /**
     * Source is the root view whose subtree is searched for each id. Target receives eight view
     * fields and seven click listeners.
     */
    public AcknowledgeActivity_ViewBinding(AcknowledgeActivity target, View source) {
        target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.acknowledge_background
                , "field 'backgroundLayout'", RelativeLayout.class);
        target.deleteAccountLayout = Utils.findRequiredViewAsType(source, R.id.delete_account_layout
                , "field 'deleteAccountLayout'", CardView.class);
        target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout
                , "field 'paymentLayout'", CardView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.acknowledge_icon
                , "field 'iconView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.acknowledge_title
                , "field 'titleView'", TextView.class);
        target.subTitleView = Utils.findRequiredViewAsType(source, R.id.acknowledge_sub_title
                , "field 'subTitleView'", TextView.class);

        View view;
        // view_receipt is both a field and a click target, so it is found once, cast for the
        // field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.view_receipt,
                "field 'viewReceiptView' and method 'onViewReceiptClicked'");
        target.viewReceiptView = Utils.castView(view
                , R.id.view_receipt, "field 'viewReceiptView'", AcknowledgeItemView.class);
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, which keeps a
        // double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewReceiptClicked();
            }
        });

        // try_again follows the same field-plus-click pattern as view_receipt.
        view = Utils.findRequiredView(source, R.id.try_again,
                "field 'tryAgainView' and method 'onTryAgainClicked'");
        target.tryAgainView = Utils.castView(view
                , R.id.try_again, "field 'tryAgainView'", AcknowledgeItemView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTryAgainClicked();
            }
        });

        // The remaining five ids are only click targets, so no field is assigned and the local
        // view variable is reused for each.
        view = Utils.findRequiredView(source, R.id.acknowledge_close_icon,
                "method 'onCloseButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.confirm_delete,
                "method 'onConfirmDeleteClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConfirmDeleteClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.cancel_delete,
                "method 'onCancelDeleteClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelDeleteClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.pay_another_bill,
                "method 'onPayAnotherClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPayAnotherClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.goto_my_account,
                "method 'onGotoMyAccountClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGotoMyAccountClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
