/*
 * Arranges its visible children left to right in rows, starting a new row when the next child no
 * longer fits in the width inside the padding. onMeasure rebuilds the rows list of FlowRow objects
 * from scratch and adds up their heights. onLayout then walks the same rows, so it relies on the
 * rows built by the latest measure pass. Each FlowRow tracks its used width and its tallest child.
 * At layout it shares the row's spare width evenly among its children and centers each one
 * vertically.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {
    /*
        记录所有的行，一行一行的显示
     */

    private List<FlowRow> rows = new ArrayList<>();
    /*
    记录当前行
     */
    private FlowRow currentRow;
    /*
        View之间的横向间距
     */
    private int horizontalSpacing = 10;
    /*
        View之间的竖向间距
     */
    private int verticalSpacing = 10;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new spacing is read at the next measure pass; this setter does not request one itself.
     */
    public void setSpacing(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 清空所有的行数据
        rows.clear();
        // Rows are rebuilt on every pass, so a stale currentRow must not carry over into the new
        // list.
        currentRow = null;
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthPadding = getPaddingLeft() + getPaddingRight();

        // contentWidth is the row limit given to each FlowRow. Children are measured against the
        // full spec, and measureChild takes the padding off for them.
        int contentWidth = selfWidth - widthPadding;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no slot in any row; INVISIBLE ones still take space.
            if (childView.getVisibility() != GONE) {
                // 测量View的宽高
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                // 如果当前行数据为null，则创建新行，记录出第一个View
                if (currentRow == null) {
                    currentRow = new FlowRow(contentWidth, horizontalSpacing);
                    rows.add(currentRow);
                    currentRow.addView(childView);
                } else {
                    // Example with contentWidth 300 and spacing 10: widths 100 and 120 share a row
                    // (100 + 10 + 120 = 230), but a third child of 90 gives 330 and opens a new
                    // row.
                    if (currentRow.canAdd(childView)) {
                        currentRow.addView(childView);
                    } else {
                        currentRow = new FlowRow(contentWidth, horizontalSpacing);
                        rows.add(currentRow);
                        currentRow.addView(childView);
                    }
                }
            }
        }
        // 遍历所有行，累加出所有行的高度
        float selfNeedHeight = 0;
        for (int i = 0; i < rows.size(); i++) {
            FlowRow flowRow = rows.get(i);
            selfNeedHeight += flowRow.rowHeight;
            // Spacing goes only between rows, so one row has no vertical gap and n rows have n - 1
            // gaps.
            if (i != 0) {
                selfNeedHeight += verticalSpacing;
            }
        }

        // The width is always the spec's size, whatever its mode, so the layout takes all the
        // width it is offered.
        int measureWidth = selfWidth;
        int measureHeight = (int) (selfNeedHeight + getPaddingTop() + getPaddingBottom() + 0.5f);

        setMeasuredDimension(measureWidth, measureHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (int i = 0; i < rows.size(); i++) {
            FlowRow flowRow = rows.get(i);
            flowRow.layoutViews(left, top);
            // Each row starts verticalSpacing below the previous row's tallest child, matching the
            // gaps counted in onMeasure.
            top += flowRow.rowHeight + verticalSpacing;
        }
    }

    /*
        一行中所有的View
     */
    class FlowRow {
        /*
            当前行所有View
         */
        private List<View> views = new ArrayList<>();
        /*
            当前行的所需高度
         */
        private float rowHeight;
        /*
            当前行已使用的宽度
         */
        private float usedWidth;
        /*
            当前行最大的宽度
         */
        private float maxWidth;

        /**
         * Horizontal gap placed between neighbouring views in the row.
         */
        private float spacing;

        public FlowRow(int maxWidth, int spacing) {
            this.maxWidth = maxWidth;
            this.spacing = spacing;
        }

        /**
         * The first view sets usedWidth, capped at maxWidth, and rowHeight. Each later view adds
         * its width plus one spacing and raises rowHeight to the tallest child.
         */
        public void addView(View childView) {
            int viewCount = views.size();

            final int childWidth = childView.getMeasuredWidth();
            final int childHeight = childView.getMeasuredHeight();

            if (viewCount == 0) {
                // With the cap, an over-wide first child leaves no spare width to share, so
                // layoutViews keeps that child's measured size.
                if (childWidth > maxWidth) {
                    usedWidth = maxWidth;
                } else {
                    usedWidth = childWidth;
                }
                rowHeight = childHeight;
            } else {
                usedWidth += childWidth + spacing;
                rowHeight = rowHeight < childHeight ? childHeight : rowHeight;
            }

            views.add(childView);
        }

        /**
         * An empty row always accepts, so a child wider than the row still gets a row of its own.
         */
        public boolean canAdd(View childView) {
            if (views.size() == 0) {
                return true;
            }
            final int childWidth = childView.getMeasuredWidth();
            if (usedWidth + spacing + childWidth > maxWidth) {
                return false;
            }

            return true;
        }

        /**
         * When there is spare width, each view is re-measured with EXACTLY specs so the children
         * stretch to fill the row. Their measured widths then differ from onMeasure's until the
         * next pass calls measureChild again.
         */
        public void layoutViews(int left, int top) {

            int viewCount = views.size();

            float avgWidth = 0;

            if (maxWidth > usedWidth) {
                // Example: maxWidth 300 and usedWidth 230 over two views give 35 each, so widths
                // 100 and 120 become 135 and 155 and the row ends exactly at 300.
                avgWidth = (maxWidth - usedWidth) / viewCount;
            }


            for (int i = 0; i < viewCount; i++) {
                View child = views.get(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                if (avgWidth != 0) {
                    child.measure(MeasureSpec.makeMeasureSpec((int) (childWidth + avgWidth + 0.5f), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                    childWidth = child.getMeasuredWidth();
                    childHeight = child.getMeasuredHeight();
                }

                // Centers the child in the row: with rowHeight 40 and a child 30 high, the child
                // sits 5 below top.
                int childTop = (int) (top + (rowHeight - childHeight) / 2.0f + 0.5f);
                child.layout(left, childTop, left + childWidth, childTop + childHeight);
                // One spacing goes after each child, matching the one spacing per gap counted in
                // addView.
                left += childWidth + spacing;
            }
        }
    }
}
