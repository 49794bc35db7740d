package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** A user's home page. */
public class PersonHomeActivity extends Activity {
}
