package com.cyvimex.zhangshangbaiyin.activity.pangolin;

import android.app.Activity;

/** The user's collected videos. */
public class UserCollectVideoActivity extends Activity {
}
