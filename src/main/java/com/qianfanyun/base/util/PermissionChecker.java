package com.qianfanyun.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions of publishing: type 1 the storage, type 2 the storage and the camera. */
public class PermissionChecker {

    /** True when the type's permissions are granted; otherwise asks for the missing ones. */
    public static boolean check(Context context, int type) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissionsOf(type)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), type);
        }
        return false;
    }

    private static String[] permissionsOf(int type) {
        if (type == 2) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
