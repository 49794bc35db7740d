package com.qianfanyun.base.entity.forum.newforum;

import com.cyvimex.zhangshangbaiyin.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The whole state of the post editor: target forum and post, title, rows, cover, music, summary,
 * place and view range. A draft stores it as JSON.
 */
public class PublishForumPageData implements Serializable {
    /**
     * Starts empty, not null, so unablePublishTip can loop over it without a check.
     */
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public int target_type;
    public int target_id;
    public int target_fid;
    public int target_sid;
    public String forum_name;
    public String title;
    public String summary;
    public String address;
    public String latitude;
    public String longitude;
    /** -1: no cover chosen. */
    public int show_type = -1;
    /**
     * A string because it is compared with ShowRangeBean.type by equals; the string "0" never
     * equals an int 0.
     */
    public String show_range = "0";
    public ThemeTypeEntity themeTypeEntity;
    public List<CommonAttachEntity> attaches;
    /**
     * Never null on a new page, so callers can read music.url directly; url itself starts null.
     */
    public Music music = new Music();

    public static class Music implements Serializable {
        public String url;
    }

    /**
     * Whether the page may go on (mode 2: to the preview): it needs a title, and text or an
     * attachment in some row.
     */
    public boolean judgeIsPublishEnable(int mode) {
        return unablePublishTip(mode) == null;
    }

    /** The reason the page may not go on, null when it may. */
    public String unablePublishTip(int mode) {
        // The title is checked first, so a page missing both title and content gets the title tip.
        if (StringUtils.isEmpty(title)) {
            return "请输入标题";
        }
        // One row with text or at least one attachment is enough. An empty row list gives the
        // content tip.
        for (ForumItemEntity item : items_data) {
            if (!StringUtils.isEmpty(item.content) || (item.attaches != null && item.attaches.size() > 0)) {
                return null;
            }
        }
        return "请输入内容";
    }

    /** The label of the chosen view range, from the forum's publish settings. */
    public String getShow_range_Name() {
        // Returns "" rather than null when the settings are missing or no range's code equals
        // show_range.
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            for (ShowRangeBean bean : config.show_range) {
                if (bean.type != null && bean.type.equals(show_range)) {
                    return bean.name;
                }
            }
        }
        return "";
    }
}
