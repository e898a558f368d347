/*
 * Binds HomeFragment's annotated view fields from the inflated layout and wires the current-bill
 * card's click to onCurrentBillClicked, and unbind undoes both. ButterKnife creates it when
 * HomeFragment calls ButterKnife.bind in onCreateView. Each required lookup throws if the id is
 * missing or the view has the wrong type, so a layout change surfaces at bind time.
 */
package com.galmelia.tangedco.views.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.galmelia.tangedco.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept separately so unbind can still remove the click listener after the fragment's field has
     * been set to null.
     */
    private View currentBillView;

    @SuppressWarnings("unused")
    public HomeFragment_ViewBinding(final HomeFragment fragment, View view) {
        this.target = fragment;
        fragment.sliderLayout = Utils.findRequiredViewAsType(view, R.id.slider_layout, "field 'sliderLayout'", SliderLayout.class);
        fragment.pagerIndicator = Utils.findRequiredViewAsType(view, R.id.pager_indicator, "field 'pagerIndicator'", PagerIndicator.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // A single lookup serves both the field and the click method, so its description names
        // both of them.
        View view2 = Utils.findRequiredView(view, R.id.current_bill_layout, "field 'currentBillLayout' and method 'onCurrentBillClicked'");
        fragment.currentBillLayout = Utils.castView(view2, R.id.current_bill_layout, "field 'currentBillLayout'", CardView.class);
        currentBillView = view2;
        // The debouncing listener drops a repeated click that arrives right after the previous
        // one, which avoids opening the overview twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onCurrentBillClicked();
            }
        });
        fragment.nameView = Utils.findRequiredViewAsType(view, R.id.consumer_name, "field 'nameView'", TextView.class);
        fragment.serviceNoView = Utils.findRequiredViewAsType(view, R.id.consumer_service_no, "field 'serviceNoView'", TextView.class);
        fragment.dueDateView = Utils.findRequiredViewAsType(view, R.id.due_date, "field 'dueDateView'", TextView.class);
        fragment.dueAmountView = Utils.findRequiredViewAsType(view, R.id.due_amount, "field 'dueAmountView'", TextView.class);
        fragment.imageView = Utils.findRequiredViewAsType(view, R.id.user_profile_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second call returns early. Setting every field to null
        // stops the fragment from holding views past unbind, and removing the listener releases
        // the captured fragment.
        HomeFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.sliderLayout = null;
        target.pagerIndicator = null;
        target.recyclerView = null;
        target.currentBillLayout = null;
        target.nameView = null;
        target.serviceNoView = null;
        target.dueDateView = null;
        target.dueAmountView = null;
        target.imageView = null;

        currentBillView.setOnClickListener(null);
        currentBillView = null;
    }
}
