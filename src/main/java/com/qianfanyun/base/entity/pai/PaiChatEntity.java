package com.qianfanyun.base.entity.pai;

/** The answer to a greeting. */
public class PaiChatEntity {

    /** The greeting sent: the user greeted and the message text to send to that user. */
    public static class PaiChatData {
        /**
         * uid is 0 and message null until set, so a caller checks both before use.
         */
        private int uid;
        private String message;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
