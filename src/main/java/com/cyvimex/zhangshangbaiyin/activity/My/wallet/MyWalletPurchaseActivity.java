package com.cyvimex.zhangshangbaiyin.activity.My.wallet;

import android.app.Activity;

/** Buying coins. */
public class MyWalletPurchaseActivity extends Activity {
}
