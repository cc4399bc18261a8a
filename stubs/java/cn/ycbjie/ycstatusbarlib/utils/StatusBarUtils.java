// Stand-in for YCStatusBar's light-mode helper (cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils).
package cn.ycbjie.ycstatusbarlib.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {
    /** Light status bar: dark icons and text, for a light background. */
    public static void StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
