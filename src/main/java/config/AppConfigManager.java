package config;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import api.SettingApi;
import callback.ApiCallback;
import http.HttpClientManager;
import retrofit2.Call;

/**
 * The app's base settings, loaded from the server once and read through typed getters.
 */
public class AppConfigManager {

    /**
     * The instance is made lazily, one per process.
     */
    private static AppConfigManager instance;
    /** The contacts picked in the contact picker, and their ids. */
    public static List<ContactsDetailEntity> selectedContacts = new ArrayList<>();
    public static List<Integer> selectedContactIds = new ArrayList<>();
    /**
     * This is null until a load succeeds, and every getter returns its default until then.
     */
    private JSONObject settings;

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    public boolean isBaseSettingLoaded() {
        return settings != null;
    }

    /** Loads the settings from the server; the listener hears whether that worked. */
    public void loadBaseSetting(BaseSettingListener listener) {
        HttpClientManager.getInstance().create(SettingApi.class).getBaseSetting().enqueue(new ApiCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                // Null data is stored as an empty object, so the settings count as loaded and the
                // getters fall back to their defaults.
                settings = entity.getData() != null ? entity.getData() : new JSONObject();
                // The settings are set before the listener hears of success.
                listener.onBaseSettingReceived(true);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                // A non-success ret or a failure leaves any earlier settings as they were.
                listener.onBaseSettingReceived(false);
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                listener.onBaseSettingReceived(false);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Forgets the loaded settings, so that the next load asks the server again. */
    public void clearCache() {
        // After this, isBaseSettingLoaded is false and the getters return their defaults until the
        // next successful load.
        settings = null;
    }

    /** The name of the app's coin ("" until the settings are loaded). */
    public String getGoldName() {
        String name = getString("gold_name");
        // This never returns null.
        return name != null ? name : "";
    }

    /** The skin settings, null when absent. */
    public JSONObject getSkinConfig() {
        // This is also null while the settings are not loaded.
        return settings != null ? settings.getJSONObject("skin") : null;
    }

    /** 1 for an enterprise build, where the encounter links are closed. */
    public int getIsEnterprise() {
        return getInt("is_enterprise", 0);
    }

    /** Which search the search links open: 1 forum search, 2 in-app search, 3 the search url. */
    public int getSearchType() {
        // This is 0 when unset, which is none of the listed types.
        return getInt("search_type", 0);
    }

    public String getSearchUrl() {
        return getString("search_url");
    }

    /** 1 when the matchmaker screen is open; otherwise the matchmaker link opens a chat. */
    public int getMatchmakerStatus() {
        return getInt("matchmaker_status", 0);
    }

    public String getChatUid() {
        return getString("chat_uid");
    }

    public String getChatNickname() {
        return getString("chat_nickname");
    }

    public String getChatHeadImage() {
        return getString("chat_headimage");
    }

    /** The actions that need face verification first, as "0,2". */
    public String getFaceAuthLimit() {
        return getString("face_auth_limit");
    }

    /** 1 when the picker offers the camera for that use ("pai", "forum"). */
    public int getCameraMode(String use) {
        // "pai" reads "camera_pai". The camera is on (1) when the key is absent.
        return getInt("camera_" + use, 1);
    }

    protected int getInt(String key, int def) {
        // Absent keys give def, but a key present with a null value reads 0 through getIntValue.
        return settings != null && settings.containsKey(key) ? settings.getIntValue(key) : def;
    }

    protected String getString(String key) {
        // This is null when the key is missing or the settings are not loaded.
        return settings != null ? settings.getString(key) : null;
    }

    public int getCountrySelectMode() {
        return getInt("country_select_mode", 0);
    }

    public String getDefaultCountry() {
        return getString("default_country");
    }

    public String getDefaultCountryCode() {
        return getString("default_country_code");
    }

    public int getRegMode() {
        return getInt("reg_mode", 0);
    }

    public int getLoginAccountType() {
        return getInt("login_account_type", 0);
    }

    public int getThirdLoginBindType() {
        return getInt("third_login_bind_type", 0);
    }

    /** "1" the plain login pages, "2" the pages over a background image. */
    public String getLoginStyle() {
        String style = getString("login_style");
        // This is "2" when unset, so the background-image pages are the default.
        return style != null ? style : "2";
    }

    /** 1 opens login on the WeChat page, else on the account and password page. */
    public int getLoginType() {
        return getInt("login_type", 0);
    }

    public boolean isImOpen() {
        // Only exactly 1 counts as open.
        return getInt("im_open", 0) == 1;
    }

    public boolean isOneClickLogin() {
        return getInt("one_click_login", 0) == 1;
    }

    public boolean isForgetPasswordOpen() {
        // This is on unless the server sends a value other than 1.
        return getInt("forget_password_open", 1) == 1;
    }

    public String getForgetPasswordUrl() {
        return getString("forget_password_url");
    }

    public boolean isLoginStatusWhite() {
        return getInt("login_status_white", 0) == 1;
    }

    /** The reason shown when the server has closed login, else null. */
    public String getCloseLoginTip() {
        return getString("close_login_tip");
    }

    /** The reason shown when the server has closed registration, else null. */
    public String getCloseRegisterTip() {
        return getString("close_register_tip");
    }

    public String getPrivacyUrl() {
        return getString("privacy_url");
    }

    public String getServiceUrl() {
        return getString("service_url");
    }

    /** 1: a post needs a title. */
    public int getPostMode() {
        return getInt("post_mode", 0);
    }

    /** Which editor a forumpublish link opens: 0 the classic one, 1 the new one. */
    public int getPublishType() {
        return getInt("publish_type", 0);
    }

    public int getMaxImageCount() {
        // This is 9 when the key is absent.
        return getInt("max_image_count", 9);
    }

    /** 1: pictures picked for a forum post go to the new editor. */
    public int getNewForumPublishMode() {
        return getInt("new_forum_publish_mode", 0);
    }

    public int getDefaultFid() {
        return getInt("default_fid", 0);
    }

    public int getAnonymous() {
        return getInt("anonymous", 0);
    }
}
