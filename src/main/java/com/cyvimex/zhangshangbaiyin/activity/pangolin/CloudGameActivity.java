package com.cyvimex.zhangshangbaiyin.activity.pangolin;

import android.app.Activity;

/** Cloud games (hot or played). */
public class CloudGameActivity extends Activity {
}
