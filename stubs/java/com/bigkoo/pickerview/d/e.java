// Stand-in for Android-PickerView's OnOptionsSelectListener under its obfuscated name (com.bigkoo.pickerview.d.e).
package com.bigkoo.pickerview.d;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public interface e extends OnOptionsSelectListener { }
