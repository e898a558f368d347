/*
 * Shows the details of one complaint. The factory puts the ComplaintData into the arguments
 * bundle, and onViewCreated reads it back into the complaintData field. It then fills the text
 * views, an optional location row and up to two images, which Glide loads from the app base URL.
 * findCachedView memoizes view lookups by id in viewCache, and onDestroyView empties that cache so
 * a later view hierarchy is never served views from the old one. The history button opens a
 * ComplaintHistoryFragment dialog for the same complaint.
 */
package app.complaint.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmelia.tangedco.R;

import app.complaint.model.ComplaintData;
import app.fragment.base.BaseFragment;
import app.location.DateFormatUtil;
import app.ui.AppConfig;
import complaint.history.ui.ComplaintHistoryFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComplaintDetailsFragment extends BaseFragment {

    /**
     * Shared factory through which callers get an instance whose arguments are already set.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Views looked up by id in the current view hierarchy; entries are valid only between
     * onViewCreated and onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Filled from the arguments in onViewCreated; reading it through getComplaintData before then
     * throws.
     */
    public ComplaintData complaintData;
    /**
     * Bundle key that both newInstance and onViewCreated use for the parcelled complaint.
     */
    private static final String complaintDataKey = "_complaint_data";

    public static final class Factory {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        /**
         * A null complaint throws before any fragment is built; the data is stored as a Parcelable
         * argument so it survives recreation of the fragment.
         */
        public final ComplaintDetailsFragment newInstance(ComplaintData complaintList) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(complaintList, "complaintList");
            ComplaintDetailsFragment complaintDetailsFragment = new ComplaintDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ComplaintDetailsFragment.getComplaintDataKey(), complaintList);
            complaintDetailsFragment.setArguments(bundle);
            return complaintDetailsFragment;
        }
    }

    public static final String getComplaintDataKey() {
        return complaintDataKey;
    }

    @Override
    protected String getScreenTitle() {
        return "Complaint Details";
    }

    /**
     * Returns the cached view if there is one, otherwise looks it up under getView() and caches
     * it. If there is no view yet or the id is absent, it returns null without caching, so a later
     * call tries again; callers cast and use the result directly.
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
     * Throws an uninitialized-property exception when the field is unset, so the trailing return
     * null is never reached.
     */
    public final ComplaintData getComplaintData() {
        ComplaintData complaintData = this.complaintData;
        if (complaintData != null) {
            return complaintData;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("complaintDataList");
        return null;
    }

    /**
     * Rejects null, so once set the field never goes back to null through this setter.
     */
    public final void setComplaintData(ComplaintData complaintData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(complaintData, "<set-?>");
        this.complaintData = complaintData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes attachToRoot false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_complaint_details, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the view is torn down, so the next onViewCreated looks views up
        // again.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without arguments nothing below runs: no fields are filled and the history button gets
        // no listener.
        ComplaintData parcelable = null;
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                parcelable = (ComplaintData) arguments.getParcelable(complaintDataKey);
            }
            // Throws if the bundle lacks the complaint key, before the setter is reached.
            kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
            setComplaintData(parcelable);
            // Always true here, because getComplaintData throws instead of returning null.
            if (getComplaintData() != null) {
                ((TextView) findCachedView(R.id.detailsComplaintNoText)).setText(getComplaintData().getComplaintNo());
                ((TextView) findCachedView(R.id.detailsStatusText)).setText(getComplaintData().getStatusName());
                ((TextView) findCachedView(R.id.detailsComplaintTypeText)).setText(getComplaintData().getComplaintType());
                ((TextView) findCachedView(R.id.descriptionText)).setText(getComplaintData().getDescription());
                ((TextView) findCachedView(R.id.detailsDateText)).setText(DateFormatUtil.formatTimestamp(Long.valueOf(getComplaintData().getComplaintDate())));
                // The location row appears only when district and circle are both non-null.
                // Section "S", circle "C" and district "D" give "S", "C" and "D" on three lines.
                if (getComplaintData().getDistrict() != null && getComplaintData().getCircle() != null) {
                    ((ConstraintLayout) findCachedView(R.id.locationLayout)).setVisibility(View.VISIBLE);
                    ((TextView) findCachedView(R.id.locationText)).setText(getComplaintData().getSection() + "\n" + getComplaintData().getCircle() + "\n" + getComplaintData().getDistrict());
                }
                // Image paths in the complaint are relative; each one is appended to this base
                // URL.
                String imageBaseUrl = AppConfig.companion.getBaseUrl();
                // The upload drawable replaces any image whose load fails.
                com.bumptech.glide.request.BaseRequestOptions<?> errorOptions = new com.bumptech.glide.request.RequestOptions().error(R.drawable.image_upload);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorOptions, "RequestOptions().error(R.drawable.image_upload)");
                com.bumptech.glide.request.RequestOptions options = (com.bumptech.glide.request.RequestOptions) errorOptions;
                // The images section is hidden only when both images are null; an empty string
                // counts as present.
                if (getComplaintData().getImageOne() == null && getComplaintData().getImageTwo() == null) {
                    ((ConstraintLayout) view.findViewById(R.id.imagesLayout)).setVisibility(View.GONE);
                } else {
                    ((ConstraintLayout) view.findViewById(R.id.imagesLayout)).setVisibility(View.VISIBLE);
                }
                // Each card is shown or hidden on its own, so one image can appear without the
                // other.
                if (getComplaintData().getImageOne() == null) {
                    ((CardView) view.findViewById(R.id.imageOneCard)).setVisibility(View.GONE);
                } else {
                    com.bumptech.glide.Glide.with(requireContext()).load(imageBaseUrl + getComplaintData().getImageOne()).apply(options).into((ImageView) view.findViewById(R.id.imageOne));
                    ((CardView) view.findViewById(R.id.imageOneCard)).setVisibility(View.VISIBLE);
                }
                // Same handling as the first image, with the same error drawable options.
                if (getComplaintData().getImageTwo() == null) {
                    ((CardView) view.findViewById(R.id.imageTwoCard)).setVisibility(View.GONE);
                } else {
                    com.bumptech.glide.Glide.with(requireContext()).load(imageBaseUrl + getComplaintData().getImageTwo()).apply(options).into((ImageView) view.findViewById(R.id.imageTwo));
                    ((CardView) view.findViewById(R.id.imageTwoCard)).setVisibility(View.VISIBLE);
                }
            }
            ((Button) view.findViewById(R.id.historyButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    ComplaintDetailsFragment.onViewCreated$lambda$0(ComplaintDetailsFragment.this, view2);
                }
            });
        }
    }

    /**
     * Shows the history bottom sheet on the activity's fragment manager, not the child manager,
     * tagged "ComplaintHistoryBottomDialog" and built for this fragment's complaint.
     */
    private static final void onViewCreated$lambda$0(ComplaintDetailsFragment this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        ComplaintHistoryFragment.Companion companion = ComplaintHistoryFragment.Companion;
        companion.newInstance(this$0.getComplaintData()).show(this$0.requireActivity().getSupportFragmentManager(), "ComplaintHistoryBottomDialog");
    }
}
