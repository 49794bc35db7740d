package com.qianfanyun.base.util;

import com.wangjing.utilslibrary.AppContextHolder;

import wechat.WeChatLauncher;

/** Opens a WeChat mini program. */
public class MiniProgramLauncher {

    /** Opens the mini program with the original id pid at the page path (its query included). */
    public static void open(String pid, String path) {
        // This uses the application context, so it can be called without an activity.
        WeChatLauncher.launchMiniProgram(AppContextHolder.getContext(), pid, path);
    }
}
