package com.cyvimex.zhangshangbaiyin.activity.Chat;

import android.app.Activity;

/** Creating a group chat; the newgroup link opens it with limit, max and now. */
public class NewGroupActivity extends Activity {
}
