package com.cyvimex.zhangshangbaiyin.activity.pangolin;

import android.app.Activity;

/** The novels the user has read. */
public class NovelReadRecordActivity extends Activity {
}
