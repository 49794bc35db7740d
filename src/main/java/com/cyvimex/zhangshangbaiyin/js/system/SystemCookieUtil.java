package com.cyvimex.zhangshangbaiyin.js.system;

import android.webkit.CookieManager;

/** The web pages' cookies, dropped when the user changes. */
public class SystemCookieUtil {

    public static void removeCookie() {
        // Removal runs asynchronously, and null means no callback when it completes.
        CookieManager.getInstance().removeAllCookies(null);
    }
}
