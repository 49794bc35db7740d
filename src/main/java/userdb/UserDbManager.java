package userdb;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

import account.AccountManager;

/**
 * The users stored on this device: the data of each user that logged in (the one saved last is
 * the logged-in user) and the accounts saved for the login drop-down, newest first.
 */
public class UserDbManager {

    private static UserDbManager instance;

    public static synchronized UserDbManager getInstance() {
        if (instance == null) {
            instance = new UserDbManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.mContext.getSharedPreferences("user_db", Context.MODE_PRIVATE);
    }

    /** Stores the user and makes it the logged-in one. */
    public void saveUser(UserDataEntity user) {
        prefs().edit().putString("user_" + user.getUser_id(), JSON.toJSONString(user)).apply();
        AccountManager.getInstance().login(user.getUser_id(), user.getUsername(), user.getToken());
    }

    /** The saved accounts, newest first; null when none was ever saved. */
    public List<UserLoginEntity> getLoginUsers() {
        String json = prefs().getString("login_users", null);
        return json == null ? null : JSON.parseArray(json, UserLoginEntity.class);
    }

    /** Saves the account in front of the others, replacing an older entry of the same uid. */
    public void saveLoginUser(UserLoginEntity entity) {
        List<UserLoginEntity> users = getLoginUsers();
        if (users == null) {
            users = new java.util.ArrayList<>();
        }
        removeUid(users, entity.getUid());
        users.add(0, entity);
        prefs().edit().putString("login_users", JSON.toJSONString(users)).apply();
    }

    public void removeLoginUser(int uid) {
        List<UserLoginEntity> users = getLoginUsers();
        if (users != null) {
            removeUid(users, uid);
            prefs().edit().putString("login_users", JSON.toJSONString(users)).apply();
        }
    }

    private static void removeUid(List<UserLoginEntity> users, int uid) {
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).getUid() == uid) {
                users.remove(i);
            }
        }
    }

    public void saveLoginType(int uid, String type) {
        prefs().edit().putString("login_type_" + uid, type).apply();
    }
}
