package com.cyvimex.zhangshangbaiyin.activity.Pai;

import android.app.Activity;

/** Publishes a short post with pictures or a video. */
public class PaiPublishActivity extends Activity {
}
