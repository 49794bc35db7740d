package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;

import config.AppConfigManager;

/** The skin configuration, read from the "skin" part of the server's base settings. */
public class ConfigProvider {

    private static ConfigProvider instance;

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public Config getConfig() {
        JSONObject skin = AppConfigManager.getInstance().getSkinConfig();
        return skin != null ? skin.toJavaObject(Config.class) : new Config();
    }

    public static class Config {
        public OtherSetting other_setting;

        public OtherSetting getOther_setting() {
            return other_setting;
        }
    }

    public static class OtherSetting {
        public Global_icon global_icon;

        public Global_icon getGlobal_icon() {
            return global_icon;
        }
    }
}
