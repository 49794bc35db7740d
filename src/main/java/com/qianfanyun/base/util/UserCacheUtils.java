package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

import userdb.UserDbManager;

/** Keeps the user who just logged in or registered, and how ("password", "phone" …). */
public class UserCacheUtils {

    /**
     * The user is saved before the login type, which is keyed by that user's id. The context is
     * not read.
     */
    public static void saveUserData(Context context, UserDataEntity user, String loginType) {
        UserDbManager.getInstance().saveUser(user);
        UserDbManager.getInstance().saveLoginType(user.getUser_id(), loginType);
    }
}
