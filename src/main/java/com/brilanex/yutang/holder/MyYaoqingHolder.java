/*
 * Shows one invitation row. createView inflates the layout and binds three text views through
 * MyYaoqingHolder_ViewBinding. onBind casts the item to MyYaoqingBean, masks the account with
 * maskAccount, and writes it along with the date and the qian text.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.MyYaoqingBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;

import org.xutils.x;

public class MyYaoqingHolder extends BaseViewHolder2 {

    @BindView(R.id.account)
    TextView account;

    @BindView(R.id.interval)
    TextView time;

    @BindView(R.id.qian)
    TextView qian;

    @Override
    protected void onBind(Object item, int index, Activity activity) {
        fillYaoqing((MyYaoqingBean) item, index, activity);
    }

    protected void fillYaoqing(MyYaoqingBean item, int index, Activity activity) {
        String account_mask = maskAccount(item.account);
        account.setText(account_mask);
        // The date is formatted with CommonUtils.formatDate.
        time.setText(CommonUtils.formatDate(item.time));
        // qian is written as is, so it must already be text.
        qian.setText(item.qian);
    }

    @Override
    protected View createView() {
        final View view = LinearLayout.inflate(x.app(), R.layout.holder_myyaoqing, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    /**
     * Replaces characters 3 to 6 with four asterisks. For example, abcdefghij becomes abc****hij
     * and abcdefgh becomes abc****h. Null, empty or shorter-than-8 values come back unchanged.
     */
    public String maskAccount(String account) {
        if (null == account || account.equals("")) {
            return account;
        }

        // The length-8 minimum keeps substring(7) in range.
        if (account.length() < 8) {
            return account;
        }

        String start = account.substring(0, 3);
        String end = account.substring(7, account.length());

        return start + "****" + end;
    }
}
