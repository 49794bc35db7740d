package com.cyvimex.zhangshangbaiyin.activity.login;

import android.app.Activity;

/** Named by the login and registration screens as a target; its screen is not part of this app's code. */
public class LoginSmsActivity extends Activity {
}
