package com.cyvimex.zhangshangbaiyin;

import android.app.Activity;
import android.os.Bundle;

import com.cyvimex.zhangshangbaiyin.util.ActivityNavigator;

import prefs.PreferenceStore;

/**
 * The main tab screen; the start opens it for a logged-in user. When it opens, a mini program link
 * that came while the app was not up is handed to the router.
 */
public class MainTabActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceStore store = PreferenceStore.getInstance();
        if (store.getBoolean("gominiprogram")) {
            store.putBoolean("gominiprogram", false);
            ActivityNavigator.jump(this, store.getString("miniprogram"), false);
        }
    }
}
