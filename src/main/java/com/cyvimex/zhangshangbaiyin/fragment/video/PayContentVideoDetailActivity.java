/*
 * Opens the paid video detail screen: naveToActivity builds an explicit Intent, puts the ID in the
 * extra "videoId" and starts it from the given context.
 */
package com.cyvimex.zhangshangbaiyin.fragment.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** A paid video's detail. */
public class PayContentVideoDetailActivity extends Activity {

    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }
}
