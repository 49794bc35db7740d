package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/** Posted when the user picks the forum to post in. */
public class ForumSelectEvent {
    private final String fid;
    private final String forumName;
    private final ThemeTypeEntity themeTypeEntity;

    public ForumSelectEvent(String fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
