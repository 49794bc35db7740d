/*
 * Draws a row of equal-width text tabs for a ViewPager and keeps them in step with it.
 * setViewPager rebuilds the tabs from the adapter and highlights the pager's current page. It then
 * adds a page listener that recolours the tabs on each selection and forwards every callback to
 * the delegate. The delegate is read when each callback fires, so it may be set before or after
 * the pager.
 */
package com.cyvimex.zhangshangbaiyin.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * One tab per page of a ViewPager, titled by the pager's adapter; a tap opens its page and the
 * current page's tab is highlighted. Page changes reach the listener set here.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    /**
     * Null until setOnPageChangeListener is called. Each forwarded callback checks for null first.
     */
    private ViewPager.OnPageChangeListener delegate;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(final ViewPager pager) {
        // Drops tabs left from an earlier pager so that child indexes match page positions again.
        removeAllViews();
        // The adapter must already be set. The tab count is fixed here, so a later change in page
        // count needs another call.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            // Width 0 with weight 1 shares the row evenly. For example, 4 tabs on a 400px strip
            // get 100px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the starting page, because onPageSelected fires only on later changes.
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegate != null) {
                    delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Recolours first, so the strip already shows the new page when the delegate runs.
                select(position);
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    private void select(int position) {
        // Every child is a TextView, since setViewPager adds only those. A position out of range
        // leaves every tab grey.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }
}
