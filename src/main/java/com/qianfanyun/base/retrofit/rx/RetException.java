package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

/** An answer whose ret is not 0 (or that has no data). */
public class RetException extends RuntimeException {
    public final BaseEntity entity;

    public RetException(BaseEntity entity) {
        // entity must not be null; its text becomes the exception's message.
        super(entity.getText());
        this.entity = entity;
    }
}
