package com.cyvimex.zhangshangbaiyin.activity.Forum;

import android.app.Activity;

/** A thread's post screen. */
public class PostActivity extends Activity {
}
