package com.qianfanyun.base.util

import config.AppConfigManager

/**
 * The face-auth gate of publishing: the base setting face_auth_limit lists the scenes (0 forum,
 * 2 pai…) that are held back for face authentication.
 */
class FaceAuthLimitUtil {
    companion object {
        /** True when the scene is held back. */
        fun checkFaceAuthLimit(type: Int): Boolean {
            val limit = AppConfigManager.getInstance().getFaceAuthLimit() ?: return false
            return limit.split(",").any { it.trim() == type.toString() }
        }
    }
}
