// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view): a bottom dialog with cancel/confirm and wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/** Shows its wheels (NumberPickers) in a dialog at the bottom of the screen. */
public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private final FrameLayout root;
    private final LinearLayout content;
    private final boolean cyclic;
    private View clicked;

    protected BasePickerView(Context context, boolean cyclic, View.OnClickListener onCancel) {
        this.context = context;
        this.cyclic = cyclic;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context), ok = new Button(context);
        cancel.setText("取消");
        ok.setText("确定");
        cancel.setOnClickListener(v -> {
            if (onCancel != null) onCancel.onClick(v);
            dismiss();
        });
        ok.setOnClickListener(v -> {
            onConfirm(clicked);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        content.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels);
        root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setGravity(Gravity.BOTTOM);
        }
    }

    /** Adds a wheel over 0..count-1, showing the given labels (null: the numbers themselves). */
    protected NumberPicker addWheel(int min, int max, String[] labels) {
        NumberPicker p = new NumberPicker(context);
        p.setDisplayedValues(null);
        p.setMinValue(min);
        p.setMaxValue(Math.max(min, max));
        if (labels != null) p.setDisplayedValues(labels);
        p.setWrapSelectorWheel(cyclic);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Called with the view passed to show() when the user confirms. */
    protected abstract void onConfirm(View clicked);

    public void show(View v) {
        clicked = v;
        dialog.show();
    }

    public void show() { show(null); }

    public void dismiss() { dialog.dismiss(); }

    public boolean isShowing() { return dialog.isShowing(); }

    /** getDialog */
    public Dialog k() { return dialog; }

    /** getDialogContainerLayout: the panel holding the buttons and wheels. */
    public ViewGroup j() { return content; }
}
