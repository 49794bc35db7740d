package push;

import prefs.PreferenceStore;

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
        PreferenceStore.getInstance().putString("push_alias", alias);
    }
}
