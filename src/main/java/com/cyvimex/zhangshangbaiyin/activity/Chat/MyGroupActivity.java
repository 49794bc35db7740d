package com.cyvimex.zhangshangbaiyin.activity.Chat;

import android.app.Activity;

/** The user's chat groups. */
public class MyGroupActivity extends Activity {
}
