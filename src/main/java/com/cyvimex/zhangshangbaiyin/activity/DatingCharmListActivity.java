package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;

/** The dating charm ranking. */
public class DatingCharmListActivity extends Activity {
}
