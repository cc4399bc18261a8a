/*
 * Generic row holder: the constructor builds the view through createView and tags it with the
 * holder, and bind stores the item before calling onBind.
 */
package com.brilanex.yutang.base;

import android.app.Activity;
import android.view.View;

/**
 * 基类ViewHolder
 */
public abstract class BaseViewHolder2<Data> {
    protected View view;
    protected Data data;

    /**
     * createView runs from this constructor, before subclass field initializers, so it must not
     * rely on them.
     */
    public BaseViewHolder2() {
        this.view = createView();
        this.view.setTag(this);
    }

    public void bind(Data data,int position, Activity activity) {
        this.data = data;
        onBind(data, position,activity);
    }

    protected abstract View createView();

    protected abstract void onBind(Data value, int position,Activity activity);

    public View getView() {
        return view;
    }
}
