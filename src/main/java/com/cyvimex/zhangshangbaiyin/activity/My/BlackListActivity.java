package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** The user's blacklist. */
public class BlackListActivity extends Activity {
}
