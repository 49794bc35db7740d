/*
 * A plain holder of the user fields the server sends. UserCacheUtils saves it whole and stores the
 * login type under getUser_id.
 */
package com.wangjing.dbhelper.model;

/** A user as the server returns it on login and registration. */
public class UserDataEntity {

    /**
     * A primitive int, so it reads 0 when the server sent no id.
     */
    private int user_id;
    private String username;
    private String nickname;
    /**
     * Has no default and is stored as given.
     */
    private String token;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
