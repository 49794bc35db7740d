package com.cyvimex.zhangshangbaiyin.activity.Pai;

import android.app.Activity;

/** Publishing to the circle (pai), with text or picked media. */
public class PaiPublishActivity extends Activity {
}
