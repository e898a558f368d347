package app.consumer;
// TEMPORARY placeholder, not committed (another issue brings this class)
public final class ConsumerPresenter {
    public ConsumerPresenter(app.core.MainApplication app, android.content.Context context, app.home.MapDataCallbacks view) { }
    public final void cancelAll(String tag) { }
}
