package com.cyvimex.zhangshangbaiyin.activity.basefunction;

import android.app.Activity;

/** A thread's post screen (base function). */
public class BaseFunctionPostActivity extends Activity {
}
