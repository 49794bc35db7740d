package com.cyvimex.zhangshangbaiyin.activity.My.wallet;

import android.app.Activity;

/** Recharging the wallet. */
public class MyWalletRechargeActivity extends Activity {
}
