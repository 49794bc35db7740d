package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;

/** Setting the payment password after verifying the phone. */
public class VerifySetPayPwdActivity extends Activity {
}
