/*
 * Builds one page of the complaint dashboard pager: a summary card for one ComplaintData showing
 * category, type, number, date, status and the first image. Tapping the card starts
 * ComplaintDetailActivity for that complaint. The factory stores the complaint in the arguments
 * bundle, where onViewCreated reads it, and sets the listener directly on the instance.
 * findCachedView caches view lookups per view hierarchy, and onDestroyView empties that cache.
 */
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

import java.util.LinkedHashMap;
import java.util.Map;

public final class DashboardFragment extends BaseFragment {

    public static final Factory factory = new Factory(null);

    /**
     * Views looked up by id; cleared in onDestroyView so each new view hierarchy starts empty.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Filled from the arguments in onViewCreated; getComplaintData throws if it is read earlier.
     */
    public ComplaintData complaintData;

    /**
     * Set only through the factory; unlike the complaint, it is held in this field and not in the
     * arguments bundle.
     */
    public ComplaintRepository listener;

    public static final class Factory {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        public final DashboardFragment newInstance(ComplaintData complaintData, ComplaintRepository listener) {
            // The data goes in the arguments bundle, which a system-recreated instance keeps;
            // onViewCreated reads it from there.
            DashboardFragment dashboardFragment = new DashboardFragment();
            // A null complaint throws here, before any bundle is built.
            kotlin.jvm.internal.Intrinsics.checkNotNull(complaintData);
            Bundle args = new Bundle();
            args.putParcelable("complaintData", complaintData);
            dashboardFragment.setArguments(args);
            // A null listener throws here, so the setter below always receives a value.
            kotlin.jvm.internal.Intrinsics.checkNotNull(listener);
            dashboardFragment.setListener(listener);
            return dashboardFragment;
        }
    }

    @Override
    protected String getScreenTitle() {
        return "Dashboard";
    }

    /**
     * Returns the cached view or looks it up under getView() and caches it; it returns null
     * without caching when there is no view yet or the id is absent.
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
     * Throws an uninitialized-property exception when the field is unset; the trailing return null
     * is never reached.
     */
    public final ComplaintData getComplaintData() {
        ComplaintData complaintData = this.complaintData;
        if (complaintData != null) {
            return complaintData;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ComplaintData");
        return null;
    }

    public final void setComplaintData(ComplaintData complaintData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(complaintData, "<set-?>");
        this.complaintData = complaintData;
    }

    /**
     * Rejects null, so the listener never goes back to null through this setter.
     */
    public final void setListener(ComplaintRepository complaintRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(complaintRepository, "<set-?>");
        this.listener = complaintRepository;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_commplaint_view_pager_list_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments with the "complaintData" entry: missing arguments fail on
        // getParcelable, and a missing entry fails in the setter's null check.
        setComplaintData(getArguments().getParcelable("complaintData"));
        ((TextView) findCachedView(R.id.categoryText)).setText(getComplaintData().getCategory());
        ((TextView) findCachedView(R.id.complaintTypeText)).setText(getComplaintData().getComplaintType());
        ((TextView) findCachedView(R.id.complaintNoText)).setText(getComplaintData().getComplaintNo());
        ((TextView) findCachedView(R.id.complaintDateText)).setText(DateFormatUtil.formatTimestamp(Long.valueOf(getComplaintData().getComplaintDate())));
        ((TextView) findCachedView(R.id.statusText)).setText(getComplaintData().getStatusName());
        // Read as a CharSequence so one test can cover both null and an empty path.
        CharSequence imageOne = getComplaintData().getImageOne();
        // Without an uploaded image the placeholder drawable is shown
        if (imageOne == null || imageOne.length() == 0) {
            ((ImageView) findCachedView(R.id.complaintImage)).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireActivity().getApplicationContext(), R.drawable.temp_image_complaint));
        } else {
            // The stored path is relative; for example, base URL "B" and path "p.jpg" load from
            // "Bp.jpg".
            String imageBaseUrl = AppConfig.companion.getBaseUrl();
            // The same placeholder appears while the image loads and if the load fails, and
            // centerCrop fills the image view.
            com.bumptech.glide.Glide.with(requireContext()).load(imageBaseUrl + getComplaintData().getImageOne()).apply(((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.temp_image_complaint).error(R.drawable.temp_image_complaint)).centerCrop()).into((ImageView) findCachedView(R.id.complaintImage));
        }
        ((CardView) findCachedView(R.id.complaintCard)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                DashboardFragment.onViewCreated$lambda$0(DashboardFragment.this, view2);
            }
        });
    }

    /**
     * Starts ComplaintDetailActivity with the intent that createIntent builds from the activity
     * and this page's complaint.
     */
    private static final void onViewCreated$lambda$0(DashboardFragment this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        ComplaintDetailActivity.Companion companion = ComplaintDetailActivity.Companion;
        androidx.fragment.app.FragmentActivity requireActivity = this$0.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this$0.startActivity(companion.createIntent(requireActivity, this$0.getComplaintData()));
    }
}
