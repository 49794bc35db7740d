package com.cyvimex.zhangshangbaiyin.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/** The preview of a post being written (its screen is not part of this project). */
public class ForumPreviewActivity extends BaseActivity {

    /**
     * The page data goes as the "pageData" extra, so PublishForumPageData has to be a type that
     * putExtra accepts.
     */
    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("pageData", data);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
