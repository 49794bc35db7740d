package push;

import android.content.Context;

import com.cyvimex.zhangshangbaiyin.MyApplication;

/**
 * The alias under which the push service reaches this user (the uid). The push service itself is
 * outside the app; the alias is kept here for it.
 */
public class PushAliasManager {

    private static PushAliasManager instance;

    public static synchronized PushAliasManager getInstance() {
        if (instance == null) {
            instance = new PushAliasManager();
        }
        return instance;
    }

    public void setAlias(String alias) {
        MyApplication.mContext.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}
