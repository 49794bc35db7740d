package com.wangjing.utilslibrary;

public class StringUtils {

    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty.
        return s == null || s.trim().length() == 0;
    }

    /** A password of 6 to 16 characters mixing letters and digits. */
    public static boolean isValidPassword(String s) {
        // The whole string must be 6 to 16 characters, with at least one digit and one letter.
        // Punctuation is allowed next to them but not alone.
        return s != null && s.matches("(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z\\p{Punct}]{6,16}");
    }
}
