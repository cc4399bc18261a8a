// Stand-in for OkHttpUtils' GetBuilder under its obfuscated name (com.zhy.http.okhttp.a.a_2).
package com.zhy.http.okhttp.a;

import com.zhy.http.okhttp.builder.GetBuilder;

public class a_2 extends GetBuilder { }
