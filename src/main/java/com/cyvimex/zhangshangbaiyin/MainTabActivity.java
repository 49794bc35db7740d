package com.cyvimex.zhangshangbaiyin;

import android.app.Activity;

/** The main tab screen; the start opens it for a logged-in user. */
public class MainTabActivity extends Activity {
}
