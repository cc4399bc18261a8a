// Stand-in for YCStatusBar's status-bar colour helper under its obfuscated name (cn.ycbjie.ycstatusbarlib.a.c_2).
package cn.ycbjie.ycstatusbarlib.a;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class c_2 {
    /** Paints the status bar of the activity's window in the given colour. */
    public static void a(Activity activity, int color) {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
    }
}
