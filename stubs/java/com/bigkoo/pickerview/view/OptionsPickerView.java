// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): picks one entry of a list.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** One wheel (the callers give one level); confirming reports its index as options1. */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int initial;
    private NumberPicker wheel;

    protected OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean cyclic, int initial) {
        super(context, cyclic, null);
        this.listener = listener;
        this.initial = initial;
    }

    public void setPicker(List<?> items) {
        wheels.removeAllViews();
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        wheel = labels.length == 0 ? null : addWheel(0, labels.length - 1, labels);
        if (wheel != null) wheel.setValue(Math.max(0, Math.min(initial, labels.length - 1)));
    }

    @Override
    protected void onConfirm(View clicked) {
        if (wheel != null && listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0, clicked);
    }
}
