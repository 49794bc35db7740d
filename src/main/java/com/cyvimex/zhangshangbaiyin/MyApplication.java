package com.cyvimex.zhangshangbaiyin;

import android.app.Application;
import android.content.Context;

import com.wangjing.utilslibrary.AppContextHolder;

import de.greenrobot.event.EventBus;

public class MyApplication extends Application {

    public static Context mContext;
    private static final EventBus bus = EventBus.getDefault();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        AppContextHolder.init(this);
    }

    /** The app's one event bus (EventBus 2: subscribers declare onEvent(X)). */
    public static EventBus getBus() {
        return bus;
    }
}
