package com.cyvimex.zhangshangbaiyin.activity.My.identification;

import android.app.Activity;

/** Entering the identity details for face authentication. */
public class IdentificationInfoActivity extends Activity {
}
