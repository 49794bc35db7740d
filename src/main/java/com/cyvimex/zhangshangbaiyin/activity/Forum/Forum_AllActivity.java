package com.cyvimex.zhangshangbaiyin.activity.Forum;

import android.app.Activity;

/** The list of all forums. */
public class Forum_AllActivity extends Activity {
}
