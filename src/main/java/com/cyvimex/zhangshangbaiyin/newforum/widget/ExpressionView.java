/*
 * initView fills an eight-column grid with 32 TextViews, one for each of 32 consecutive code
 * points, each cell 40dp square. A second call empties the grid first, so cells do not pile up.
 * Tapping a cell passes that cell's Emojicon to the callback.
 */
package com.cyvimex.zhangshangbaiyin.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.wangjing.utilslibrary.DensityUtils;

import callback.DataCallback;

/** The emoji panel: a grid of emoji; a tap hands the emoji to the callback. */
public class ExpressionView extends GridLayout {

    /**
     * The code points used run from FIRST_EMOJI to FIRST_EMOJI + 31. They lie above 0xFFFF, so
     * Character.toChars yields a surrogate pair for each one.
     */
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 32;

    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With eight columns, the 32 cells fill four rows.
        setColumnCount(8);
    }

    public void initView(FragmentManager fragmentManager, DataCallback<Emojicon> callback) {
        removeAllViews();
        int size = DensityUtils.dp2px(getContext(), 40);
        for (int i = 0; i < EMOJI_COUNT; i++) {
            Emojicon emojicon = new Emojicon(new String(Character.toChars(FIRST_EMOJI + i)));
            TextView view = new TextView(getContext());
            view.setText(emojicon.getEmojiStr());
            view.setTextSize(24);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> callback.getData(emojicon));
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            addView(view, params);
        }
    }
}
