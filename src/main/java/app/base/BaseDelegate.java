package app.base;

/**
 * A presenter for one BaseView. A request that could not be carried out hides the progress and
 * shows the error.
 */
public abstract class BaseDelegate implements BaseCallback {
    private BaseView view;

    public BaseDelegate(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    public void detach() {
        view = null;
    }
}
