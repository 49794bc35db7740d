/*
 * Serializable holder of one picked file's path, null until setPath runs; the value is not
 * checked.
 */
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/** A picked media file. */
public class FileEntity implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
