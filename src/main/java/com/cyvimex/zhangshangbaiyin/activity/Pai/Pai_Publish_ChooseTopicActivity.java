package com.cyvimex.zhangshangbaiyin.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import callback.DataCallback;

/** Picks a topic to link in a post (its screen is not part of this project). */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {

    /** Hears the picked topic. */
    public static DataCallback<InfoFlowTopicEntity> callBack;

    /**
     * Keeps the callback in a static field before starting the screen, so a later call replaces an
     * earlier caller's callback. No extras are passed.
     */
    public static void navToActivity(Context context, DataCallback<InfoFlowTopicEntity> dataCallback) {
        callBack = dataCallback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
