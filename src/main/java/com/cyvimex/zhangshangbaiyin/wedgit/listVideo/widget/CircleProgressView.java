package com.cyvimex.zhangshangbaiyin.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round progress mark laid over a video while it loads.
 */
public class CircleProgressView extends View {

    /**
     * One constructor is for code and one is for the layout inflater with XML attributes.
     */
    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
