// Stand-in for SpringView's DefaultFooter under its obfuscated name (com.liaoinstan.springview.a.c_2).
package com.liaoinstan.springview.a;

import android.content.Context;

import com.liaoinstan.springview.container.DefaultFooter;

public class c_2 extends DefaultFooter {
    public c_2(Context context) { super(context); }
}
