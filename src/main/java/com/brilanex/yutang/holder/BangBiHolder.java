/*
 * Shows one row with the name and yue of a BangbiBean. createView inflates the row and binds its
 * two text views, and bindView overwrites both on each bind.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.BangbiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;

import org.xutils.x;

public class BangBiHolder extends BaseViewHolder2 {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.qian)
    TextView qian;

    @Override
    protected void onBind(Object item, int position, Activity activity) {
        bindView((BangbiBean) item, position, activity);
    }

    /**
     * Only reads from the item and keeps nothing in the holder, so a reused row needs no clearing.
     */
    protected void bindView(BangbiBean item, int position, Activity activity) {
        name.setText(item.name);
        qian.setText(item.yue);

    }

    @Override
    protected View createView() {
        View inflate = View.inflate(x.app(), R.layout.holder_bangbi, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }
}
