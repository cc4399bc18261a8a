// Stand-in for SpringView's DefaultFooter (com.liaoinstan.springview.container): the pull-up indicator.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends DefaultHeader {
    public DefaultFooter(Context context) { super(context, "上拉加载", "松开加载", "正在加载..."); }
}
