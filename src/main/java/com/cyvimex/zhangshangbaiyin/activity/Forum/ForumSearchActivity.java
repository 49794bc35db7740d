package com.cyvimex.zhangshangbaiyin.activity.Forum;

import android.app.Activity;

/** Forum search. */
public class ForumSearchActivity extends Activity {
}
