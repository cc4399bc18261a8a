/*
 * Callback that hands back a string together with an int code.
 */
package com.mc.developmentkit.callback;

public interface StringIntCallback {
    void onTextCode(String text, int code);
}
