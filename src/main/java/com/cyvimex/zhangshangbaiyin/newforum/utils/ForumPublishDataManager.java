package com.cyvimex.zhangshangbaiyin.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

/**
 * Holds the publish settings of the forum being written in, shared by the editor and the screens
 * it opens.
 */
public class ForumPublishDataManager {

    private static ForumPublishDataManager instance;

    public PublishInitConfig publishInitConfig;

    /**
     * Created on first use, once per process. synchronized keeps two threads from each making one.
     * publishInitConfig stays null until something sets it.
     */
    public static synchronized ForumPublishDataManager getInstance() {
        if (instance == null) {
            instance = new ForumPublishDataManager();
        }
        return instance;
    }
}
