package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/** An attachment of a post: its kind and where it lives. */
public class CommonAttachEntity implements Serializable {
    /**
     * Must stay Serializable, because ForumItemEntity and PublishForumPageData hold it in their
     * serialized fields.
     */
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
