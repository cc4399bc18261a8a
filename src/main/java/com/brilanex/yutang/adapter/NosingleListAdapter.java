/*
 * Lists the user's own free-order games and shows how many more helpers each still needs. getView
 * works out the shortfall from the item's reach_number and number fields and clamps it at zero. It
 * then switches the share button between a completion state and its layout default. Tapping the
 * button while logged in opens ShareActivity with a ShareInfo carrying the item's invitation code.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.mc.developmentkit.views.FilletImageView;
import com.weldatra.paysdk.common.Logger;

import java.util.HashMap;
import java.util.List;

//我的免单 适配器
public class NosingleListAdapter extends BaseAdapter {

    Context context;
    /**
     * Maps are read by the keys reach_number, number, nosingle_money, game_name, path and
     * invitation_code.
     */
    private List<HashMap<String, String>> items;
    private int listType;
    private final String baseUrl = "http://app.example";

    public NosingleListAdapter(Context context, List items, int listType) {
        this.context = context;
        this.items = items;

        this.listType = listType;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final NosingleListViewHolder viewHolder;

        if (convertView == null) {

            viewHolder = new NosingleListViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);

            convertView = inflater.inflate(R.layout.item_my_nosingle_game, null, true);
            viewHolder.peopleText = (TextView) convertView.findViewById(R.id.how_people);
            viewHolder.gameName = (TextView) convertView.findViewById(R.id.home_game_name);
            viewHolder.icon = (FilletImageView) convertView.findViewById(R.id.home_game_icon);
            viewHolder.reachText = (TextView) convertView.findViewById(R.id.tv_rs);
            viewHolder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.shareButton = (TextView) convertView.findViewById(R.id.tv_go_share);
            // The button's layout text and background are saved once per inflated row. That lets a
            // recycled row that was switched to the completion state be put back.
            viewHolder.defaultShareText = viewHolder.shareButton.getText();
            viewHolder.defaultShareBackground = viewHolder.shareButton.getBackground();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NosingleListViewHolder) convertView.getTag();
        }

        // Stays 0 when either count is empty or the text "null", so such rows show the completion
        // state.
        int calculatePeopleValue = 0;
        if (!"".equals(items.get(position).get("reach_number")) && !"".equals(items.get(position).get("number"))
                && !items.get(position).get("number").equals("null") && !items.get(position).get("reach_number").equals("null")) {
            // For example, reach_number 10 and number 3 give 7 still needed; both fields must hold
            // integer text or parseInt throws.
            calculatePeopleValue = Integer.parseInt(items.get(position).get("reach_number")) - Integer.parseInt(items.get(position).get("number"));
        }
        // A count above the target, such as 10 and 12 giving -2, is clamped to 0.
        calculatePeopleValue = calculatePeopleValue >= 0 ? calculatePeopleValue : 0;


        String htmlTextPeople = "还需要<font color='#FF0000'>" + calculatePeopleValue + "人</font>助力";
        viewHolder.peopleText.setText(Html.fromHtml(htmlTextPeople));


        String htmlTextReach = "需要" + items.get(position).get("reach_number") + "人助力";
        String htmlTextMoney = "免单<font color='#FF0000'>¥" + items.get(position).get("nosingle_money") + "元</font>";


        viewHolder.gameName.setText(items.get(position).get("game_name"));

        Glide.with(context).load(baseUrl + items.get(position).get("path")).into(viewHolder.icon);
        viewHolder.reachText.setText(Html.fromHtml(htmlTextReach));
        viewHolder.moneyText.setText(Html.fromHtml(htmlTextMoney));
        // Both branches set text and background because rows are recycled; without the else
        // branch, a reused row would keep the completed look.
        if (calculatePeopleValue == 0) {
            viewHolder.shareButton.setText("目标达成");
            viewHolder.shareButton.setBackgroundResource(R.drawable.btn_queren_juhuang);
        } else {
            viewHolder.shareButton.setText(viewHolder.defaultShareText);
            viewHolder.shareButton.setBackgroundDrawable(viewHolder.defaultShareBackground);
        }
        // Set again on each call, so the click uses this row's current position and invitation
        // code.
        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no logged-in user, the tap does nothing.
                if (AppUtils2.getUserInfo() != null) {

                    // 分享
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.title = "邀请好友，一起来免单";
                    shareInfo.text = "下载GameBoxAPP，填写邀请码注册，达到人数就免单";
                    // The row's invitation_code is appended as the invitation query value of the
                    // shared address.
                    shareInfo.shareUrl = "http://app.example/190312/index.php?invitation=" + items.get(position).get("invitation_code");
                    Logger.d("NosingleListAdapter", "onClick: " + "http://app.example/190312/index.php?/invitation/" + items.get(position).get("invitation_code"));
                    shareInfo.logoUrl = "http://app.example/Uploads/App/app.png";
                    Intent intent2 = new Intent(context, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable only compiles because ShareInfo is Serializable; it travels
                    // in the intent extras under the key shareInfo.
                    bundle.putSerializable("shareInfo", shareInfo);
                    intent2.putExtras(bundle);
                    context.startActivity(intent2);
                }
            }
        });
        return convertView;
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };

    /**
     * Holds a row's views plus the share button's original text and background, captured at
     * inflation.
     */
    class NosingleListViewHolder {
        private TextView gameName;
        private TextView reachText;
        private TextView moneyText;
        private TextView shareButton;
        private TextView peopleText;
        private FilletImageView icon;
        private CharSequence defaultShareText;
        private android.graphics.drawable.Drawable defaultShareBackground;
    }
}
