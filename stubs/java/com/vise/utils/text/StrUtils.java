// Stand-in for ViseUtils' StrUtils (com.vise.utils.text).
package com.vise.utils.text;

public class StrUtils {
    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
