/*
 * Serializable bundle of parameters for opening the forum publish page. Because it is
 * Serializable, the draft entity and every FileEntity in the list must also be serializable when
 * it is written. Numeric ids default to 0 and ext defaults to empty.
 */
package com.cyvimex.zhangshangbaiyin.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {
    public int publishId = 0;
    public boolean isGoToMain;
    public int fid;
    public int forumId;
    public NewDraftEntity myDraftEntity;
    public List<FileEntity> list;
    public int forumPublishEnterFrom;
    /**
     * 从js传递过来
     */
    public String functionName;
    public String tag;
    public String ext = "";//拓展参数
    public int sid = 0;  //视频id
}
