/*
 * Serializable carrier of share actions: the constructor fixes the link, source, user and
 * blacklist state, while the three report fields stay 0 until their setters run, so set them
 * before the object is handed on. Only isInBlacklist reads a value back.
 */
package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/** The in-app actions of a share: the user it concerns, its blacklist state and what a report names. */
public class LocalShareEntity implements Serializable {
    private final String url;
    private final int from;
    /**
     * A string here, while reportUid below is an int.
     */
    private final String uid;
    private final boolean inBlacklist;
    private final String remarkName;
    private final String userName;
    /**
     * Typed as Object; because the class is Serializable, a value that is not serializable makes
     * serializing the whole entity fail.
     */
    private final Object extra;
    private int reportBelongId;
    private int reportType;
    private int reportUid;

    public LocalShareEntity(String url, int from, String uid, boolean inBlacklist, String remarkName, String userName, Object extra) {
        this.url = url;
        this.from = from;
        this.uid = uid;
        this.inBlacklist = inBlacklist;
        this.remarkName = remarkName;
        this.userName = userName;
        this.extra = extra;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }
}
