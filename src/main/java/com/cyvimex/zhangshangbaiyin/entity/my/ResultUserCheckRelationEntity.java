package com.cyvimex.zhangshangbaiyin.entity.my;

/** The relation between the viewer and a user (the screens only name this type). */
public class ResultUserCheckRelationEntity {
}
