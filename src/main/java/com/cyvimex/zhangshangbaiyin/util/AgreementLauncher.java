package com.cyvimex.zhangshangbaiyin.util;

import android.content.Context;
import android.os.Bundle;

/** Opens the app's pages and links. */
public class AgreementLauncher {

    /** Opens a link through the app's router (a web page for http(s) links). */
    public static void openUrl(Context context, String url, Bundle bundle) {
        ActivityNavigator.openLink(context, url, false);
    }
}
