/*
 * A vertical layout that scrolls itself, not its children, so the first child slides up until only
 * toolbarHeight of it is left. Interception decides when a drag belongs to the layout: upward
 * while it is not fully collapsed, and downward while it is scrolled and the helper's inner list
 * is at its top. scrollTo clamps every position to the range 0 to maxY, and onScrollChanged
 * reports each new position to the listener.
 */
package com.qianfanyun.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child (the header) scrolls away under a toolbar of the given
 * height; a drag scrolls it between 0 and the header's height less the toolbar, and listeners hear
 * each change.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    /**
     * The distance in pixels a finger must move before a drag counts as a scroll.
     */
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private boolean canScroll = true;
    private int toolbarHeight;
    private int maxY;
    /**
     * The Y of the last touch event seen, set on a down event and then on every handled event.
     */
    private float lastY;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        // Asks for a new layout, so that onMeasure recomputes maxY with the new toolbar height.
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a 600 px header with a 150 px toolbar gives maxY 450; a header shorter than
        // the toolbar gives 0.
        maxY = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getMeasuredHeight() - toolbarHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - lastY;
            // dy below 0 means the finger moves up, which is taken while the header is not fully
            // collapsed. A downward move is taken only while the layout is scrolled and the inner
            // list shows its top, so the list scrolls back first. Either way the move must pass
            // the touch slop.
            return Math.abs(dy) > touchSlop && (dy < 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A finger moving up by 30 px gives scrollBy(0, 30), which moves the content up;
            // scrollBy goes through the clamping scrollTo.
            scrollBy(0, (int) (lastY - ev.getY()));
        }
        // Updated on every event, so the next move is measured from this point.
        lastY = ev.getY();
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // For example, with maxY 450 a request for 500 lands at 450, and one for -20 lands at 0.
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // t is the new scroll Y, so listeners get the position together with its limit.
            onScrollListener.onScroll(t, maxY);
        }
    }
}
