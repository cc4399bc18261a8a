/*
 * Adds a FloatingView to an Activity's content and routes its click to the dialog opened by
 * FloatingMenuClickListener.
 */
package com.brilanex.mybaselibrary.view.floating

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import com.brilanex.h5.R

/**
 * 在指定 Activity 根视图上挂载悬浮帮助按钮。
 */
object FloatingViewInstaller {

    /**
     * 向 [activity] 的 content 添加一个 [FloatingView]，并绑定菜单点击。
     * @return 已添加的视图。
     */
    fun attachFloatingView(activity: Activity): FloatingView {
        val floatingView = FloatingView(activity)
        floatingView.setBackgroundResource(R.mipmap.head_portrait_woman)
        // LayoutParams sizes are in pixels. With no horizontal gravity the view sits at the left,
        // giving x 0 for the intro animation.
        val lp = FrameLayout.LayoutParams(120, 120).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        activity.addContentView(floatingView, lp)
        // The listener only fires through performClick on a release that was not a drag.
        floatingView.setOnClickListener(FloatingMenuClickListener(activity, floatingView))
        return floatingView
    }
}
