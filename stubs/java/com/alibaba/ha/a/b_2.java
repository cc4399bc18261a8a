// Stand-in for Aliyun HA (crash reporting service) configuration, obfuscated b_2.
package com.alibaba.ha.a;

import android.app.Application;
import android.content.Context;

public class b_2 {
    /** application */
    public Application a;
    /** application context */
    public Context b;
    /** app key */
    public String c;
    /** app secret */
    public String d;
    /** app version */
    public String e;
    /** debug flag */
    public boolean f;
    /** channel / custom tag */
    public String g;
    /** apk path, may be null */
    public String h;
}
