package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.qianfanyun.skinlibrary.bean.config.BaseSetting;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Login;

import config.AppConfigManager;

/** The app's skin: how its pages look, from the server's base settings. */
public class ConfigProvider {

    private static ConfigProvider instance;

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public Config getConfig() {
        Login login = new Login();
        login.setStyle(AppConfigManager.getInstance().getLoginStyle());
        BaseSetting baseSetting = new BaseSetting();
        baseSetting.setLogin(login);
        Config config = new Config();
        config.setBase_setting(baseSetting);
        return config;
    }
}
