/*
 * Abstract AppCompat base for fragment screens that hides the action bar, makes the status bar
 * transparent in light mode, and reports page start and end to JAnalytics. Subclasses supply
 * initViews, which onCreate calls after the styling and before the screen is registered with
 * FinishActivityManager. onResume and onPause pass the activity to a matching pair of calls, and
 * onDestroy ends the page and unregisters it. presentDialog builds a LoadingDialog2 from the
 * public animation and cancel fields, so set those before calling it.
 */
package com.brilanex.yutang.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.alibaba.sdk.android.man.d;
import com.brilanex.yutang.R;
import com.brilanex.yutang.manager.FinishActivityManager;
import com.brilanex.yutang.view.LoadingDialog2;
import com.weldatra.paysdk.common.Logger;

public abstract class BaseFragmentActivity extends AppCompatActivity  {
    public Animation enterAnim;
    public Animation exitAnim;
    public LoadingDialog2 dialog; //加载中对话框
    public boolean cancelable;//是否可以取消
    public boolean outsideCancelable;//是否点击外部可以取消

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("BaseFragmentActivity", getClass().getSimpleName() + "onCreate");
        getSupportActionBar().hide();
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this,R.color.transparent));
        StatusBarUtils.StatusBarLightMode(this);
        // 显示场景，包括方法、时长和次数(Activity的名称和Fragment的名称)
        // 参数：当前上下文, 页面名称(不可为null或空)
        JAnalyticsInterface.onPageStart(this, this.getLocalClassName());
        // Subclass views are built here, after status-bar styling and before registration.
        initViews();
        FinishActivityManager.getInstance().pushActivity(this);

        //强制竖屏

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    public abstract void initViews();

    /**
     * Shows a dialog only when the argument is false; the dialog's own cancel behaviour comes from
     * the cancelable field, not from the argument. Each call replaces the dialog field with a new
     * dialog, and a null argument throws on unboxing.
     */
    public void presentDialog(Boolean cancelable) {
        if (!cancelable) {
            dialog = new LoadingDialog2(this);
            dialog.setEnterAnimation(enterAnim)
                    .setExitAnimation(exitAnim)
                    .setCancelable(this.cancelable)
                    .setOutsideCancelable(outsideCancelable);
            dialog.showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same page name as onPageStart so the two calls pair up.
        JAnalyticsInterface.onPageEnd(this,this.getLocalClassName());
        FinishActivityManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        d.c().b().a(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        d.c().b().b(this);
    }
}
