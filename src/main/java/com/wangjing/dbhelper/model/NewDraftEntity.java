package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A saved post draft: its id and the editor's whole page as JSON. */
public class NewDraftEntity implements Serializable {
    /**
     * A boxed Long, so the id may be null where a primitive could not be.
     */
    private Long draftId;
    /**
     * The whole editor page as one JSON text.
     */
    private String publishJson;

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }
}
