package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;

/** A dating profile. */
public class DatingHomeActivity extends Activity {
}
