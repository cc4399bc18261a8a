/*
 * Loads VIP level ticket data from the server as soon as the fragment is created, and shows one
 * summary line per level in a vertical RecyclerView. HttpUtil.getToHandler posts the response to
 * messageHandler. For what == 1, the handler parses the JSON with Gson and turns each level's
 * ticket list into a single string using TicketUtils. It appends that string to tickets and builds
 * the adapter. The view and the response can arrive in either order, so both bindViews and the
 * handler attach the adapter, each only when the other piece already exists.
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

import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.TicketUtils;
import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.VipSysBean.VipLevelTicketsBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.VIPTicketsAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipUpgradeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Holds one display string per VIP level. The handler appends to it and never clears it, so
     * every handled response adds more rows.
     */
    List<String> tickets = new ArrayList<>();
    VIPTicketsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before onCreateView runs, so the response may arrive before or after
        // recyclerView is assigned.
        loadVipLevelData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_privileges_upgrade, null);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // A null adapter means no response has been handled yet. In that case the handler attaches
        // the adapter later.
        if (adapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    //加载VIP等级对应的数据
    private void loadVipLevelData() {
        // Sends an empty parameter map. The result is delivered as a Message to messageHandler,
        // not returned.
        HttpUtil.getToHandler("http://app.example/app.php/game/get_vip_level_data", new HashMap<String, String>(), messageHandler);
    }

    Handler messageHandler = new HandlerHolder.ActivityHandler(getActivity()) {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Only what == 1 is handled. Any other message code is ignored and leaves the list and
            // adapter unchanged.
            switch (msg.what) {

                case 1: {
                    try {
                        // A null msg.obj or malformed JSON throws here. The catch below only logs
                        // it, so the list stays as it was.
                        VipLevelTicketsBean dataBean = new Gson().fromJson(msg.obj.toString(), VipLevelTicketsBean.class);
                        if (dataBean != null) {
                            List<VipLevelTicketsBean.DataBean> data = new ArrayList<>();

                            data = dataBean.getData();
                            if (data != null) {
                                List<String> apiTicketsList = new ArrayList<>();
                                for (int i=0; i<data.size();i++){
                                    apiTicketsList = new ArrayList<>();
                                    apiTicketsList = data.get(i).getTickets();
                                    List<List<String>> ticketPairs = new ArrayList<>();
                                    // Each level's raw ticket list is grouped into pairs.
                                    // calculateTotal then reduces those pairs to one string using
                                    // the LEVEL ticket type.
                                    ticketPairs = TicketUtils.splitPairs(apiTicketsList);
                                    String ticketData = TicketUtils.calculateTotal(ticketPairs, TicketTypeEnum.LEVEL);

                                    tickets.add(ticketData);
                                }
                            }
                            // The adapter is built even when getData() returned null. In that case
                            // it shows whatever tickets already holds.
                            adapter = new VIPTicketsAdapter(getActivity(),tickets, TicketTypeEnum.LEVEL);
                            // recyclerView is still null if the response beat onCreateView.
                            // bindViews then attaches this adapter once the view is inflated.
                            if (recyclerView != null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    } catch (Exception e) {
                        // A failure partway through the loop leaves the levels already processed
                        // in tickets.
                        Logger.error("VipUpgradeFragment", "Exception: " + e.getMessage());
                    }
                }
                break;
            }
        }
    };
}
