/*
 * Callback that receives one changed integer value.
 */
package com.brilanex.yutang.manager;

public interface ValueListener {
    void onValueChanged(int value);
}
