/*
 * Adds a fixed top gap above every RecyclerView item except the first, so spacing appears only
 * between items.
 */
package com.brilanex.Tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset, so the list starts flush; the other outRect sides stay 0.
        int pos = parent.getChildPosition(view);
        if (pos != 0)
            outRect.top = spacing;
    }
}
