/*
 * Finds a child view by id, typed as whatever View subtype the caller expects.
 */
package com.brilanex.Tools;

import android.view.View;

public class ViewUtils {

    public static<T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

}
