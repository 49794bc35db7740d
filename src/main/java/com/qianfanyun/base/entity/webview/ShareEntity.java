/*
 * Serializable share payload: ten final fields are fixed by the constructor, and the sharing
 * user's name, avatar and isUser are added later by setters, staying null or 0 until then. Only
 * the title is read back.
 */
package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/** What a share carries: the shared item, its texts, picture and link, and the sharing user. */
public class ShareEntity implements Serializable {
    private final String id;
    private final String title;
    private final String url;
    private final String content;
    private final String pic;
    private final int from;
    private final int shareType;
    /**
     * isVideo and isShowLink are ints, not booleans.
     */
    private final int isVideo;
    private final int isShowLink;
    private final String direct;
    private String userName;
    private String userAvatar;
    private int isUser;

    /**
     * Ten positional arguments, with ints and strings side by side; swapping two of the same type
     * compiles without warning, so keep to the declared order.
     */
    public ShareEntity(String id, String title, String url, String content, String pic, int from, int shareType, int isVideo, int isShowLink, String direct) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.content = content;
        this.pic = pic;
        this.from = from;
        this.shareType = shareType;
        this.isVideo = isVideo;
        this.isShowLink = isShowLink;
        this.direct = direct;
    }

    public String getTitle() {
        return title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }
}
