// Stand-in for UTDID's (Alibaba device id SDK) string helper, obfuscated a_2: a(s) tells whether s is null or empty.
package com.ta.utdid2.b.a;

public class a_2 {
    private a_2() {
    }

    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
