package com.cyvimex.zhangshangbaiyin.activity.My;

import android.app.Activity;

/** A user's articles. */
public class PersonArticleActivity extends Activity {
}
