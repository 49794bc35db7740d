package com.cyvimex.zhangshangbaiyin.activity.My.wallet;

import android.app.Activity;

/** Withdrawing from the wallet (extra withdrawal_number). */
public class MyWalletWithdrawalActivity extends Activity {
}
