package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvimex.zhangshangbaiyin.MyApplication;

/** The app's key-value preferences. */
public class PreferenceStore {

    private static PreferenceStore instance;

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.mContext.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }
}
