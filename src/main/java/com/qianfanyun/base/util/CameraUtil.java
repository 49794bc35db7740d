package com.qianfanyun.base.util;

import android.content.pm.PackageManager;

import com.qianfanyun.base.business.photo.CameraConfig;
import com.wangjing.utilslibrary.AppContextHolder;

public class CameraUtil {

    /** Whether the picker may offer the camera for this use: the device must have one. */
    public static boolean isCameraEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        return AppContextHolder.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
