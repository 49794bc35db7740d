package com.cyvimex.zhangshangbaiyin.activity.Forum;

import android.app.Activity;

/** Picks a forum's classification before posting. */
public class SelectTypeActivity extends Activity {
}
