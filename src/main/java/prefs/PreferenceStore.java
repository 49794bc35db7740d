package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvimex.zhangshangbaiyin.MyApplication;

/** The app's own key-value settings, kept in SharedPreferences across restarts. */
public class PreferenceStore {

    private static final String PREFS = "app_prefs";
    private static PreferenceStore instance;

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }
}
