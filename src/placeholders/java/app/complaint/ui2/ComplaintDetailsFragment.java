package app.complaint.ui2;
// TEMPORARY placeholder, not committed (complaint details are issue 8's)
import app.complaint.model.ComplaintData;
import app.fragment.base.BaseFragment;
public final class ComplaintDetailsFragment extends BaseFragment {
    public static final Factory factory = new Factory();
    public static final class Factory { public ComplaintDetailsFragment newInstance(ComplaintData d) { return new ComplaintDetailsFragment(); } }
    @Override protected String getScreenTitle() { return "Details"; }
}
