/*
 * Holds a Handler subclass that keeps its Activity only through a weak reference, so the handler
 * does not keep the activity strongly reachable.
 */
package com.brilanex.Tools;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class HandlerHolder {

    public static class ActivityHandler extends Handler {

        private WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}
