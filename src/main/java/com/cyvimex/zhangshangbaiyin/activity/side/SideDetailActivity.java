package com.cyvimex.zhangshangbaiyin.activity.side;

import android.app.Activity;

/** The detail screen of a side entry. */
public class SideDetailActivity extends Activity {
}
