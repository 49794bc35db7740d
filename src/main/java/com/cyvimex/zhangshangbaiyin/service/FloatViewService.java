package com.cyvimex.zhangshangbaiyin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The floating live player; {@link #isFloating} tells whether it is showing. */
public class FloatViewService extends Service {

    public static boolean isFloating = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The flag follows the service's lifetime, from onCreate to onDestroy.
        isFloating = true;
    }

    @Override
    public void onDestroy() {
        isFloating = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives null, so the service can only be started.
        return null;
    }
}
