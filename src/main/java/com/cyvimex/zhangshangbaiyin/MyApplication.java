package com.cyvimex.zhangshangbaiyin;

import android.app.Application;
import android.content.Context;

import com.wangjing.utilslibrary.AppContextHolder;

import config.AppConfig;
import de.greenrobot.event.EventBus;

public class MyApplication extends Application {

    public static Context mContext;
    private static final EventBus bus = EventBus.getDefault();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        AppContextHolder.init(this);
        AppConfig.EDIT_IMAGE_DIR = getCacheDir().getPath() + "/edit_image/";
    }

    /** The app's one event bus (EventBus 2: subscribers declare onEvent(X)). */
    public static EventBus getBus() {
        return bus;
    }
}
