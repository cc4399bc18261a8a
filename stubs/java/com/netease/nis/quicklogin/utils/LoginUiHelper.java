// Stand-in for NetEase one-tap login's UI helper: only the click callback of a custom view on the (never shown) page.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
