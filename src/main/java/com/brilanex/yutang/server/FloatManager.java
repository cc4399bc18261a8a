/*
 * Decides whether to show the permission dialog, request overlay permission or start
 * MCHFloatService for the Context passed in, and stops that service again. The started flag makes
 * repeated startFloating calls do nothing until stopFloating runs.
 */
package com.brilanex.yutang.server;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.weldatra.paysdk.common.Logger;

public class FloatManager {

    private static FloatManager instance;
    /**
     * Set by the first startFloating and cleared only by stopFloating, which is what makes both
     * calls one-shot.
     */
    private boolean started = false;
    /**
     * Cleared on the first supported start even when that start only requests permission; that
     * call does not start the service, so the next start after stopFloating does.
     */
    private boolean firstStart = true;
    public boolean floating = false;
    FloatPermissionDialog floatWindow;


    public static FloatManager getInstance() {
        if (instance == null) {
            instance = new FloatManager();
        }
        return instance;
    }

    public void startFloating(Context context) {
        if (!started) {
            started = true;
            Logger.d("FloatApi", "fun#startFloating");
            if (floatWindow == null) {
                // The dialog is built once, with the first context passed in, and reused after
                // that.
                floatWindow = new FloatPermissionDialog(context);
            }
            if (!FloatPermission.isSupported()) {
                floatWindow.show(context);
            }
            if (FloatPermission.isSupported() && firstStart) {
                firstStart = false;
                // Permission is requested only on API 19 and up; on older versions the service
                // starts straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !FloatPermission.hasPermission(context)) {
                    floatWindow.requestPermission();
                } else {
                    context.startService(new Intent(context, MCHFloatService.class));
                }
            } else if (FloatPermission.isSupported() && !firstStart) {
                context.startService(new Intent(context, MCHFloatService.class));
            }
        }
    }

    public void stopFloating(Context context) {
        //启动过了，就关掉，
        if (started) {
            started = false;
            Logger.d("FloatApi", "fun#stopFloating");
            context.stopService(new Intent(context, MCHFloatService.class));
        }
    }
}
