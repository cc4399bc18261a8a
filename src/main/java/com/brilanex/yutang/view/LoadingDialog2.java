package com.brilanex.yutang.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中对话框（链式设置）：进入/退出动画、返回键与点击外部是否可取消。
 */
public class LoadingDialog2 {

    private final Activity activity;
    private Animation enterAnimation;
    private Animation exitAnimation;
    private boolean cancelable;
    private boolean outsideCancelable;
    private Dialog dialog;

    public LoadingDialog2(Activity activity) {
        this.activity = activity;
    }

    public LoadingDialog2 setEnterAnimation(Animation animation) {
        enterAnimation = animation;
        return this;
    }

    public LoadingDialog2 setExitAnimation(Animation animation) {
        exitAnimation = animation;
        return this;
    }

    public LoadingDialog2 setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LoadingDialog2 setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
        return this;
    }

    public void showDialog() {
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        final FrameLayout content = new FrameLayout(activity);
        content.addView(new ProgressBar(activity));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (enterAnimation != null) {
                    content.startAnimation(enterAnimation);
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (exitAnimation != null) {
                    content.startAnimation(exitAnimation);
                }
            }
        });
        dialog.show();
    }
}
