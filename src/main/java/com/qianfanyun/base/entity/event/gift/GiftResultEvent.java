package com.qianfanyun.base.entity.event.gift;

/** Posted when a gift was sent; isSuccess 1 when it went through. */
public class GiftResultEvent {
    private final int isSuccess;

    public GiftResultEvent(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * An int, not a boolean, so compare it with 1 rather than with non-zero.
     */
    public int getIsSuccess() {
        return isSuccess;
    }
}
