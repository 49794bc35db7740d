package com.cyvimex.zhangshangbaiyin.activity.Pai;

import android.app.Activity;

/** A user's topics. */
public class PaiMyTopicActivity extends Activity {
}
