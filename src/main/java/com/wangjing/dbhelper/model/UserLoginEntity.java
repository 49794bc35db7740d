/*
 * An account saved on this device. The password is kept Base64-encoded in userPassword and decoded
 * only when getDecodeUserPassword is called.
 */
package com.wangjing.dbhelper.model;

import android.util.Base64;

/** An account saved on this device for the login drop-down: name and Base64 password. */
public class UserLoginEntity {

    private int uid;
    private String userName;
    private String userPassword;
    private long saveTime;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        // Takes the text as given and does not encode it, so callers must pass text that is
        // already Base64.
        this.userPassword = userPassword;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getDecodeUserPassword() {
        // A null stays null. Otherwise the bytes are decoded with Base64 and turned into text with
        // the platform's default charset; malformed Base64 makes Base64.decode throw
        // IllegalArgumentException.
        return userPassword == null ? null : new String(Base64.decode(userPassword, Base64.DEFAULT));
    }
}
