// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.f.b_2;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** Obfuscated setters as the callers use them; b(int) text size, b(boolean) dialog mode and a(int) are accepted without effect. */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private boolean cyclic;
    private int selected;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setContentTextSize */
    public OptionsPickerBuilder b(int size) { return this; }

    /** setSelectOptions(option1): the entry shown first */
    public OptionsPickerBuilder c(int option1) { selected = option1; return this; }

    /** isDialog: the stand-in always shows a bottom dialog */
    public OptionsPickerBuilder b(boolean dialog) { return this; }

    /** setCyclic */
    public OptionsPickerBuilder a(boolean cyclic) { this.cyclic = cyclic; return this; }

    /** a colour setting of the real library; no effect here */
    public OptionsPickerBuilder a(int value) { return this; }

    /** build() */
    public b_2 a() { return new b_2(context, listener, cyclic, selected); }
}
