package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/** Knows the inner list that the outer ScrollableLayout hands the scroll to once collapsed. */
public class ScrollableHelper {

    /** A page whose list scrolls inside a ScrollableLayout. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer current;

    /**
     * Set this as the visible page changes. Null means there is no inner list, which counts as
     * being at the top.
     */
    public void setCurrentScrollableContainer(ScrollableContainer container) {
        current = container;
    }

    /** True when the current inner list shows its top (or there is none). */
    public boolean isTop() {
        View view = current == null ? null : current.getScrollableView();
        // canScrollVertically(-1) is false once the view cannot scroll further up, that is, at its
        // top.
        return view == null || !view.canScrollVertically(-1);
    }
}
