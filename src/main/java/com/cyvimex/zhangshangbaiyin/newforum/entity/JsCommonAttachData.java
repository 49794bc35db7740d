package com.cyvimex.zhangshangbaiyin.newforum.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * Wraps a list of common attachment entities.
 */
public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
