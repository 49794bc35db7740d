/*
 * Item decoration for one RecyclerView that shows several adapters back to back: it sums each
 * module's item count in list order to find that module's last position, and only that child gets
 * a bottom gap.
 */
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtils;

import java.util.List;

/** Leaves a gap under the last item of each module of a module list. */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    private final List<? extends RecyclerView.Adapter<?>> modules;
    private final int gap;

    public ModuleDivider(Context context, List<? extends RecyclerView.Adapter<?>> modules) {
        this.modules = modules;
        // 8dp is converted to pixels once, at construction.
        gap = DensityUtils.dp2px(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int end = 0;
        // Only item counts are compared, so this list must hold the adapters in the order the
        // RecyclerView shows them.
        for (RecyclerView.Adapter<?> module : modules) {
            end += module.getItemCount();
            // For example, modules of 3 and 2 items give ends 3 and 5, so positions 2 and 4 get
            // the gap and all other children keep their offsets.
            if (position == end - 1) {
                outRect.bottom = gap;
                return;
            }
        }
    }
}
