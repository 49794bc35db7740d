package com.qianfanyun.skinlibrary.bean.config;

/** The login pages' skin: style "1" plain, "2" over a background image. */
public class Login {

    /**
     * From ConfigProvider this is never null; it is "2" when the setting is unset.
     */
    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
