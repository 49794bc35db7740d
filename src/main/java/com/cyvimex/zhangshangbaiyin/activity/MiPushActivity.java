package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.cyvimex.zhangshangbaiyin.util.ActivityNavigator;

/** The entry of links that arrive by push: hands the intent's link to the router and closes. */
public class MiPushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            ActivityNavigator.jump(this, data.toString(), false);
        }
        finish();
    }
}
