/*
 * Shrinks and spins pages as they leave the centre: scale falls linearly to zero and rotation
 * reaches a full turn at one page away, while pages further out are left as they were.
 */
package com.mc.developmentkit.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;


public class RotateTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        if (position < -1) {
            // pages beyond the left edge are left unchanged
        } else if (position <= 0) {
            view.setScaleX(1 + position);
            view.setScaleY(1 + position);
            // At -0.5 the page is half size and turned -180 degrees; at exactly -1 its scale is
            // zero, so it is invisible.
            view.setRotation(360 * position);
        } else if (position <= 1) {
            view.setScaleX(1 - position);
            view.setScaleY(1 - position);
            view.setRotation(360 * position);
        }
    }

}
