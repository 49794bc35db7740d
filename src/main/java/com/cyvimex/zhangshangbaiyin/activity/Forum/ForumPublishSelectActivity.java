package com.cyvimex.zhangshangbaiyin.activity.Forum;

import android.app.Activity;

/** Picks the forum to post in. */
public class ForumPublishSelectActivity extends Activity {
}
