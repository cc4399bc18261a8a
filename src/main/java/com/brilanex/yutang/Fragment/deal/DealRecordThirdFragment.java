/*
 * A fragment that lists the logged-in user's deals for sell management, requested from the
 * transaction endpoint with tag "2" and username. onCreate takes the account from stored user
 * info, or launches the login screen if there is none. onCreateView inflates the list, hooks up
 * pull-to-refresh, and performs the first load. loadDeals empties the shared deals list and issues
 * the request. handler parses the reply, repopulates deals, and sets a new DealAdapter. Tapping an
 * item opens SellItemActivity with that deal's id and game name.
 */
package com.brilanex.yutang.Fragment.deal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.bean.DealBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.SellItemActivity;
import com.brilanex.yutang.adapter.DealAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
*
* 交易管理-我出售
*
*
* */


public class DealRecordThirdFragment extends BaseFragment {
    ListView listView;

    private DealAdapter adapter;
    /**
     * Read by the adapter, the click listener and handler, and cleared by loadDeals. All four must
     * keep working on this same list for positions to stay in step.
     */
    private List<DealBean.DataBean> deals = new ArrayList<>();
    private DealBean dealBean = new DealBean();
    /**
     * Null when no user info was found. It is then passed as-is to the request map.
     */
    private String account;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            account = userInfo.account;
        } else {
            Intent intent = new Intent(getActivity(), LoginAccountActivity.class);
            startActivity(intent);
            AppUtils2.enterFromRight(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null parent means the layout root is returned unattached.
        View view = inflater.inflate(R.layout.deal_record_card, null);
        listView = (ListView) view.findViewById(R.id.listview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDeals();
            }
        });
        // Performs the first load. Pull-to-refresh is the only other caller.
        loadDeals();
        return view;
    }

    Handler handler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Messages with a what other than 1 are only passed to the superclass, and this one
            // neither updates the list nor stops the spinner.
            if (message.what == 1) {

                try {
                    Gson gson = new Gson();
                    dealBean = gson.fromJson(message.obj.toString(), DealBean.class);
                    // Data is appended only when status equals 1. With any other status, the
                    // freshly cleared list yields an empty display.
                    if (dealBean.getStatus() == 1) {
                        for (DealBean.DataBean data : dealBean.getData()) {
                            deals.add(data);
                        }
                    }
                    // Each reply builds and sets a new adapter over deals. The old adapter is
                    // simply replaced.
                    adapter = new DealAdapter(getActivity(), deals);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(itemClickListener);
                } catch (Exception e) {
                    // An exception from parsing or from a missing field is logged, and nothing is
                    // shown to the user.
                    Logger.d("DealRecordThirdFragment","handleMessage: "+e.toString());
                }

                // Placed after the try block, so the refresh indicator finishes even after a parse
                // error.
                refreshLayout.finishRefresh();
            }
        }
    };


    /*
     * 请求交易记录
     * */
    private void loadDeals() {
        // Emptying deals and notifying the current adapter removes the old rows right away,
        // because the adapter reads from this list.
        deals.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Map<String, String> par = new HashMap<>();
        // This uses the same tag value as DealRecordFirstFragment, but the username key instead of
        // buyer_username. That key is the only parameter difference between the two.
        par.put("tag", "2");
        par.put("username", account);
        HttpUtil.getToHandler("http://market.example/app.php/transaction/sell", par, handler);
    }


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), SellItemActivity.class);
            // position indexes deals. For example, the fifth row passes deals.get(4)'s id and game
            // name.
            intent.putExtra("dealId", deals.get(position).getId());
            intent.putExtra("gameName", deals.get(position).getGame_name());
            startActivity(intent);
        }
    };

}
