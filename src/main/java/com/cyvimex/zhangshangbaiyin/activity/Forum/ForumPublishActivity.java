package com.cyvimex.zhangshangbaiyin.activity.Forum;

import android.app.Activity;

/** The classic post editor. */
public class ForumPublishActivity extends Activity {
}
