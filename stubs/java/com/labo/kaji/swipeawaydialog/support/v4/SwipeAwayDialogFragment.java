// Stand-in for SwipeAwayDialog (com.labo.kaji.swipeawaydialog): a DialogFragment whose dialog is dismissed by swiping it sideways.
package com.labo.kaji.swipeawaydialog.support.v4;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public class SwipeAwayDialogFragment extends DialogFragment {
    private float downX;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        final View v = dialog.getWindow().getDecorView();
        v.setOnTouchListener((view, e) -> {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getRawX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    view.setTranslationX(e.getRawX() - downX);
                    view.setAlpha(Math.max(0.2f, 1 - Math.abs(view.getTranslationX()) / view.getWidth()));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (Math.abs(view.getTranslationX()) > view.getWidth() / 3f) {
                        dismissAllowingStateLoss();
                    } else {
                        view.setTranslationX(0);
                        view.setAlpha(1);
                    }
                    return true;
                default:
                    return false;
            }
        });
    }
}
