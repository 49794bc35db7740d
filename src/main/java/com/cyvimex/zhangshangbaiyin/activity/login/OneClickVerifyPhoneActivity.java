package com.cyvimex.zhangshangbaiyin.activity.login;

import android.app.Activity;

/** Verifying the phone number in one click (extra comeType). */
public class OneClickVerifyPhoneActivity extends Activity {
}
