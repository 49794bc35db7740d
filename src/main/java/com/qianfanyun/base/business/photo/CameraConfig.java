package com.qianfanyun.base.business.photo;

/** Camera settings of the media picker. */
public class CameraConfig {

    /** Where the camera is used: short posts or forum posts. */
    public enum CAMERA_USE_MODE {
        /**
         * Lowercased, these names are the setting keys CameraUtil asks for, so renaming a constant
         * changes its key.
         */
        PAI, FORUM
    }
}
