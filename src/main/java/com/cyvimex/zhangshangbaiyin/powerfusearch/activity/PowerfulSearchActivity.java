package com.cyvimex.zhangshangbaiyin.powerfusearch.activity;

import android.app.Activity;

/** The in-app search. */
public class PowerfulSearchActivity extends Activity {
}
