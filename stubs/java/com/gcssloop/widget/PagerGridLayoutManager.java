// Stand-in for PagerLayoutManager's PagerGridLayoutManager (com.gcssloop.widget): a grid laid out in pages side by side.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Each page holds rows x columns cells, filled row by row and sized to the RecyclerView; pages follow each
 * other horizontally (the callers use orientation 1, horizontal; pages are laid out side by side for any value).
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    final int perPage;
    private final int rows, columns;
    int offset;
    private PageListener listener;
    private int lastCount = -1, lastPage = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        perPage = this.rows * this.columns;
    }

    public void setPageListener(PageListener l) {
        listener = l;
        lastCount = lastPage = -1;
        notifyPages();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    int pageWidth() { return getWidth(); }

    int pageCount() { return (getItemCount() + perPage - 1) / perPage; }

    private int maxOffset() { return Math.max(0, (pageCount() - 1) * pageWidth()); }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
        } else {
            offset = Math.min(offset, maxOffset());
            fill(recycler);
        }
        notifyPages();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int w = pageWidth(), h = getHeight();
        if (w <= 0 || h <= 0) return;
        int cw = w / columns, ch = h / rows, n = getItemCount();
        for (int page = offset / w; page <= (offset + w - 1) / w; page++) {
            for (int i = page * perPage; i < Math.min(n, (page + 1) * perPage); i++) {
                View v = recycler.getViewForPosition(i);
                addView(v);
                int cell = i % perPage, left = page * w + (cell % columns) * cw - offset, top = (cell / columns) * ch;
                v.measure(View.MeasureSpec.makeMeasureSpec(cw, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(ch, View.MeasureSpec.EXACTLY));
                layoutDecorated(v, left, top, left + cw, top + ch);
            }
        }
        for (RecyclerView.ViewHolder vh : new ArrayList<>(recycler.getScrapList())) recycler.recycleView(vh.itemView);
    }

    private void notifyPages() {
        if (listener == null) return;
        int count = pageCount(), w = pageWidth();
        if (count != lastCount) listener.onPageSizeChanged(lastCount = count);
        int page = w > 0 ? Math.round(offset / (float) w) : 0;
        if (count > 0 && page != lastPage) listener.onPageSelect(lastPage = page);
    }

    @Override
    public boolean canScrollHorizontally() { return true; }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int next = Math.max(0, Math.min(maxOffset(), offset + dx)), used = next - offset;
        offset = next;
        fill(recycler);
        notifyPages();
        return used;
    }

    @Override
    public void scrollToPosition(int position) {
        offset = Math.min(maxOffset(), position / perPage * pageWidth());
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
        LinearSmoothScroller s = new LinearSmoothScroller(rv.getContext());
        s.setTargetPosition(position);
        startSmoothScroll(s);
    }

    @Override
    public PointF computeScrollVectorForPosition(int target) {
        int d = target / perPage * pageWidth() - offset;
        return new PointF(Integer.signum(d), 0);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) { return offset; }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) { return pageCount() * pageWidth(); }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) { return pageWidth(); }
}
