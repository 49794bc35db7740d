package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/** A contact picked to be mentioned. */
public class ContactsDetailEntity implements Serializable {
    /**
     * Serializable, so a picked contact can be put in an Intent or a Bundle.
     */
    public int uid;
    public String nickname;
}
