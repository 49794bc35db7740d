package com.cyvimex.zhangshangbaiyin.activity.pangolin;

import android.app.Activity;

/** Novels. */
public class NovelActivity extends Activity {
}
