// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core in-app update).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface AppUpdateManager {
    void unregisterListener(InstallStateUpdatedListener listener);

    void completeUpdate();
}
