// Stand-in for the umeng social SDK (not served): signs the device's user in with a platform.
// There is no platform here: each platform has one user on this device, with an openid made on
// its first sign-in and kept, a unionid and a name derived from it; the answer comes at once.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        // A new instance per call, where the real SDK's get hands back one shared instance.
        return new UMShareAPI(context);
    }

    /** Signs in with the platform; the listener gets "uid" (openid), "unionid" and "name". */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String openId = prefs.getString(platform.name(), null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.name(), openId).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", openId);
        data.put("unionid", "u" + openId.substring(0, 16));
        data.put("name", platform.name().toLowerCase() + "_" + openId.substring(0, 6));
        listener.onComplete(platform, data);
    }

    public void release() {
    }
}
