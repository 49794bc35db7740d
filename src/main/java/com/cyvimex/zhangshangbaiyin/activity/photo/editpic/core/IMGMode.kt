package com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core

/** What a touch on the picture does: nothing, draw with the pen, lay mosaic, or move the clip frame. */
enum class IMGMode {
    /**
     * NONE makes the view ignore touches; CLIP also shades the picture outside the frame.
     */
    NONE, DOODLE, MOSAIC, CLIP
}
