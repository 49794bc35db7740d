/*
 * Callback with a single no-argument method for requesting link data.
 */
package com.cyvimex.zhangshangbaiyin.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
