/*
 * Shrinks off-centre pages down to 85% and fades them toward half opacity, nudging them toward the
 * middle so part of the gap left by scaling closes. Pages more than one page away are hidden.
 */
package com.mc.developmentkit.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    /**
     * minScale is the smallest scale used within one page of centre; alpha is mapped from the
     * range [minScale, 1] onto [minAlpha, 1].
     */
    private static float minScale = 0.85f;
    private static float minAlpha = 0.5f;

    @Override
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) {

            view.setAlpha(0);
            view.setTranslationX(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            // At scale s the page loses (1 - s) / 2 of its size on each side; these margins drive
            // the horizontal shift below.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // Pages on the left move right by the width margin minus half the height margin,
                // toward the centre; pages on the right mirror this.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between minScale and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // At position 0.1 the scale is 0.9, so alpha = 0.5 + (0.05 / 0.15) * 0.5, about 0.67;
            // at position 0 it is 1.
            view.setAlpha(minAlpha + (scaleFactor - minScale) /
                    (1 - minScale) * (1 - minAlpha));


        } else {

            // This page is way off-screen to the right.
            view.setAlpha(0);
            view.setTranslationX(0);

        }
    }

}
