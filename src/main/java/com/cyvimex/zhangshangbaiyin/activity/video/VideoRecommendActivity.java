/*
 * Lists recommended videos from the intent's "recommendList" extra in a three-column grid, each
 * cell built by VideoRecommendAdapter and spaced by GridSpacingDecoration. A missing or empty list
 * instead turns the loading view black with grey text and shows an empty message, and no grid is
 * set up. Leaving the screen, by the back key or any finish call, slides it out toward the top.
 */
package com.cyvimex.zhangshangbaiyin.activity.video;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.adapter.VideoRecommendAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;

/**
 * Description:精彩热门视频页
 */
public class VideoRecommendActivity extends BaseActivity {
    /**
     * Shared by the GridLayoutManager and the decoration's first-column test; the two must match
     * or the wrong cells lose their left gap.
     */
    public static final int GRID_SPAN_COUNT = 3;
    public Toolbar toolbar;
    public RecyclerView recyclerView;


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_recommend);
        setSlideBack();
        // Views are looked up first because initView uses both toolbar and recyclerView.
        bindViews();
        initView();

    }

    public final void initView() {
        setBaseBackToolbar(toolbar, "精彩热门视频");
        ArrayList recommendList = (ArrayList) getIntent().getSerializableExtra("recommendList");
        if (recommendList == null || recommendList.size() == 0) {
            mLoadingView.setBackgroundColor(Color.BLACK);
            mLoadingView.getTextEmpty().setTextColor(Color.parseColor("#666666"));
            mLoadingView.getTextEmptyHint().setTextColor(Color.parseColor("#666666"));
            mLoadingView.showEmpty("真棒！内容全都看完啦", "去APP其他页面再看看吧", true);
            return;
        }
        VideoRecommendAdapter adapter = new VideoRecommendAdapter(VideoRecommendActivity.this, recommendList);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager manager = new GridLayoutManager(this, GRID_SPAN_COUNT);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // 2 dp is converted to pixels for the current screen density before being handed to the
        // decoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(this, 2.0f)));
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recyclerView);
    }


    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each cell gets the spacing on its left and bottom; top and right are not set here.
            outRect.left = outRect.bottom = spacing;
            // 第一列的左边距消除
            if (parent.getChildLayoutPosition(view) % GRID_SPAN_COUNT == 0) {
                // With three columns, positions 0, 3 and 6 start a row: position 4 gives 4 % 3 = 1
                // and keeps its left gap, while position 6 gives 0 and loses it.
                outRect.left = 0;
            }
        }

    }

    @Override
    public void finish() {
        super.finish();
        // The 0 means no enter animation for the screen shown next; this runs for every finish,
        // including the back-key path.
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
