package com.qianfanyun.base.entity;

import com.cyvimex.zhangshangbaiyin.R;

/**
 * The empty-state item of a page: its type picks the picture, its text says why nothing shows.
 */
public class NoDataEntity {
    private int type;
    private String text;

    /** The picture of an empty-state type: 404 (hidden or missing content) or the plain empty one. */
    public static int getImg(int type) {
        // Only 404 picks the hidden-content picture. Any other type, 0 included, gets the plain
        // empty picture.
        return type == 404 ? R.drawable.icon_no_data_hidden : R.drawable.icon_no_data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
