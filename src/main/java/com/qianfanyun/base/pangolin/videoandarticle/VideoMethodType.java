package com.qianfanyun.base.pangolin.videoandarticle;

/** Where a video card shows. */
public enum VideoMethodType {
    /**
     * Compare the constants with ==. Their ordinal values shift if the order changes.
     */
    CARD, LIST, FEED, DETAIL
}
