package com.cyvimex.zhangshangbaiyin.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

import account.AccountManager;
import config.AppConfigManager;
import event.LoginSuccessEvent;
import userdb.UserDbManager;

/** The logged-in user and the accounts saved on this device. */
public class UserAccountUtils {

    /** A saved password is offered again for 30 days. */
    private static final long PASSWORD_KEEP_MILLIS = 30L * 24 * 60 * 60 * 1000;

    /**
     * Hears one account step: onStart comes before the work and onSuccess comes after it.
     */
    public interface UserAccountListener {
        void onStart();

        void onSuccess();

        void onFailure(String msg);
    }

    /** True (with the server's reason shown) when the server has closed login. */
    public static boolean interceptLogin(Context context, String username) {
        return intercept(context, AppConfigManager.getInstance().getCloseLoginTip());
    }

    /** True (with the server's reason shown) when the server has closed registration. */
    public static boolean interceptRegister(Context context) {
        return intercept(context, AppConfigManager.getInstance().getCloseRegisterTip());
    }

    /**
     * Any non-empty tip means the action is closed, so the tip is shown and true stops the caller.
     * A null or empty tip lets the action go on.
     */
    private static boolean intercept(Context context, String tip) {
        if (TextUtils.isEmpty(tip)) {
            return false;
        }
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        return true;
    }

    /** The saved accounts, newest first (a list of its own), or null when none was ever saved. */
    public static List<UserLoginEntity> getLoginUsers() {
        return UserDbManager.getInstance().getLoginUsers();
    }

    /**
     * Only the first saved entry with this uid counts, which is the newest save. An account that
     * was never saved, or no saved list at all, counts as expired.
     */
    public static boolean isPasswordExpired(int uid) {
        List<UserLoginEntity> users = getLoginUsers();
        if (users != null) {
            for (UserLoginEntity user : users) {
                if (user.getUid() == uid) {
                    // The limit is 2,592,000,000 ms. A save 31 days old is expired, while one
                    // exactly 30 days old is not.
                    return System.currentTimeMillis() - user.getSaveTime() > PASSWORD_KEEP_MILLIS;
                }
            }
        }
        return true;
    }

    public static void removeLoginUser(int uid) {
        UserDbManager.getInstance().removeLoginUser(uid);
    }

    /** Saves the account and its password for the login drop-down. */
    public static void saveLoginUser(UserDataEntity user, String password) {
        UserLoginEntity entity = new UserLoginEntity();
        entity.setUid(user.getUser_id());
        entity.setUserName(user.getUsername());
        // Stores the password's bytes in the default charset as one Base64 line (NO_WRAP). Whoever
        // reads it back must decode it the same way. The save time set next restarts the 30-day
        // window.
        entity.setUserPassword(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        entity.setSaveTime(System.currentTimeMillis());
        UserDbManager.getInstance().saveLoginUser(entity);
    }

    /** Remembers how the user logged in (a third-party platform; null for the password). */
    public static void saveLoginType(String type, int uid) {
        UserDbManager.getInstance().saveLoginType(uid, type);
    }

    /** Logs the current user out. */
    public static void logoutCurrentUser(UserAccountListener listener) {
        listener.onStart();
        AccountManager.getInstance().clear();
        listener.onSuccess();
    }

    /**
     * Logs the user in to chat (IM). Chat is an outside service that this app does not hold, so
     * there is nothing to sync and it succeeds at once.
     */
    public static void syncIm(UserAccountListener listener) {
        listener.onStart();
        listener.onSuccess();
    }

    /** Makes the user the logged-in one and tells the app. */
    public static void onUserLogin(UserDataEntity user) {
        // Saves the user before posting the event, so that listeners which read the stored user
        // already find this one.
        UserDbManager.getInstance().saveUser(user);
        postLoginSuccess(user);
    }

    /**
     * LoginSuccessEvent carries no data, so listeners look up the user themselves.
     */
    public static void postLoginSuccess(UserDataEntity user) {
        MyApplication.getBus().post(new LoginSuccessEvent());
    }
}
