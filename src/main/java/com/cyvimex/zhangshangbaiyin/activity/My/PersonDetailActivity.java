package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** The user's own profile details. */
public class PersonDetailActivity extends Activity {
}
