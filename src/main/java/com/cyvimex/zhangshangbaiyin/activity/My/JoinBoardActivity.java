package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** The forums a user has joined. */
public class JoinBoardActivity extends Activity {
}
