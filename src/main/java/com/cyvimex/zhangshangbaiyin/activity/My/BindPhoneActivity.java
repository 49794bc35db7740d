package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** Binding a phone number to the account. */
public class BindPhoneActivity extends Activity {
}
