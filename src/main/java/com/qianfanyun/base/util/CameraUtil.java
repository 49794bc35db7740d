package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

import config.AppConfigManager;

/** Whether the picker may offer the camera where it is used. */
public class CameraUtil {

    public static boolean isCameraEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        // Only the setting value 1 enables the camera. The key is the lowercased constant name,
        // "pai" or "forum".
        return AppConfigManager.getInstance().getCameraMode(mode.name().toLowerCase()) == 1;
    }
}
