package com.cyvimex.zhangshangbaiyin.entity;

public class WaiMaiAuthorizationEntity {

    /** 1 when the user has bound the takeout platform. */
    private Integer bind;

    /**
     * The value may be null when absent, and unboxing it into an int would then throw.
     */
    public Integer getBind() {
        return bind;
    }

    public void setBind(Integer bind) {
        this.bind = bind;
    }
}
