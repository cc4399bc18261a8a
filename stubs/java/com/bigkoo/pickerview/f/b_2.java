// Stand-in for Android-PickerView's OptionsPickerView under its obfuscated name (com.bigkoo.pickerview.f.b_2).
package com.bigkoo.pickerview.f;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/** The builders make this class, so it serves under both names. */
public class b_2 extends OptionsPickerView {
    public b_2(Context context, OnOptionsSelectListener listener, boolean cyclic, int initial) {
        super(context, listener, cyclic, initial);
    }

    /** setPicker */
    public void a(List<?> items) { setPicker(items); }

    /** show() */
    public void d() { show(); }
}
