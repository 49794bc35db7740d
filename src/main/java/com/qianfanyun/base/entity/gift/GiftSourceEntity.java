package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/** Where a gift goes: the source type, the receiving user and the target it belongs to. */
public class GiftSourceEntity implements Serializable {
    /**
     * These are plain ints, so an unset receiver or target reads as 0.
     */
    private int type;
    private int toUid;
    private int targetId;

    public void setType(int type) {
        this.type = type;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
