package com.cyvimex.zhangshangbaiyin.util;

/** Phone number rules by country prefix. */
public class PhoneUtil {

    public static final String DEFAULT_PREFIX = "+86";

    /** Mainland numbers: 11 digits starting with 1; elsewhere 5 to 15 digits. */
    public static boolean isValidPhone(String countryCode, String phone) {
        // The code comes without "+": passing "+86" gets the 5 to 15 digit rule. A null phone
        // throws.
        if ("86".equals(countryCode)) {
            return phone.matches("1[0-9]{10}");
        }
        return phone.matches("[0-9]{5,15}");
    }

    public static int getMaxLength(String prefix) {
        // null, "86" or "+86" gives 11, and any other prefix gives 15, matching the longest
        // numbers isValidPhone accepts.
        return prefix == null || "86".equals(prefix.replace("+", "")) ? 11 : 15;
    }
}
