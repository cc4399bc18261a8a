package com.mc.developmentkit.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.a.a.a_2;

public class CubeTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Every negative position lands here, so -2 gives -180; above 1 nothing is set.
        if(position <= 0.0F) {
            a_2.a(page, page.getMeasuredWidth());
            a_2.b(page, page.getMeasuredHeight() / 2.0F);
            a_2.d(page, 90.0F * position);
        } else if(position <= 1.0F) {
            a_2.a(page, 0.0F);
            a_2.b(page, page.getMeasuredHeight() / 2.0F);
            a_2.d(page, 90.0F * position);
        }
    }

}
