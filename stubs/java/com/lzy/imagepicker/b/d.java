// Stand-in for ImagePicker's Utils under its obfuscated name (com.lzy.imagepicker.b.d): navigation-bar queries.
package com.lzy.imagepicker.b;

import android.content.Context;
import android.content.res.Resources;

public class d {
    /** Whether the device shows an on-screen navigation bar. */
    public static boolean b(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    /** The navigation bar's height in pixels, 0 when unknown. */
    public static int c(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
