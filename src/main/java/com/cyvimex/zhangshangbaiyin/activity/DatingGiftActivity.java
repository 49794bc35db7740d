package com.cyvimex.zhangshangbaiyin.activity;

import android.app.Activity;

/** The user's dating gifts. */
public class DatingGiftActivity extends Activity {
}
