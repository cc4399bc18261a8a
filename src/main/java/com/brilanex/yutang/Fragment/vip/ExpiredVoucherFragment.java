/*
 * Lists the signed-in user's vouchers for one category in a vertical RecyclerView. onCreate posts
 * the stored token to the coupon-state endpoint. The reply lands on couponHandler, which parses it
 * with Gson, lets VoucherModel pick out category 3 and sets a new grey-item adapter on the
 * RecyclerView. That RecyclerView is assigned in onCreateView.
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

public class ExpiredVoucherFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private MyVoucherAdapter voucherAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> params = new HashMap<>();
        UserInfo mInfo = AppUtils2.getUserInfo();
        // The token comes from the stored user, so the fragment assumes a signed-in user at
        // creation.
        params.put("token", mInfo.token);
        HttpUtil.getToHandler("https://api.example/app.php/Djj/coupon_use_states",params,couponHandler);
    }

    Handler couponHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is processed; any other result leaves the list empty and shows no
            // message.
            if (msg.what == 1)
            {
                Logger.debug("ExpiredVoucherFragment","handleMessage: "+msg.obj.toString());
                Gson gson = new Gson();
                MyVipVoucherBean vipMyTicketBean = gson.fromJson(msg.obj.toString(), MyVipVoucherBean.class);
                // A server status other than 1 also leaves the list unpopulated.
                if (vipMyTicketBean.getStatus()==1)
                {
                    List<Object> tickets = new ArrayList<>();
                    // UsedVoucherFragment reads the same response but passes 2 here; the category
                    // number is the only difference between the two lists.
                    tickets = VoucherModel.loadVouchers(vipMyTicketBean,3);
                    Logger.debug("ExpiredVoucherFragment","currentUsed: "+tickets);
                    // Each successful reply builds a fresh adapter and layout manager, replacing
                    // any earlier ones on the RecyclerView.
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
        View inflate = inflater.inflate(R.layout.fragment_expired_voucher, null);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);

        return inflate;
    }
}
