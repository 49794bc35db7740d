package com.cyvimex.zhangshangbaiyin.activity.My.identification;

import android.app.Activity;

/** The result of the user's face authentication. */
public class VerifiedResultActivity extends Activity {
}
