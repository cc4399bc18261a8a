// Stand-in for Android-PickerView's OptionsPickerBuilder under its obfuscated name (com.bigkoo.pickerview.b.a_2).
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.d.e;

public class a_2 extends OptionsPickerBuilder {
    public a_2(Context context, e listener) { super(context, listener); }
}
