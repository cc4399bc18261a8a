/*
 * Fades pages out as they move away from the centre and shifts them vertically by position times
 * page height. The right neighbour sits below and the left neighbour above; pages beyond one page
 * away are restored to full opacity and no offset.
 */
package com.mc.developmentkit.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class InRightDownTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        int pageHeight = view.getHeight();

        if (position < -1) {
            view.setAlpha(1);
            view.setTranslationY(0);
        } else if (position <= 0) {
            // Position is negative here, so the left page moves up; at -0.5 it is half a page
            // higher and half transparent.
            view.setTranslationY(pageHeight * position);
            view.setAlpha(1 + position);
        } else if (position <= 1) {
            view.setTranslationY(view.getHeight() * position);
            view.setAlpha(1 - position);
        } else {
            view.setTranslationY(0);
            view.setAlpha(1);
        }
    }

}
