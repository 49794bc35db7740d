package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** The red packets sent and received (extra type). */
public class RedPacketListActivity extends Activity {
}
