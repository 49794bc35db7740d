/*
 * Shows a full-screen ShortVideoFragment of type NEW_PAGE inside fl_root, with swipe-back enabled;
 * the back key simply finishes the activity.
 */
package com.cyvimex.zhangshangbaiyin.activity.video;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.fragment.ShortVideoFragment;
import com.cyvimex.zhangshangbaiyin.util.StaticUtil;
import com.qianfanyun.base.base.BaseActivity;

public class ShortVideoActivity extends BaseActivity {


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_short_video);
        setSlideBack();
        FragmentManager fm= getSupportFragmentManager();

        // Created on every start, but only added below when there is no saved state to restore.
        ShortVideoFragment fragment=ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE);
        // Added under tag "f1" on a first start only; a recreated screen keeps the fragment the
        // system restored.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.fl_root, fragment, "f1").commit();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
