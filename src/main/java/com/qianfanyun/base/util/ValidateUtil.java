package com.qianfanyun.base.util;

public class ValidateUtil {

    /** True for digits only (and for empty text). */
    public static boolean isNumeric(String s) {
        // matches needs the whole string to fit, and a null s throws.
        return s.matches("[0-9]*");
    }
}
