/*
 * Lets the page leaving to the left slide normally, while the page coming from the right fades in
 * and grows from half size out of a fixed spot behind it, giving a depth effect.
 */
package com.mc.developmentkit.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

//渐现+平移+缩小
public class DepthPageTransformer implements ViewPager.PageTransformer {

    /**
     * Scale of the incoming page when it is one full page away from centre.
     */
    private static float minScale = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) {

            view.setAlpha(0);
            view.setTranslationX(0);

        } else if (position <= 0) {

            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) {

            view.setAlpha(1 - position);
            // Translating by -position times width cancels the pager's own slide, so the incoming
            // page stays in place; at position 0.5 it has alpha 0.5 and scale 0.5 + 0.5 * 0.5 =
            // 0.75.
            view.setTranslationX(pageWidth * -position);

            float scaleFactor = minScale + (1 - minScale) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else {

            view.setAlpha(0);
            view.setScaleX(1);
            view.setScaleY(1);

        }
    }


}
