/*
 * Lists the signed-in user's vouchers for category 2 from the coupon-state endpoint. The token is
 * sent in onCreate. couponHandler then turns a successful reply into a list through VoucherModel
 * and shows it in a vertical RecyclerView with grey ticket items.
 */
package com.brilanex.yutang.Fragment.vip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.bean.Enum.WhetherTicketUsedTypeEnum;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.VipSysBean.MyVipVoucherBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.model.VoucherModel;
import com.brilanex.yutang.adapter.MyVoucherAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsedVoucherFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private MyVoucherAdapter voucherAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> params = new HashMap<>();
        UserInfo mInfo = AppUtils2.getUserInfo();
        // Dereferences the stored user directly, so this screen expects a signed-in user.
        params.put("token", mInfo.token);
        HttpUtil.getToHandler("https://api.example/app.php/Djj/coupon_use_states",params,couponHandler);
    }
    
    Handler couponHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Non-success results (what != 1) are ignored and the list stays empty.
            if (msg.what == 1)
            {
                Logger.debug("UsedVoucherFragment","handleMessage: "+msg.obj.toString());
                Gson gson = new Gson();
                MyVipVoucherBean vipMyTicketBean = gson.fromJson(msg.obj.toString(), MyVipVoucherBean.class);
                if (vipMyTicketBean.getStatus()==1)
                {
                    List<Object> tickets = new ArrayList<>();
                    // The same endpoint and bean feed ExpiredVoucherFragment, which passes 3; here
                    // 2 selects this fragment's entries.
                    tickets = VoucherModel.loadVouchers(vipMyTicketBean,2);
                    Logger.debug("UsedVoucherFragment","currentUsed: "+tickets);
                    // A new adapter is built per successful reply, so a repeated reply replaces
                    // the list rather than appending to it.
                    voucherAdapter = new MyVoucherAdapter(R.layout.item_simple_vip_ticket_grey,tickets, WhetherTicketUsedTypeEnum.USED);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(voucherAdapter);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the expired-voucher layout; only its recyclerView id is looked up.
        View inflate = inflater.inflate(R.layout.fragment_expired_voucher, null);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);

        return inflate;
    }
}
