package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;

/** The matchmaker screen. */
public class MatchmakerActivity extends Activity {
}
