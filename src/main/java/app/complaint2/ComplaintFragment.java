/*
 * Supplies the new-complaint screen: it sets the title from a string resource and inflates its
 * layout without adding options-menu items.
 */
package app.complaint2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.base.BaseFragment;

import com.galmelia.tangedco.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComplaintFragment
extends BaseFragment {
    private String pendingTitle = "";
    private String pendingBody = "";
    private String pendingNote = "";
    private String pendingTag = "";
    private String pendingHint = "";
    private String pendingLabel = "";
    /**
     * Kept in insertion order and emptied whenever the view is destroyed, so entries never outlive
     * the view hierarchy they belong to.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<> ();

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    protected String getScreenTitle() {
        String title = this.getString(R.string.new_complaint);
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_service_add_complaint, viewGroup, false);
        this.setHasOptionsMenu(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
    }
}
