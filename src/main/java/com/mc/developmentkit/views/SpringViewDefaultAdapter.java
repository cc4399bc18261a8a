/*
 * Implements the three DragHandler offset queries as zero, so subclasses such as DefaultFooterView
 * supply only views and drag-state callbacks.
 */
package com.mc.developmentkit.views;

import android.view.View;

public abstract class SpringViewDefaultAdapter implements SpringView.DragHandler {
    @Override
    public int getTopOffset(View headerView) {
        return 0;
    }

    @Override
    public int getBottomOffset(View footerView) {
        return 0;
    }

    @Override
    public int getHeaderOffset(View headerView) {
        return 0;
    }
}
