package com.cyvimex.zhangshangbaiyin.activity.My.wallet;

import android.app.Activity;

/** The reward money's details. */
public class MyRewardDetailActivity extends Activity {
}
