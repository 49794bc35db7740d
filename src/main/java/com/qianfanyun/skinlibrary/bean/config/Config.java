/*
 * The root of the skin tree. fastjson fills it through the setters, whose names match the
 * "base_setting" and "other_setting" keys.
 */
package com.qianfanyun.skinlibrary.bean.config;

public class Config {

    /**
     * ConfigProvider overwrites this after parsing, so any value from the skin JSON does not
     * survive.
     */
    private BaseSetting base_setting;
    private OtherSetting other_setting;

    public BaseSetting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(BaseSetting base_setting) {
        this.base_setting = base_setting;
    }

    public OtherSetting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(OtherSetting other_setting) {
        this.other_setting = other_setting;
    }

    /**
     * Holds the "global_icon" switches of the skin.
     */
    public static class OtherSetting {
        private Global_icon global_icon;

        public Global_icon getGlobal_icon() {
            return global_icon;
        }

        public void setGlobal_icon(Global_icon global_icon) {
            this.global_icon = global_icon;
        }
    }
}
