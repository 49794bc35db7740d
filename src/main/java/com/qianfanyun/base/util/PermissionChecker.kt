package com.qianfanyun.base.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks the runtime permissions an action needs (1: storage, 2: storage and camera; from Android
 * 13 storage is the media permissions); when one is missing it asks for them and answers false.
 */
object PermissionChecker {
    @JvmStatic
    fun check(context: Context, type: Int): Boolean {
        // From Android 13, READ_EXTERNAL_STORAGE no longer grants media access, so images and
        // video are asked for instead.
        val storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Any type other than 2 asks for storage only.
        val permissions = if (type == 2) storage + Manifest.permission.CAMERA else storage
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            return true
        }
        // Only an activity can show the request; from any other context this just answers false.
        // The type is the request code, so the result callback can tell 1 from 2.
        if (context is Activity) {
            ActivityCompat.requestPermissions(context, missing.toTypedArray(), type)
        }
        return false
    }
}
