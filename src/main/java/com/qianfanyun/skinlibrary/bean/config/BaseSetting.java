/*
 * The base_setting part of a Config; ConfigProvider fills it with a Login.
 */
package com.qianfanyun.skinlibrary.bean.config;

public class BaseSetting {

    private Login login;

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }
}
