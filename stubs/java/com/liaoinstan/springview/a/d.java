// Stand-in for SpringView's DefaultHeader under its obfuscated name (com.liaoinstan.springview.a.d).
package com.liaoinstan.springview.a;

import android.content.Context;

import com.liaoinstan.springview.container.DefaultHeader;

public class d extends DefaultHeader {
    public d(Context context) { super(context); }
}
