package com.mc.developmentkit.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.a.a.a_2;

public class AccordionTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Off-screen pages get half the width and height and a factor of 1, resetting values set
        // while they were visible.
        if (position < -1) { //[-Infinity,-1)
            a_2.a(page, page.getMeasuredWidth() * 0.5f);
            a_2.b(page, page.getMeasuredHeight() * 0.5f);
            a_2.e(page, 1);
        } else if (position <= 0) { //[-1,0]
            a_2.a(page, page.getMeasuredWidth());
            a_2.b(page, 0);
            // The factor rises from 0 at -1 to 1 at centre; -0.25 gives 0.75.
            a_2.e(page, 1 + position);
        } else if (position <= 1) { //(0,1]
            a_2.a(page, 0);
            a_2.b(page, 0);
            a_2.e(page, 1 - position);
        } else { //(1,+Infinity)
            a_2.a(page, page.getMeasuredWidth() * 0.5f);
            a_2.b(page, page.getMeasuredHeight() * 0.5f);
            a_2.e(page, 1);
        }
    }

}
