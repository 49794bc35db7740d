package com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core

/** The mosaic styles: pixel blocks, or blur. */
enum class MskStyleMode {
    /**
     * These are read only when setMaskStyle is called with MOSAIC.
     */
    COMMONMSK, BLUR
}
