package com.cyvimex.zhangshangbaiyin.entity.init;

/** One offline H5 package of the list. */
public class OfflineH5Entity {
}
