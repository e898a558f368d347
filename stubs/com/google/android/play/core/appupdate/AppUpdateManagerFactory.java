// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play Core in-app
// update): the manager it makes has no update: nothing is ever downloaded, so listeners hear
// nothing and completeUpdate does nothing.
package com.google.android.play.core.appupdate;

import android.content.Context;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public void completeUpdate() {
            }
        };
    }
}
