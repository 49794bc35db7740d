package com.qianfan.qfim.qiniu.uploadtoken;

/** Where an uploaded or chosen file is used. */
public enum Position {
    /**
     * The forum is the only use a file can have here.
     */
    FORUM
}
