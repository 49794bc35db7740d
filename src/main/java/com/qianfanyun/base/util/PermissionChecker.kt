package com.qianfanyun.base.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks the runtime permissions an action needs (1: storage, 2: storage and camera); when one is
 * missing it asks for them and answers false.
 */
object PermissionChecker {
    @JvmStatic
    fun check(context: Context, type: Int): Boolean {
        val permissions = if (type == 2) arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            return true
        }
        if (context is Activity) {
            ActivityCompat.requestPermissions(context, missing.toTypedArray(), type)
        }
        return false
    }
}
