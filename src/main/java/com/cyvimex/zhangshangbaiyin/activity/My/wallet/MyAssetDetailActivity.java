package com.cyvimex.zhangshangbaiyin.activity.My.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The wallet's entries of one kind (type 0 balance, 1 reward money, 2 coins). */
public class MyAssetDetailActivity extends Activity {

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }
}
