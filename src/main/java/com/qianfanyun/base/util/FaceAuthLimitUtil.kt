package com.qianfanyun.base.util

import config.AppConfigManager

/** The face-verification gate of publishing. */
class FaceAuthLimitUtil {
    companion object {
        /**
         * True when the action (0 forum post, 2 short post) needs face verification first: the
         * base settings list such actions in face_auth_limit ("0,2").
         */
        fun checkFaceAuthLimit(type: Int): Boolean {
            // A null setting means no action needs face verification.
            val limit = AppConfigManager.getInstance().getFaceAuthLimit() ?: return false
            // Entries must match exactly after trimming. "0, 2" gates types 0 and 2, and type 20
            // does not match "2".
            return limit.split(",").map { it.trim() }.contains(type.toString())
        }
    }
}
