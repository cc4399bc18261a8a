/*
 * Shows one ShopBean as a shop row. createView inflates holder_shop and caches the icon, name,
 * points and exchange views. onBind casts the item and hands it to bindData, which sets the name
 * text, loads the icon image through AppUtils2.showImage and puts the price into the points label.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.ShopBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;

import org.xutils.x;

public class ShopHolder extends BaseViewHolder2 {
    private ImageView iconView;
    private TextView nameView;
    private TextView pointsView;
    private TextView exchangeView;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        ShopBean bean = (ShopBean) data;
        bindData(bean, position, activity);
    }

    protected void bindData(ShopBean dataitem, int position, Activity activity) {
        // The three values are read from the inherited data field, cast to ShopBean, and not from
        // the dataitem parameter.
        nameView.setText(((ShopBean) data).name);
        AppUtils2.showImage(iconView, ((ShopBean) data).icon);
        pointsView.setText(((ShopBean) data).price);
    }

    @Override
    protected View createView() {
        View view = View.inflate(x.app(), R.layout.holder_shop, null);
        iconView = (ImageView) view.findViewById(R.id.tu);
        nameView = (TextView) view.findViewById(R.id.name);
        pointsView = (TextView) view.findViewById(R.id.jifen);
        exchangeView = (TextView) view.findViewById(R.id.duihuan);
        return view;
    }
}
