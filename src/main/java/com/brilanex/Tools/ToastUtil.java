/*
 * Shows short toasts on the application context from x.app(), creating a new Toast on every call.
 * A message that differs from the previous one is set and shown. A repeat of the previous message
 * is shown only if the clock has moved since the last call.
 */
package com.brilanex.Tools;

import android.widget.Toast;

import org.xutils.x;

public class ToastUtil {
    protected static Toast toast;
    private static long lastTime;
    private static long currentTime;
    private static String lastMessage;

    public static void showToast(String msg){
        toast = Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT);

        if(toast == null){
            toast.show();
            lastTime = System.currentTimeMillis();
        }else {

            currentTime = System.currentTimeMillis();
            if (msg.equals(lastMessage)) {
                // A repeat is shown if at least 1 ms has passed; lastTime is set to currentTime at
                // the end of every call.
                if (currentTime - lastTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        lastTime = currentTime;
    }

}
