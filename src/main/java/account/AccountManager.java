package account;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * The logged-in user, kept in the app's preferences across restarts.
 */
public class AccountManager {

    private static final String PREFS = "account";
    private static AccountManager instance;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return getToken() != null;
    }

    public int getUid() {
        return prefs().getInt("uid", 0);
    }

    public String getUserName() {
        return prefs().getString("username", null);
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    /** The logged-in user's data, or null when nobody is logged in. */
    public UserDataEntity getUserInfo() {
        if (!isLogin()) {
            return null;
        }
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(getUid());
        user.setNickname(getUserName());
        return user;
    }

    /** Stores the user that has logged in. */
    public void login(int uid, String userName, String token) {
        prefs().edit().putInt("uid", uid).putString("username", userName).putString("token", token).apply();
    }

    /** Forgets the logged-in user. */
    public void clear() {
        prefs().edit().clear().apply();
    }
}
