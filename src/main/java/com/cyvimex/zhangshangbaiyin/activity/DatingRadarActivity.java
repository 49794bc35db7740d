package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;

/** The dating radar. */
public class DatingRadarActivity extends Activity {
}
