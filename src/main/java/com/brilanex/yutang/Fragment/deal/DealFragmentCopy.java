/*
 * Lists account deals from the sell endpoint, filtered by new_deal's tag text, game_search's game
 * text and the priceSort state, much like DealFragment. Replies come back through
 * HttpUtil.getToHandler as messages to responseHandler, which parses them and rebuilds the list
 * and adapter. The first load starts in onCreateView. onResume reloads only while a game filter is
 * shown, and refresh, load-more, the price header and activity results reload through loadDeals.
 * Row taps open the deal detail with no login check.
 */
package com.brilanex.yutang.Fragment.deal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.ResultCodeListener;
import com.brilanex.bean.DealBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.DealDynamicActivity;
import com.brilanex.yutang.activity.four.DealNotifyActivity;
import com.brilanex.yutang.activity.four.DealRecordActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.SelectDealGameActivity;
import com.brilanex.yutang.activity.four.SellAccountActivity;
import com.brilanex.yutang.activity.four.SellItemActivity;
import com.brilanex.yutang.adapter.DealAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealFragmentCopy extends BaseFragment {

    @BindView(R.id.deal_sell)
    LinearLayout deal_sell;
    @BindView(R.id.deal_record)
    LinearLayout deal_record;
    @BindView(R.id.deal_dynamic)
    LinearLayout deal_dynamic;
    @BindView(R.id.deal_contact)
    LinearLayout deal_contact;
    @BindView(R.id.new_deal)
    TextView new_deal;
    @BindView(R.id.game_search)
    TextView game_search;
    @BindView(R.id.relativeLayout_list)
    RelativeLayout relativeLayout_list;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.up)
    TextView up;
    @BindView(R.id.down)
    TextView down;
    private List<String> dealTypes = new ArrayList<>();
    @BindView(R.id.cover_transparent)
    ImageView cover_transparent;
    /**
     * Sort state cycled by the price header: 0 means default, 1 means up and 2 means down.
     * loadDeals sends 1 as 2 and 2 as 1.
     */
    int priceSort = 0;
    /**
     * Shared with DealAdapter and indexed by row position in itemClickListener.
     */
    private List<DealBean.DataBean> deals = new ArrayList<>();


    /**
     * Handles only messages with what == 1, parsing msg.obj's string form as a DealBean. Being
     * built with the no-argument Handler constructor, it runs on the looper of the thread that
     * creates the fragment.
     */
    private Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Gson gson = new Gson();
                dealBean = gson.fromJson(msg.obj.toString(), DealBean.class);
                // Status -1 only ends the indicators early. The data below is still read and shown
                // for every status.
                if (dealBean.getStatus() == -1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Each reply replaces the list, so two loads in flight don't show a deal twice.
                deals.clear();
                for (DealBean.DataBean dataBean : dealBean.getData()) {
                    deals.add(dataBean);
                }

                // Sets a new adapter over deals and attaches the row click listener on every
                // handled reply.
                dealAdapter = new DealAdapter(getContext(), deals);
                dealAdapter.notifyDataSetChanged();
                listView.setAdapter(dealAdapter);
                listView.setOnItemClickListener(itemClickListener);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        }
    };
    /**
     * Holds the last reply parsed by responseHandler.
     */
    private DealBean dealBean = new DealBean();
    private SmartRefreshLayout refreshLayout;
    private DealAdapter dealAdapter;
    /**
     * Icon next to the game search text. It shows a clear icon while a game filter is set and an
     * arrow otherwise.
     */
    private ImageView dayuView;

    /**
     * Starts the first load (tag 1, no game, default sort) as soon as refreshLayout is found.
     * dayuView is looked up afterwards, which works because loadDeals never touches it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal_copy, null);
        ButterKnife.bind(this, view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        loadDeals("1", "", "0");
        initRefresh();
        dayuView = view.findViewById(R.id.dayu);

        return view;
    }

    /**
     * With the placeholder game shown, it does nothing, since the first load came from
     * onCreateView. With a filter set, it reloads and makes dayuView a clear button that resets to
     * the placeholder and loads tag 1 unfiltered.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.info("DealFragment", "onCreateView: " + game_search.getText().toString());
        if (!game_search.getText().toString().equals("游戏搜索")) {
            reloadDeals();
            dayuView.setBackgroundResource(R.drawable.ic_baseline_clear_14);
            dayuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    game_search.setText("游戏搜索");
                    dayuView.setBackgroundResource(R.drawable.tool_arrow_right);
                    deals.clear();
                    loadDeals("1", "", "0");
                }
            });
        }
    }

    /**
     * Pull-to-refresh resets to tag 1, the placeholder game and the arrow icon. Load-more clears
     * and refetches with the current filters, replacing the page instead of appending.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                game_search.setText("游戏搜索");
                dayuView.setBackgroundResource(R.drawable.tool_arrow_right);
                deals.clear();
                loadDeals("1", "", "0");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                deals.clear();
                loadDeals(new_deal.getText().toString(), game_search.getText().toString(), priceSort + "");
            }
        });
    }

    /**
     * This does not clear deals. Every caller clears it first, except the initial load from
     * onCreateView, where the list is still empty; the shown list is told here.
     */
    public void loadDeals(String tag, String gameName, String price) {
        // Notifying the adapter after the caller's clear removes the old rows before the reply
        // arrives.
        if (dealAdapter != null) {
            dealAdapter.notifyDataSetChanged();
        }
        if (tag.equals("最新出售")) {
            tag = "1";
        }
        if (gameName.equals("游戏搜索")) {
            gameName = "";
        }
        // Example: priceSort 2 arrives as "2" and is sent as price=1. "0" is sent as an empty
        // value, and any other string passes through unchanged.
        if (price.equals("0")) {//默认
            price = "";
        } else if (price.equals("1")) {//升序
            price = "2";
        } else if (price.equals("2")) {//降序
            price = "1";
        }
        Map<String, String> map = new HashMap<>();
        map.put("tag", tag);
        map.put("game_name", gameName);
        map.put("price", price);

        // The reply reaches responseHandler as a message. Nothing after this line touches deals.
        HttpUtil.getToHandler("http://games.example/app.php/transaction/sell", map, responseHandler);
    }

    /**
     * Takes the deal type at index resultCode as the new tag, resets the sort, arrows and game
     * filter, and loads. The cover ends hidden because it is shown and hidden within the same
     * call.
     */
    private ResultCodeListener typeClickListener = new ResultCodeListener() {
        @Override
        public void onResultCode(int resultCode) {
            Logger.info("DealFragment", "onItemClick: item");
            cover_transparent.setVisibility(View.VISIBLE);
            String dealType = dealTypes.get(resultCode);
            new_deal.setText(dealType);
            up.setTextColor(Color.parseColor("#77000000"));
            down.setTextColor(Color.parseColor("#77000000"));
            priceSort = 0;
            game_search.setText("游戏搜索");
            deals.clear();
            cover_transparent.setVisibility(View.GONE);
            loadDeals(new_deal.getText().toString(), "", "0");
        }
    };


    /**
     * Opens the tapped deal with no login check. canbuy is always "1" here, and the id and game
     * name come from deals at the same position.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getContext(), SellItemActivity.class);
            intent.putExtra("dealId", deals.get(position).getId());
            intent.putExtra("gameName", deals.get(position).getGame_name());
            intent.putExtra("canbuy","1");
            getActivity().startActivity(intent);
        }
    };


    /**
     * Sell and record need a logged-in user and otherwise open the login screen. Contact opens
     * DealNotifyActivity here, and there is no notify-entry case.
     */
    @OnClick
    public void onClick(View view) {
        UserInfo userInfo = AppUtils2.getUserInfo();
        Intent intent;
        switch (view.getId()) {
            case R.id.deal_sell:
                if (userInfo != null) {
                    intent = new Intent(getContext(), SellAccountActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    AppUtils2.enterFromRight(getActivity());
                }

                break;
            case R.id.deal_record:
                if (userInfo != null) {
                    startActivity(new Intent(getActivity(), DealRecordActivity.class));
                    AppUtils2.enterFromRight(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    AppUtils2.enterFromRight(getActivity());
                }

                break;
            case R.id.deal_dynamic:
                intent = new Intent(getContext(), DealDynamicActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.deal_contact:
                startActivity(new Intent(getActivity(), DealNotifyActivity.class));
                AppUtils2.enterFromRight(getActivity());

                break;
            case R.id.price:
                // Each tap moves priceSort through 0, 1, 2 and back to 0. Example: from 2 a tap
                // gives 3, case 3 resets it to 0, greys both arrows and reloads with default sort.
                priceSort++;
                switch (priceSort) {
                    case 1://向上
                        up.setTextColor(Color.parseColor("#46a3ff"));
                        down.setTextColor(Color.parseColor("#77000000"));
                        reloadDeals();
                        break;
                    case 2://向下
                        up.setTextColor(Color.parseColor("#77000000"));
                        down.setTextColor(Color.parseColor("#46a3ff"));
                        reloadDeals();
                        break;
                    case 3://纠正为默认
                        priceSort = 0;
                        up.setTextColor(Color.parseColor("#77000000"));
                        down.setTextColor(Color.parseColor("#77000000"));
                        reloadDeals();
                        break;
                }
                break;
            case R.id.game_search:
                intent = new Intent(getContext(), SelectDealGameActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * A result with request code 1 and result code 888 sets the game filter from its "gamename"
     * extra. Any result reloads with the current filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 888) {
            String gameName = data.getStringExtra("gamename");
            game_search.setText(gameName);
        }
        reloadDeals();
    }

    /**
     * Clears deals itself, because loadDeals here doesn't, then reloads with new_deal's text,
     * game_search's text and priceSort.
     */
    private void reloadDeals() {
        deals.clear();
        loadDeals(new_deal.getText().toString(), game_search.getText().toString(), priceSort + "");
    }

}
