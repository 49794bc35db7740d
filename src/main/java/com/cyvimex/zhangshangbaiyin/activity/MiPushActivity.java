package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.cyvimex.zhangshangbaiyin.util.ActivityNavigator;

import config.AppConfigManager;

/**
 * The entry of links that arrive by push: loads the base settings when they are not loaded, then
 * hands the intent's link to the router and closes.
 */
public class MiPushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
            goOn();
        } else {
            AppConfigManager.getInstance().loadBaseSetting(success -> goOn());
        }
    }

    private void goOn() {
        Uri data = getIntent().getData();
        if (data != null) {
            ActivityNavigator.jump(this, data.toString(), false);
        }
        finish();
    }
}
