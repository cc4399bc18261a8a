// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Implementations may override either name: onOptionsSelect forwards to the obfuscated a, whose default does
 * nothing. The picker calls onOptionsSelect.
 */
public interface OnOptionsSelectListener {
    default void onOptionsSelect(int options1, int options2, int options3, View v) { a(options1, options2, options3, v); }

    default void a(int options1, int options2, int options3, View v) { }
}
