// Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android:vlayout is not served): the
// screens use it as the vertical layout manager of their module lists, which is what this does.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Unlike vlayout's, it takes no layout helpers: every item is laid out in one plain vertical list.
 */
public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
