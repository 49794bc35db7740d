package com.cyvimex.zhangshangbaiyin.entity;

import java.io.Serializable;
import java.util.List;

/** Files given by a link to publish: images (type 0) or a video (type 2). */
public class PaiNetFileEntity implements Serializable {
    public List<String> files;
    public String video;
    /**
     * Read files when type is 0 and video when it is 2.
     */
    public int type;
}
