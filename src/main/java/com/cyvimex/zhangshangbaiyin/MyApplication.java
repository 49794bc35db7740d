package com.cyvimex.zhangshangbaiyin;

import android.app.Application;
import android.content.Context;

import com.wangjing.utilslibrary.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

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

    private static final List<Object> parentForumsList = new ArrayList<>();

    /** The forums cached for the logged-in user; cleared when another user logs in. */
    public static List<Object> getParentForumsList() {
        return parentForumsList;
    }

    /** The app's one event bus (EventBus 2: subscribers declare onEvent(X)). */
    public static EventBus getBus() {
        return bus;
    }
}
