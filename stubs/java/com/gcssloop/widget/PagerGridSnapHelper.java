// Stand-in for PagerLayoutManager's PagerGridSnapHelper (com.gcssloop.widget): makes a PagerGridLayoutManager stop on whole pages.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View target) {
        PagerGridLayoutManager m = (PagerGridLayoutManager) lm;
        return new int[]{lm.getPosition(target) / m.perPage * m.pageWidth() - m.offset, 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof PagerGridLayoutManager) || lm.getChildCount() == 0) return null;
        PagerGridLayoutManager m = (PagerGridLayoutManager) lm;
        int w = m.pageWidth();
        return w <= 0 ? null : lm.findViewByPosition(Math.round(m.offset / (float) w) * m.perPage);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX, int velocityY) {
        if (!(lm instanceof PagerGridLayoutManager)) return RecyclerView.NO_POSITION;
        PagerGridLayoutManager m = (PagerGridLayoutManager) lm;
        int w = m.pageWidth(), pages = m.pageCount();
        if (w <= 0 || pages == 0) return RecyclerView.NO_POSITION;
        int page = m.offset / w + (velocityX > 0 ? 1 : 0);
        return Math.max(0, Math.min(pages - 1, page)) * m.perPage;
    }
}
