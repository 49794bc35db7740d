package com.wangjing.utilslibrary;

/** Feature switches of this build, kept as "true"/"false" string resources. */
public class PlatformSupportUtils {

    public static boolean isEnabled(int stringResId) {
        // Anything but "true" (in any case) is false. AppContextHolder.init must have run first.
        return Boolean.parseBoolean(AppContextHolder.getContext().getString(stringResId));
    }
}
