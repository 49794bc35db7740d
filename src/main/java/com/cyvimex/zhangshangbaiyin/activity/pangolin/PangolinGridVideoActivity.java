package com.cyvimex.zhangshangbaiyin.activity.pangolin;

import android.app.Activity;

/** Short videos in a grid. */
public class PangolinGridVideoActivity extends Activity {
}
