package com.qianfanyun.base.business.photo;

public class CameraConfig {

    /** Where the camera is used: pai (circle) publishing or forum publishing. */
    public enum CAMERA_USE_MODE {
        PAI,
        FORUM
    }
}
