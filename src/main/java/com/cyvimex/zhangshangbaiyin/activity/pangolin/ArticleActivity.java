package com.cyvimex.zhangshangbaiyin.activity.pangolin;

import android.app.Activity;

/** Articles, in one tab or several (extra {@code type}). */
public class ArticleActivity extends Activity {

    /**
     * The values for the type extra: one tab or several.
     */
    public enum TabType {
        SINGLE_TAB, MULTI_TAB
    }
}
