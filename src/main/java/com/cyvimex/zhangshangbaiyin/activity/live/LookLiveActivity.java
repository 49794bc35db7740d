package com.cyvimex.zhangshangbaiyin.activity.live;

import android.app.Activity;

/** A live room. */
public class LookLiveActivity extends Activity {
}
