/*
 * Shows one server-opening entry for a game: server name, date, hour and minute, and whether the
 * server has opened. bindView accepts the time in two forms, a 19-character date string or a
 * 10-character timestamp in seconds. A date string is converted and written back into the item. A
 * time of any other length leaves the row's views untouched.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.StartFuBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;
import com.weldatra.paysdk.common.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.x;

/**
 * 游戏详情 开服时间holder
 */
public class GameDetQufuHolder extends BaseViewHolder2 {
    @BindView(R.id.time_shi)
    TextView timeShi;
    @BindView(R.id.time_nyr)
    TextView timeNyr;
    @BindView(R.id.qufu)
    TextView qufu;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;

    @Override
    protected void onBind(Object item, int position, Activity activity) {
        bindView((StartFuBean) item, position, activity);
    }

    protected void bindView(StartFuBean item, int position, Activity activity) {
        Logger.d("测试time的值", item.getTime());
        // The length is checked before anything is shown. Only the date-string branch calls
        // parseDateToTimestamp before the status and the formatting.
        if (!("".equals(item.getTime()))&&item.getTime().length() == 19) {// full date string, converted before use
            qufu.setText(item.getQu());
            // Writes into the shared bean. If the converted value has 10 characters, the next bind
            // of the same item takes the branch below and does not convert again.
            item.setTime(AppUtils2.parseDateToTimestamp(item.getTime()));
            if (AppUtils2.isServerOpened(item.getTime())) {//是否已开服
                zhuangtai.setText("已开服");
                zhuangtai.setTextColor(x.app().getResources().getColor(R.color.dialog_title));
            } else {
                zhuangtai.setText("即将开服");
                zhuangtai.setTextColor(x.app().getResources().getColor(R.color.zi_lan));
            }
            String nyr = CommonUtils.formatDate(item.getTime());
            timeNyr.setText(nyr);
            String shi = formatHourMinute(item.getTime());
            timeShi.setText(shi);
        } else if (item.getTime().length() == 10) {// timestamp in seconds
            qufu.setText(item.getQu());
            if (AppUtils2.isServerOpened(item.getTime())) {//是否已开服
                zhuangtai.setText("已开服");
                zhuangtai.setTextColor(x.app().getResources().getColor(R.color.dialog_title));
            } else {
                zhuangtai.setText("即将开服");
                zhuangtai.setTextColor(x.app().getResources().getColor(R.color.zi_lan));
            }
            String nyr = CommonUtils.formatDate(item.getTime());
            timeNyr.setText(nyr);
            String shi = formatHourMinute(item.getTime());
            timeShi.setText(shi);
        }
    }

    @Override
    protected View createView() {
        View inflate = View.inflate(x.app(), R.layout.holder_gamedet_qufu, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }

    /**
     * 时间转换  时/分钟
     */
    public static String formatHourMinute(String time) {
        // Treats time as whole seconds since the epoch, multiplies by 1000 for Date, and formats
        // it as 24-hour HH:mm in the device's default time zone; for example, "3600" gives "01:00"
        // in UTC. An empty string returns empty, and any other non-numeric input makes
        // Long.parseLong throw NumberFormatException.
        if (time.equals("")) {
            return "";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String date = formatter.format(new Date(Long.parseLong(time) * 1000L));
            return date;
        }
    }

}
