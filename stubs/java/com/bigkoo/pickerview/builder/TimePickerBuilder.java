// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/** Obfuscated setters as the callers use them; a(int), b(boolean) dialog mode and the line spacing are accepted without effect. */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private boolean cyclic;
    private View.OnClickListener onCancel;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    /** setCyclic */
    public TimePickerBuilder a(boolean cyclic) { this.cyclic = cyclic; return this; }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener l) { onCancel = l; return this; }

    public TimePickerBuilder a(int value) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float m) { return this; }

    /** isDialog: the stand-in always shows a bottom dialog */
    public TimePickerBuilder b(boolean dialog) { return this; }

    /** build() */
    public TimePickerView a() { return new TimePickerView(context, listener, type, cyclic, onCancel); }
}
