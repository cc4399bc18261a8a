/*
 * Renders AppInfo records as rows with a recommend label, icon, name, type, play count and a start
 * button. The button opens the login screen or the next game screen. The ArrayAdapter superclass
 * is built without a list, so its own storage stays empty, and the overrides route count, item and
 * add to appList instead. The constructor also builds an LRU cache of icon drawables sized in
 * bytes.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;

import java.util.List;

/**
 * getCount, getView and getItem read the constructor list, and add puts items in it.
 */
public class HtmlFiveGameAdapter extends ArrayAdapter {

    private List<AppInfo> appList;
    private Context context;
    private String gameName;

    /**
     * appList is kept, not copied, and must be mutable, because add and addAppInfo append to it.
     */
    public HtmlFiveGameAdapter(Context context, int textViewResourceId, List appList) {
        super(context, textViewResourceId);
        this.appList = appList;
        this.context = context;

        // The cache budget is one eighth of the VM's maximum heap in bytes; a 256 MB limit gives
        // 32 MB. Each entry counts its bitmap's byte count against that budget.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        iconCache = new LruCache<String, BitmapDrawable>(cacheSize) {
            protected int sizeOf(String key,BitmapDrawable value) {
                return sizeOfBitmap(key,value);
            }

            protected int sizeOfBitmap(String url,BitmapDrawable value) {
                return value.getBitmap().getByteCount();
            }
        };
    }

    /**
     * Overrides ArrayAdapter.add so the item goes to appList. The object must be an AppInfo, or
     * the cast throws.
     */
    public void add(Object object) {
        addAppInfo((AppInfo)object);
    }

    public Object getItem(int position) {
        return getAppInfo(position);
    }

    /**
     * Appends and notifies at once, so each call triggers a redraw.
     */
    public void addAppInfo(AppInfo info) {
        appList.add(info);
        notifyDataSetChanged();
    }

    public int getCount() {
        return appList.size();
    }

    public AppInfo getAppInfo(int position) {
        return appList.get(position);
    }

    private final LruCache<String , BitmapDrawable> iconCache;

    public View getView(int position, View convertView, ViewGroup parent) {
        final AppInfo info = appList.get(position);
        ViewHolder viewHolder = null;
        View rowView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.htmlfive_list_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) rowView.findViewById(R.id.home_game_name);
            viewHolder.features = (TextView) rowView.findViewById(R.id.jianjie);
            viewHolder.type = (TextView) rowView.findViewById(R.id.game_type);

            //图标
            viewHolder.icon = (ImageView) rowView.findViewById(R.id.home_game_icon);
            //标签
            viewHolder.recommendStatus = (TextView) rowView.findViewById(R.id.recommend_status);
            //按钮开始
            viewHolder.startButton = (TextView) rowView.findViewById(R.id.start_game);
            viewHolder.playNum = (TextView) rowView.findViewById(R.id.play_num);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // Status 3 gets the blue 首发 style, and any other value gets the red 精品 style. A null
        // status throws.
        if (info.recommendStatus.equals("3")){
            viewHolder.recommendStatus.setText("首发");
            viewHolder.recommendStatus.setTextColor(context.getResources().getColor(R.color.tool_blue));
            viewHolder.recommendStatus.setBackgroundResource(R.drawable.border_blue);
        }else{
            viewHolder.recommendStatus.setText("精品");
            viewHolder.recommendStatus.setTextColor(context.getResources().getColor(R.color.tool_red));
            viewHolder.recommendStatus.setBackgroundResource(R.drawable.border_red);
        }

        // The name drops its Android suffix through AppUtils2, then gets game_suffix appended.
        gameName = AppUtils2.removeAndroidSuffix(info.name);
        gameName = AppUtils2.appendParenthetical(gameName, info.game_suffix);

        com.mc.developmentkit.utils.ImageUtils.loadImage(viewHolder.icon, info.iconurl);
        viewHolder.name.setText(gameName);
        viewHolder.features.setText(info.features);
        viewHolder.type.setText(info.game_type_name);
        // A PlayNum of 12 shows 12千+人在玩.
        viewHolder.playNum.setText(info.PlayNum + "千+人在玩");
        // A new listener is set on every bind, replacing the one from the view's previous
        // position. It captures this row's info.
        viewHolder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils2.getUserInfo() == null) {//判断是否登录，没有登录让先登录
                    Intent iLogin = new Intent(getContext(), LoginAccountActivity.class);
                    HtmlFiveGameAdapter.this.getContext().startActivity(iLogin);
                } else {
                    //需要传递tag到下面界面
                    Intent intent = new Intent();
                    // The tag is sent as a string, so a null tag arrives as the text null.
                    intent.putExtra("tag", info.tag+"");
                    com.weldatra.paysdk.common.Logger.d("tag是啥", info.tag);
                    intent.setClass(context, XiaohaoActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        return rowView;
    }

    private class ViewHolder {
        TextView name;
        TextView features;
        TextView type;
        ImageView icon;

        TextView recommendStatus;
        TextView startButton;
        TextView playNum;
    }
}
