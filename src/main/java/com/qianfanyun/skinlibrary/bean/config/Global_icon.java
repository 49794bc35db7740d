package com.qianfanyun.skinlibrary.bean.config;

/** The skin's global icon switches. */
public class Global_icon {
    /**
     * This is null when the skin has no chat section.
     */
    public Chat chat;

    public Chat getChat() {
        return chat;
    }

    /** The chat icons: say_hi 1 shows the say-hi entry. */
    public static class Chat {
        /**
         * This is 0 when the key is absent.
         */
        public int say_hi;

        public int getSay_hi() {
            return say_hi;
        }
    }
}
