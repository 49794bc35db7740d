package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** Editing the user's own profile (extra type). */
public class EditPersonInfoActivity extends Activity {
}
