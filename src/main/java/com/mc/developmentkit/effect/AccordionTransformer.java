/*
 * Squeezes each ViewPager page horizontally as it scrolls, like a folding accordion. A page on
 * screen shrinks its X scale toward the edge it leaves by, pinned at the top corner on that side.
 * Pages fully off screen are reset to full width with a centred pivot.
 */
package com.mc.developmentkit.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;


public class AccordionTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Off-screen pages get unit scale back, so a page that left in the middle of a swipe is
        // not left squeezed.
        if (position < -1) { //[-Infinity,-1)
            page.setPivotX(page.getMeasuredWidth() * 0.5f);
            page.setPivotY(page.getMeasuredHeight() * 0.5f);
            page.setScaleX(1);
        } else if (position <= 0) { //[-1,0]
            // The left page pivots on its right edge, so at position -0.25 it keeps 75% of its
            // width, pressed against the incoming page.
            page.setPivotX(page.getMeasuredWidth());
            page.setPivotY(0);
            page.setScaleX(1 + position);
        } else if (position <= 1) { //(0,1]
            page.setPivotX(0);
            page.setPivotY(0);
            page.setScaleX(1 - position);
        } else { //(1,+Infinity)
            page.setPivotX(page.getMeasuredWidth() * 0.5f);
            page.setPivotY(page.getMeasuredHeight() * 0.5f);
            page.setScaleX(1);
        }
    }

}
