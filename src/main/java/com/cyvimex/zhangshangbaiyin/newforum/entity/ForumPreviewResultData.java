/*
 * Result fields returned after a forum preview, all stored as strings.
 */
package com.cyvimex.zhangshangbaiyin.newforum.entity;

public class ForumPreviewResultData {
    /**
     * 分享链接
     */
    public String share_url;
    /**
     * 订单号
     */
    public String order_id;

    public String id;
}
