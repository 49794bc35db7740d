package com.qianfanyun.base.entity.user;

/** The server's tip shown on the registration screen. */
public class FindPwdEntity {

    /**
     * Null until set, so a caller checks it before showing it.
     */
    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
