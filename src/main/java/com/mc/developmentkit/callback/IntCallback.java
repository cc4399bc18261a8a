/*
 * Callback that hands back a single int result.
 */
package com.mc.developmentkit.callback;

/*接口回调用于在有返回值时回调*/
public interface IntCallback {
    void onCode(int result);
}
