package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** The user's encounters. */
public class MyMeetActivity extends Activity {
}
