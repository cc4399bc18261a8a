/*
 * Binds one InformationBean to a list row. createView inflates the row and caches its four views,
 * and onBind casts the item and passes it to bindData. bindData fills the icon, title, time and
 * game name from the bean it is given. It then looks up a stored copy by id through loadStoredBean
 * and sets the title colour from that copy's color flag. The DbManager is fetched on the first
 * bind and reused by later binds of this holder.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.bean.InformationBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class InformationHolder extends BaseViewHolder2 {


    private ImageView iconView;
    private TextView titleView;
    private TextView timeView;
    private TextView gameNameView;

    private InformationBean informationBean;
    private DbManager dbManager;

    @Override
    protected void onBind(Object data, int position, final Activity activity) {
        final InformationBean bean = (InformationBean) data;
        bindData(bean, position, activity);
    }

    //绑定数据
    protected void bindData(final InformationBean bean, int position, final Activity activity) {
        // The database handle is fetched only on the first bind, and loadStoredBean depends on it,
        // so this step must come before the lookup below.
        if (dbManager == null) {
            dbManager = DbHelper.getDb();
        }

        ImageLoader2.loadRounded(activity, bean.icon, iconView, 10);
        titleView.setText(bean.title);
        timeView.setText(bean.time);
        gameNameView.setText(bean.gamename);
        // The row text comes from the fresh list item, but when a stored record exists its color
        // flag decides the title colour.
        informationBean = loadStoredBean(bean);
        // A true flag gives the lighter grey #8e8e8e; false gives the darker #4f4f4f.
        if (informationBean.color) {
            titleView.setTextColor(Color.parseColor("#8e8e8e"));
        } else {
            titleView.setTextColor(Color.parseColor("#4f4f4f"));
        }

    }


    @Override
    protected View createView() {
        View view = View.inflate(x.app(), R.layout.information_holder, null);
        iconView = (ImageView) view.findViewById(R.id.information_icon);
        titleView = (TextView) view.findViewById(R.id.information_title);
        timeView = (TextView) view.findViewById(R.id.info_time);
        gameNameView = (TextView) view.findViewById(R.id.gamename);
        view.setTag(this);

        return view;
    }

    //加载数据库信息的方法，数据库中没有时返回传入的对象
    public InformationBean loadStoredBean(InformationBean listBean) {
        try {
            InformationBean dbBean = dbManager.findById(InformationBean.class, listBean.id);//返回数据
            if (dbBean == null) {
                return listBean;
            } else {


                return dbBean;
            }
        } catch (DbException e) {
            e.printStackTrace();
            return listBean;
        }
    }


}
