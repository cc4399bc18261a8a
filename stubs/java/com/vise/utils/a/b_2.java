// Stand-in for ViseUtils' string helper under its obfuscated name (com.vise.utils.a.b_2).
package com.vise.utils.a;

public class b_2 {
    /** isEmpty: true for null or "". */
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
