package presenter;

import app.fragment.base.BaseListener;

/**
 * A presenter for one screen that shows progress and service failures.
 */
public abstract class BasePresenter {
    protected BaseListener view;

    public BasePresenter(BaseListener view) {
        this.view = view;
    }
}
