package com.cyvimex.zhangshangbaiyin.activity.Chat;

import android.app.Activity;

/** A chat with one user. */
public class ChatActivity extends Activity {
}
