// Stand-in for OkHttpUtils under its obfuscated name (com.zhy.http.okhttp.a_2).
package com.zhy.http.okhttp;

public class a_2 extends OkHttpUtils {
    /** get() */
    public static com.zhy.http.okhttp.a.a_2 d() { return new com.zhy.http.okhttp.a.a_2(); }

    /** post() */
    public static com.zhy.http.okhttp.a.c_2 e() { return new com.zhy.http.okhttp.a.c_2(); }
}
