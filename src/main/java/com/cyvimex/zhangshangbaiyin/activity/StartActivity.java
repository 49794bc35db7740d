package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvimex.zhangshangbaiyin.MainTabActivity;

import account.AccountManager;
import config.AppConfigManager;

/**
 * The launcher: loads the base settings when they are not loaded, then opens login for a user who
 * is not logged in, else the main screen.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // goOn runs exactly once, either at once or from the load callback. The success flag is
        // not read, so the next screen opens either way.
        if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
            goOn();
        } else {
            AppConfigManager.getInstance().loadBaseSetting(success -> goOn());
        }
    }

    private void goOn() {
        Class<?> next = AccountManager.getInstance().isLogin() ? MainTabActivity.class : LoginActivity.class;
        startActivity(new Intent(this, next));
        // Finishing removes the launcher, so back from the next screen does not return here.
        finish();
    }
}
