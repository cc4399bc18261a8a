/*
 * Binds one of the user's gifts per row, showing the game icon and name, the gift name, its code
 * and how long it stays valid. It is a BaseQuickAdapter with the draggable module mixed in.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.MyGiftBean;
import com.brilanex.yutang.R;
import com.mc.developmentkit.utils.CommonUtils;

import java.util.List;

public class MyGiftListAdapter extends BaseQuickAdapter<MyGiftBean.DataBean, BaseViewHolder> implements DraggableModule {

    public MyGiftListAdapter( List<MyGiftBean.DataBean> data) {
        super(R.layout.holder_mygift, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, MyGiftBean.DataBean item) {
        // Bind and process data
        convertGift(holder, item);
    }

    protected void convertGift(BaseViewHolder holder, MyGiftBean.DataBean item) {
        // The game name with its Android suffix removed; null here chooses the fallback display
        // below.
        String str = AppUtils2.removeAndroidSuffix(item.getGame_name());

        String FormatDate = item.getStart_time() != null? CommonUtils.formatDate(item.getStart_time()) : "";
        String novice = item.getNovice() ;
        // With a name the row shows the game icon and "《name》gift"; e.g. game "A" and gift "B"
        // give "《A》B". Without a name it shows the default VIP icon and the gift name alone.
        if (str != null) {
            Glide.with(getContext()).load(item.getIcon()).into((ImageView) holder.itemView.findViewById(R.id.home_game_icon));

            holder.setText(R.id.gift_name,'《'+str+'》'+item.getGift_name());
        } else {
            Glide.with(getContext()).load(R.mipmap.vip_default_icon).into((ImageView) holder.itemView.findViewById(R.id.home_game_icon));

            holder.setText(R.id.gift_name,item.getGift_name());
        }
        // The novice field is shown as the activation code.
        holder.setText(R.id.jihuoma,novice);
        // A null end time or the string "0" means no expiry and shows "永久有效"; any other value is
        // treated as a timestamp and formatted to seconds.
        if (item.getEnd_time() != null && !item.getEnd_time().equals("0")) {
            String dato = CommonUtils.formatTimestamp(item.getEnd_time(), "yyyy-MM-dd HH:mm:ss");
            holder.setText(R.id.gitf_time, "有效期至 " + dato);
        } else {
            holder.setText(R.id.gitf_time, "永久有效");
        }

    }

}
