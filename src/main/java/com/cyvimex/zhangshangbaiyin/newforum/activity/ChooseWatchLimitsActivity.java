package com.cyvimex.zhangshangbaiyin.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/** Picks who may see a post (its screen is not part of this project). */
public class ChooseWatchLimitsActivity extends BaseActivity {

    public interface OnShowRangeChosen {
        void onChosen(String showTypeNum);
    }

    /** Hears the chosen view range. */
    public static OnShowRangeChosen listener;

    /**
     * The listener is held in a static field until the next call replaces it, so only the latest
     * caller hears the choice. The current range goes along as the "show_range" extra.
     */
    public static void navToActivity(Context context, String showRange, OnShowRangeChosen onChosen) {
        listener = onChosen;
        Intent intent = new Intent(context, ChooseWatchLimitsActivity.class);
        intent.putExtra("show_range", showRange);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
