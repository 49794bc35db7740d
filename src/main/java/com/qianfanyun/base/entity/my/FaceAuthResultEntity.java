package com.qianfanyun.base.entity.my;

public class FaceAuthResultEntity {

    /** -1 not submitted, 0 under review, 1 verified, 2 refused. */
    private int status;

    /**
     * A new instance reports 0, which is under review, not -1, until a status is set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
