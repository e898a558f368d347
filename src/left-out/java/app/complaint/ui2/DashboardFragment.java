package app.complaint.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.mobileLogin.complaint.ComplaintDetailActivity;

import app.complaint.model.ComplaintData;
import app.complaint.ui.ComplaintRepository;
import app.fragment.base.BaseFragment;
import app.location.DateFormatUtil;
import app.ui.AppConfig;
import app.ui.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows one complaint as a pager card; tapping the card opens the detail screen for that
 * complaint.
 */
public final class DashboardFragment extends BaseFragment {

    /**
     * Shared factory; the constructor argument is unused and passed only as null.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Views looked up by id are kept here until the view hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public ComplaintData complaintData;

    public ComplaintRepository listener;

    public static final class Factory {
        public Factory(x9.f_2 defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        public final DashboardFragment newInstance(ComplaintData complaintData, ComplaintRepository listener) {
            // Data and listener are put in fields, not in the arguments bundle, so a
            // system-recreated instance starts without them.
            DashboardFragment dashboardFragment = new DashboardFragment();
            x9.h_2.c(complaintData);
            dashboardFragment.setComplaintData(complaintData);
            x9.h_2.c(listener);
            dashboardFragment.setListener(listener);
            return dashboardFragment;
        }
    }

    @Override
    protected String getScreenTitle() {
        return "Dashboard";
    }

    /**
     * Returns null when there is no view yet or the id is absent; misses are not stored, so a
     * later call looks again.
     */
    public View findCachedView(int id) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (findViewById = view2.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), findViewById);
            view = findViewById;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Before setComplaintData has run there is no stored value to return.
     */
    public final ComplaintData getComplaintData() {
        ComplaintData complaintData = this.complaintData;
        if (complaintData != null) {
            return complaintData;
        }
        x9.h_2.p("ComplaintData");
        return null;
    }

    public final void setComplaintData(ComplaintData complaintData) {
        x9.h_2.e(complaintData, "<set-?>");
        this.complaintData = complaintData;
    }

    public final void setListener(ComplaintRepository complaintRepository) {
        x9.h_2.e(complaintRepository, "<set-?>");
        this.listener = complaintRepository;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the view is torn down so a recreated view never gets views
        // from the old hierarchy.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        x9.h_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_commplaint_view_pager_list_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        x9.h_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findCachedView(ViewIds.categoryText)).setText(getComplaintData().getCategory());
        ((TextView) findCachedView(ViewIds.complaintTypeText)).setText(getComplaintData().getComplaintType());
        ((TextView) findCachedView(ViewIds.complaintNoText)).setText(getComplaintData().getComplaintNo());
        ((TextView) findCachedView(ViewIds.complaintDateText)).setText(DateFormatUtil.formatTimestamp(Long.valueOf(getComplaintData().getComplaintDate())));
        ((TextView) findCachedView(ViewIds.statusText)).setText(getComplaintData().getStatusName());
        // Only this card treats an empty path like a missing one.
        CharSequence imageOne = getComplaintData().getImageOne();
        // Without an uploaded image the placeholder drawable is shown
        if (imageOne == null || imageOne.length() == 0) {
            ((ImageView) findCachedView(ViewIds.complaintImage)).setImageDrawable(androidx.core.content.a_2.f(requireActivity().getApplicationContext(), R.drawable.temp_image_complaint));
        } else {
            // The URL is the base URL and the stored path joined with no separator added, so the
            // base must end with one or the path must start with one.
            String imageBaseUrl = AppConfig.companion.getBaseUrl();
            com.bumptech.glide.b_2.t(requireContext()).t(imageBaseUrl + getComplaintData().getImageOne()).a(((o1.h_2) new o1.h_2().j0(R.drawable.temp_image_complaint).q(R.drawable.temp_image_complaint)).r()).J0((ImageView) findCachedView(ViewIds.complaintImage));
        }
        ((CardView) findCachedView(ViewIds.complaintCard)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // Opens the detail screen with the same complaint this card shows.
                DashboardFragment.onViewCreated$lambda$0(DashboardFragment.this, view2);
            }
        });
    }

    private static final void onViewCreated$lambda$0(DashboardFragment this$0, View view) {
        x9.h_2.e(this$0, "this$0");
        ComplaintDetailActivity.Companion companion = ComplaintDetailActivity.companion;
        androidx.fragment.app.e_2 requireActivity = this$0.requireActivity();
        x9.h_2.d(requireActivity, "requireActivity()");
        this$0.startActivity(companion.createIntent(requireActivity, this$0.getComplaintData()));
    }
}
