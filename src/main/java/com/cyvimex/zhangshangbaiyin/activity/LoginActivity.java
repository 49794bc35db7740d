package com.cyvimex.zhangshangbaiyin.activity;

import android.content.Context;
import android.os.Bundle;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.fragment.LoginFragment;
import com.cyvimex.zhangshangbaiyin.fragment.LoginWxFragment;
import com.qianfanyun.base.base.BaseActivity;

import config.AppConfigManager;
import config.BaseSettingListener;

/**
 * The login screen; the start opens it for a user who is not logged in. It shows the WeChat page
 * (LoginWxFragment) when the server's login type asks for it, else the account and password page
 * (LoginFragment), handing both its extras.
 */
public class LoginActivity extends BaseActivity {

    /** The login pages' style ("1" plain, "2" over a background image). */
    public static String getLoginStyle(Context context) {
        return AppConfigManager.getInstance().getLoginStyle();
    }

    /**
     * Fetches the chat (IM) account of the user who just logged in. Chat is an outside service that
     * this app does not hold, so there is no chat account to fetch.
     */
    public static void getImAccount(boolean showTip, int uid) {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
            showLoginPage();
        } else {
            mLoadingView.showLoading();
            AppConfigManager.getInstance().loadBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    showLoginPage();
                }
            });
        }
    }

    private void showLoginPage() {
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (AppConfigManager.getInstance().getLoginType() == 1) {
            loadRootFragment(R.id.fl_login_content, LoginWxFragment.newInstance(extras));
        } else {
            loadRootFragment(R.id.fl_login_content, LoginFragment.newInstance(extras));
        }
    }

    @Override
    public void setAppTheme() {
    }

    public void finishActivity() {
        finish();
    }
}
