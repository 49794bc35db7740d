package com.cyvimex.zhangshangbaiyin.activity.Chat;

import android.app.Activity;

/** The chat with a user (extras uid, nickname, headimagename). */
public class ChatActivity extends Activity {
}
