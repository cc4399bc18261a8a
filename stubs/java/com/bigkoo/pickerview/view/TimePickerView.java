// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): picks a date/time, starting at now.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** One wheel per field switched on in the type (year 1900-2100, month, day, hour, minute, second). */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean cyclic,
                          View.OnClickListener onCancel) {
        super(context, cyclic, onCancel);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (i < type.length && type[i]) {
                pickers[i] = addWheel(ranges[i][0], ranges[i][1], null);
                pickers[i].setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                pickers[i].setOnValueChangedListener((p, o, n) -> fitDays());
            }
        }
        fitDays();
    }

    /** Keeps the day wheel within the chosen month. */
    private void fitDays() {
        if (pickers[2] == null) return;
        pickers[2].setMaxValue(build().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar build() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i == 2) continue;
            c.set(FIELDS[i], pickers[i] != null ? pickers[i].getValue() - (i == 1 ? 1 : 0) : i < 2 ? c.get(FIELDS[i]) : 0);
        }
        if (pickers[2] != null) c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Override
    protected void onConfirm(View clicked) {
        if (listener != null) listener.onTimeSelect(build().getTime(), clicked);
    }
}
