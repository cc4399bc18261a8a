/*
 * Shows one loading dialog at a time for the whole app, with a spinning image, an optional message
 * and optional dismissal by the back key. The static instance field holds the dialog currently on
 * screen. showLoadingDialog ignores new requests while that dialog is showing, and dismissLoading
 * always clears the field so the next show builds a fresh dialog.
 */
package com.brilanex.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.h5.R;

public class LoadingDialog extends Dialog {
    /**
     * The dialog being shown; as a static field it keeps its Context reachable until
     * dismissLoading clears it.
     */
    private static LoadingDialog instance;

    private boolean cancelOnBack;
    private final Animation rotateAnimation;

    private LoadingDialog(Context context, String title, boolean cancelable) {
        super(context, R.style.Loading);
        cancelOnBack = cancelable;
        setCancelable(cancelable);
        // An empty title picks the layout without a message view; both layouts must contain
        // iv_image for the animation below.
        if (TextUtils.isEmpty(title) || title.length() <= 0) {
            setContentView(R.layout.layout_dialog_loaded);
        } else {
            setContentView(R.layout.layout_dialog_loading);
            TextView titleTv = findViewById(R.id.message);
            titleTv.setText(title);
        }
        ImageView imageView = findViewById(R.id.iv_image);
        // Spins around the image centre at 2 s per turn, repeated 10 times (11 turns, about 22 s),
        // then holds the last frame.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(10);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
        Window window = getWindow();
        if(window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setBackgroundColor(0x00000000);
        }
    }

    @Override
    protected void onStop() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setBackgroundColor(0x00000000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the spin once the dialog leaves its window.
        if (rotateAnimation != null)
            rotateAnimation.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the dialog only when it was built as cancelable; otherwise the key goes to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelOnBack) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //显示正在加载dialog，默认不可取消
    public static void showLoading(Context context) {
        showLoadingWithMessage(context, "");
    }

    public static void showLoadingWithMessage(Context context, String title) {
        showLoadingDialog(context, title, false);

    }
    //显示加载dialog
    public static void showLoadingDialog(Context context, String title, boolean cancelable) {
        //如果Activity已经被finish,dialog会抛出BadTokenException()
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // A request while a dialog is visible is dropped, so the first dialog's title and cancel
        // setting stay in effect.
        if (instance != null && instance.isShowing()) return;
        instance = new LoadingDialog(context, title, cancelable);
        instance.show();
    }


    public static void dismissLoading(Context context) {
        try {
            // A finishing Activity only has its reference cleared, and the dialog is not
            // dismissed.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                instance = null;
                return;
            }
            if (instance == null || !instance.isShowing()) return;
            Context instaceContext = instance.getContext();
            if (instaceContext instanceof Activity && ((Activity) instaceContext).isFinishing()) {
                instance = null;
                return;
            }

            instance.dismiss();
            instance = null;
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns and caught exceptions, so instance
            // always ends up null.
            instance = null;
        }
    }


}
