package com.brilanex.yutang.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 应用内 Fragment 的基类
 */
public class BaseFragment extends Fragment {

    /**
     * 释放资源：解除内容布局中各视图背景图对视图的引用，再移除全部子视图（在 onDestroyView 中调用）
     */
    protected void releaseView(ViewGroup content) {
        if (content == null) {
            return;
        }
        unbindDrawables(content);
        content.removeAllViews();
    }

    private static void unbindDrawables(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
        }
    }
}
