/*
 * A ViewPager whose height follows one registered page, with an optional touch lock. Pages are
 * registered by position through putPageView. onMeasure measures the page stored under key
 * measureIndex at its natural height and then caps the pager to that height. setScrollble turns
 * swipe paging on or off.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weldatra.paysdk.common.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MyViewPager extends ViewPager {

    /**
     * Keyed by page position; registering the same position again replaces the earlier view.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<Integer, View>();
    private int measureIndex;
    private int measuredHeight = 0;
    private boolean scrollable = true;
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(pageViews.size() > measureIndex){
            View view = pageViews.get(measureIndex);
            // An UNSPECIFIED height spec lets the page report its full content height instead of
            // the pager's current height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            measuredHeight = view.getMeasuredHeight();
            Logger.d("MyViewPager", "measure中height的值="+measuredHeight);
        }
        // AT_MOST limits the pager to the measured page height; if no page was measured, the last
        // stored height (initially 0) is used.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST));
    }

    public void putPageView(View view, int position){
        pageViews.put(position, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the touch without passing it to ViewPager, so a swipe does not
        // change pages.
        if(!scrollable){
            return true;
        }else{
            return super.onTouchEvent(ev);
        }
    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }
}
