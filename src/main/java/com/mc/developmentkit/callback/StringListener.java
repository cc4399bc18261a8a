/*
 * Listener that receives one string value when it is ready.
 */
package com.mc.developmentkit.callback;

public interface StringListener {
    public void onValue(String value);
}
