/*
 * A lazily created singleton that builds a fresh Config on every call from the skin JSON in
 * AppConfigManager. It then replaces the Config's base_setting with one that carries only the
 * login style. The context is not used.
 */
package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.skinlibrary.bean.config.BaseSetting;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Login;

import config.AppConfigManager;

/** The app's skin: how its pages look, from the "skin" part and the login style of the server's base settings. */
public class ConfigProvider {

    private static ConfigProvider instance;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public Config getConfig() {
        JSONObject skin = AppConfigManager.getInstance().getSkinConfig();
        // When the settings are not loaded or have no "skin", an empty Config is used.
        Config config = skin != null ? skin.toJavaObject(Config.class) : new Config();
        Login login = new Login();
        login.setStyle(AppConfigManager.getInstance().getLoginStyle());
        BaseSetting baseSetting = new BaseSetting();
        baseSetting.setLogin(login);
        // Replaces any base_setting parsed from the skin, so the login style always comes from
        // getLoginStyle, which defaults to "2".
        config.setBase_setting(baseSetting);
        return config;
    }
}
