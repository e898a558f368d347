// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase Instance ID), with no
// messaging service: a Service whose onTokenRefresh is called by whoever refreshes the token; a
// start intent (action com.google.firebase.INSTANCE_ID_EVENT) refreshes it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
