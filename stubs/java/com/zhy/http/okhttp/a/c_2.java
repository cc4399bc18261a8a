// Stand-in for OkHttpUtils' PostFormBuilder under its obfuscated name (com.zhy.http.okhttp.a.c_2).
package com.zhy.http.okhttp.a;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class c_2 extends PostFormBuilder { }
