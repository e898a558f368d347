package com.payment.tangedco.views.profile;
// TEMPORARY placeholder, not committed (another issue brings this class)
public class ProfileOverviewActivity extends android.app.Activity {
    public static final Launcher LAUNCHER = new Launcher();
    public static final class Launcher { public android.content.Intent createIntent(android.app.Activity a) { return new android.content.Intent(a, ProfileOverviewActivity.class); } }
}
