/*
 * Marker interface that declares no methods.
 */
package com.cyvimex.zhangshangbaiyin.newforum.callback;

public interface GetPostItemCallback {
}
