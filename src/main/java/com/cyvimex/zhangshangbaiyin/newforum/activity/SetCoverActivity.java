/*
 * Opens the cover-picking screen with the attachments and the title as extras. It keeps the
 * caller's callback in a static field, so the screen can hand back the chosen cover list and a
 * show type without going through an activity result.
 */
package com.cyvimex.zhangshangbaiyin.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

/** Picks a post's cover among its attachments (its screen is not part of this project). */
public class SetCoverActivity extends BaseActivity {

    public interface OnCoverSetListener {
        void onCoverSet(List<CommonAttachEntity> cover, int showType);
    }

    /** Hears the chosen cover. */
    public static OnCoverSetListener listener;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, OnCoverSetListener onCoverSet) {
        // Static, so only the listener of the most recent caller is kept, and it stays set after
        // the screen closes unless something clears it.
        listener = onCoverSet;
        Intent intent = new Intent(context, SetCoverActivity.class);
        // An ArrayList is Serializable, so this call resolves to putExtra(String, Serializable),
        // which a plain List argument would not.
        intent.putExtra("attaches", new ArrayList<>(attaches));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
