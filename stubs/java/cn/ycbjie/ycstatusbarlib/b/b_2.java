// Stand-in for YCStatusBar's light-mode helper under its obfuscated name (cn.ycbjie.ycstatusbarlib.b.b_2).
package cn.ycbjie.ycstatusbarlib.b;

import android.app.Activity;
import android.view.View;

public class b_2 {
    /** Light status bar: dark icons and text, for a light background. */
    public static void a(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
