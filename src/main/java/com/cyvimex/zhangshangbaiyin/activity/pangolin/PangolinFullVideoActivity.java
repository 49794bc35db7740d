package com.cyvimex.zhangshangbaiyin.activity.pangolin;

import android.app.Activity;

/** Full-screen short videos. */
public class PangolinFullVideoActivity extends Activity {
}
