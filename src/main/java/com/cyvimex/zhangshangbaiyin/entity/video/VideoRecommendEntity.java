/*
 * Holds a recommended video's cover and title strings with plain getters and setters. Because it
 * is Serializable, it can be put into an Intent extra or a Bundle.
 */
package com.cyvimex.zhangshangbaiyin.entity.video;

import java.io.Serializable;

/**
 * A recommended video as VideoRecommendActivity's list holds it.
 */
public class VideoRecommendEntity implements Serializable {

    private String cover;
    private String title;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
