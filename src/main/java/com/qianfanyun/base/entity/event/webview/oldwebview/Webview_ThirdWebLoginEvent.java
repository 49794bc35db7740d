/*
 * Immutable record of one third-party sign-in result: the constructor sets all five fields once
 * and the getters only read them back, so a listener gets exactly what the poster passed.
 */
package com.qianfanyun.base.entity.event.webview.oldwebview;

/** A third-party sign-in's answer, posted for the login screen that asked for it (fromType). */
public class Webview_ThirdWebLoginEvent {

    /**
     * Listeners compare this to decide which login screen acts on the answer; it is stored as
     * given, null included, since the constructor checks nothing.
     */
    private final String fromType;
    private final String thirdLoginPlatType;
    private final String thirdLoginOpenId;
    private final String thirdLoginUnionId;
    private final String username;

    /**
     * All five arguments are strings, so swapping two still compiles but mixes up the platform,
     * the ids and the name; keep to the declared order.
     */
    public Webview_ThirdWebLoginEvent(String fromType, String thirdLoginPlatType, String thirdLoginOpenId, String thirdLoginUnionId, String username) {
        this.fromType = fromType;
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
    }

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }
}
