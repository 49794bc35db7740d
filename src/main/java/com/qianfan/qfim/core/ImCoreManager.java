package com.qianfan.qfim.core;

import com.wangjing.utilslibrary.AppContextHolder;

/** The IM core: keeps the messages it syncs in its own local database. */
public class ImCoreManager {

    public static final String DB_NAME = "qfim.db";

    /** Drops the IM core's local database; it is built again on the next sync. */
    public static void clearLocalData() {
        // Deletes the whole DB_NAME file from the app's database folder. A file that is not there
        // only makes the call return false.
        AppContextHolder.getContext().deleteDatabase(DB_NAME);
    }
}
