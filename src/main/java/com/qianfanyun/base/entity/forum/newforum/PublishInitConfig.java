package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/** A forum's publish settings: its name, its type tags and its view ranges. */
public class PublishInitConfig implements Serializable {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    /**
     * May be null; getShow_range_Name checks it before looping.
     */
    public List<ShowRangeBean> show_range;
}
