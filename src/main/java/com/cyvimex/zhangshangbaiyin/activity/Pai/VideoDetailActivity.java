package com.cyvimex.zhangshangbaiyin.activity.Pai;

import android.app.Activity;

/** A short video's detail. */
public class VideoDetailActivity extends Activity {
}
