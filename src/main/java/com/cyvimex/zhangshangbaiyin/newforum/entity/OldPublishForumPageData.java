/*
 * Mutable state for a forum publish page: the chosen forum, title, tag, location, theme and
 * classification choices, anonymity flag, and the list of text-and-image blocks. Every field is
 * public and starts with a default value, so callers read and write them directly. toString prints
 * every field.
 */
package com.cyvimex.zhangshangbaiyin.newforum.entity;

import com.cyvimex.zhangshangbaiyin.entity.forum.ClassifyInfoEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {
    /**
     * Starts at -1, as mThemeRequired does, rather than 0.
     */
    public int mCurrentPosition = -1;
    public String fid = "";
    public String fname = "";
    public String publishTitle = "";
    public String tag = "";
    public String functionName = "";
    public boolean isWebviewPublishForum = false;
    /**
     * Boxed Double values, so they stay null until a location is set. The lists below, by
     * contrast, start empty rather than null.
     */
    public Double mLatitude;
    public Double mLongitude;
    public int mThemeRequired = -1;
    public SortTypeEntity classifyEntity;
    public int anonymous = 0;//0不匿名，1匿名
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();
    public List<TypesBean> mList = new ArrayList<>();
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
    public int typeId = 0;
    public int sortId = 0;
    public ForumInitEntity.DataEntity mDataEntity;
    public int typePosition;
    public ThemeTypeEntity mThemeType;

    @Override
    public String toString() {
        // Nested objects and lists print through their own toString. Fields appear in a different
        // order from their declarations.
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
