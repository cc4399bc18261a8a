/*
 * Rotates pages about their vertical axis as if on the faces of a cube, each turning about the
 * edge it shares with its neighbour; pages beyond position 1 are not touched.
 */
package com.mc.developmentkit.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;


public class CubeTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Every non-positive position, including far off-screen ones, lands here, so a page at -1
        // stands edge-on at -90 degrees.
        if(position <= 0.0F) {
            page.setPivotX(page.getMeasuredWidth());
            page.setPivotY(page.getMeasuredHeight() / 2.0F);
            page.setRotationY(90.0F * position);
        } else if(position <= 1.0F) {
            page.setPivotX(0.0F);
            page.setPivotY(page.getMeasuredHeight() / 2.0F);
            page.setRotationY(90.0F * position);
        }
    }

}
