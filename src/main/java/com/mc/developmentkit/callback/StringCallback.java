/*
 * Callback that hands back a single string result.
 */
package com.mc.developmentkit.callback;

/*接口回调用于在有返回值时回调*/
public interface StringCallback {
    void onText(String text);
}
