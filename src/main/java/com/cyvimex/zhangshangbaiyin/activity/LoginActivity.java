package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;

/** The login screen; the start opens it for a user who is not logged in. */
public class LoginActivity extends Activity {
}
