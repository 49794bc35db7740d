package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/** One row of a post being edited; type 7 is a text row, the others show attachments. */
public class ForumItemEntity implements Serializable {
    public List<CommonAttachEntity> attaches;
    public String content;
    public String contentWithOutHtml;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same type as getType, so a row's view kind is its row kind, 7 for a text row.
     */
    public int getItemType() {
        return type;
    }
}
