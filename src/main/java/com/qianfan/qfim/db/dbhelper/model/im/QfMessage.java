package com.qianfan.qfim.db.dbhelper.model.im;

/** One chat message: who it goes to and its text. */
public class QfMessage {
    /**
     * Both fields are fixed at construction, so a message cannot change while it is being sent.
     */
    private final int toUid;
    private final String content;

    public QfMessage(int toUid, String content) {
        this.toUid = toUid;
        this.content = content;
    }

    public int getToUid() {
        return toUid;
    }

    public String getContent() {
        return content;
    }
}
