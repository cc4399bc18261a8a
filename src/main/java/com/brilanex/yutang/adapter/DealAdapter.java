/*
 * Binds marketplace listings to rows showing an id, a time, an image, a title, a game name and a
 * price. The list passed to the constructor is kept by reference, so later changes to it show up
 * after notifyDataSetChanged. getView formats the listing's epoch-second time with formatDate and
 * loads only the first image of a comma-separated path list through the xUtils image loader.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.DealBean;
import com.brilanex.yutang.R;

import org.xutils.x;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//交易市场适配器
public class DealAdapter extends BaseAdapter {

    private Context context;
    private List<DealBean.DataBean> deals = new ArrayList<>();


    public DealAdapter(Context context, List<DealBean.DataBean> dealBeanList) {
        this.context = context;
        this.deals = dealBeanList;
    }

    @Override
    public int getCount() {
        return deals.size();
    }

    @Override
    public Object getItem(int position) {
        return deals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DealViewHolder holder = null;
        if (convertView == null) {
            holder = new DealViewHolder();
            convertView = LinearLayout.inflate(context, R.layout.item_deal, null);
            holder.id = (TextView) convertView.findViewById(R.id.deal_id);
            holder.time = (TextView) convertView.findViewById(R.id.interval);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.sell_title);
            holder.gameName = (TextView) convertView.findViewById(R.id.gamename);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            convertView.setTag(holder);
        } else {
            holder = (DealViewHolder) convertView.getTag();
        }

        DealBean.DataBean dataBean = deals.get(position);
        // getTime must hold a numeric string, otherwise Long.parseLong throws
        // NumberFormatException.
        holder.time.setText(formatDate(Long.parseLong(dataBean.getTime())));
        // Only the first path is appended to the fixed upload base address before it is handed to
        // the loader.
        x.image().bind(holder.icon, "http://images.example/Uploads/" + getFirstPath(dataBean.getPath()));
        holder.title.setText(dataBean.getTitle());
        holder.gameName.setText(dataBean.getGame_name());
        // The price text wraps the value, so "25" is shown as ¥25元.
        holder.money.setText(String.format("¥%s元", dataBean.getSellmoney()));
        holder.id.setText(dataBean.getId());
        return convertView;
    }

    /**
     * Returns the text before the first comma, or the whole string when there is none, so
     * "a.jpg,b.jpg" gives "a.jpg". A null path throws NullPointerException.
     */
    private String getFirstPath(String path) {
        if (path.contains(",")) {
            return path.substring(0, path.indexOf(","));
        } else {
            return path;
        }
    }

    /**
     * 把时间戳转化成显示格式
     *
     * @param datetime 时间戳
     * @return 格式化过后的时间
     */
    private String formatDate(long datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp is in seconds, so it is scaled to milliseconds, and 90 becomes 90,000 ms.
        // The pattern is applied in the device's default time zone.
        return sdf.format(new Date(datetime * 1000));
    }


    class DealViewHolder {
        TextView id;
        TextView time;
        ImageView icon;
        TextView title;

        TextView gameName;
        TextView money;
    }
}
