// Stand-in for YCStatusBar's status-bar colour helper (cn.ycbjie.ycstatusbarlib.bar.StateAppBar).
package cn.ycbjie.ycstatusbarlib.bar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StateAppBar {
    /** Paints the status bar of the activity's window in the given colour. */
    public static void setStatusBarColor(Activity activity, int color) {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
    }
}
