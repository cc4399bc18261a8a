// Stand-in for Aliyun HA (crash reporting service), obfuscated a_2: there is no reporting service here, so adding a
// plugin and starting report nothing anywhere.
package com.alibaba.ha.a;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    /** the single instance */
    public static a_2 a() {
        return INSTANCE;
    }

    /** addPlugin */
    public void a(c_2 plugin) {
    }

    /** start with the config */
    public void a(b_2 config) {
    }
}
