// Stand-in for com.google.android.play.core.install.model.InstallStatus (Play Core in-app update):
// the install status values, as the library numbers them.
package com.google.android.play.core.install.model;

public @interface InstallStatus {
    int INSTALLED = 4;
    int DOWNLOADED = 11;
}
