package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;

/** The feed of a tag. */
public class TagDetailActivity extends Activity {
}
