/*
 * The paid video list screen; naveToActivity starts it from a given context with an intent that
 * carries no extras.
 */
package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The paid video list. */
public class PayVideoListActivity extends Activity {

    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, PayVideoListActivity.class));
    }
}
