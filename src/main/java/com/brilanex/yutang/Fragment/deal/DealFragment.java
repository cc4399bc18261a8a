/*
 * Lists account deals from the sell endpoint, filtered by the values the screen shows: new_deal's
 * text as the tag, game_search's text as the game, and priceSort as the sort. onResume,
 * pull-to-refresh, load-more, the price header and activity results all go through loadDeals,
 * usually via reloadDeals. loadDeals clears the shared deals list, turns the UI values into query
 * values and hands the reply to parseDeals, which refills deals and sets a fresh adapter.
 * game_search's placeholder text stands for "no game filter", and several handlers compare against
 * it or reset to it. Tapping a row opens the deal for a logged-in user and opens the login screen
 * for anyone else.
 */
package com.brilanex.yutang.Fragment.deal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.brilanex.yutang.activity.four.StaffServiceActivity;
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

import org.json.JSONException;

public class DealFragment extends BaseFragment {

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
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dealnotify)
    TextView dealnotify;
    private List<String> dealTypes = new ArrayList<>();
    @BindView(R.id.cover_transparent)
    ImageView cover_transparent;
    /**
     * Sort state cycled by the price header: 0 means default, 1 means the up arrow is highlighted
     * and 2 means the down arrow is highlighted. loadDeals swaps 1 and 2 when it builds the query.
     */
    int priceSort = 0;
    /**
     * The same list object is shared with DealAdapter and with itemClickListener, which indexes it
     * by row position, so rows and positions stay matched as long as it is changed in place.
     */
    private List<DealBean.DataBean> deals = new ArrayList<>();



    /**
     * Holds the last reply parsed by parseDeals.
     */
    private DealBean dealBean = new DealBean();
    private SmartRefreshLayout refreshLayout;
    private DealAdapter dealAdapter;
    @BindView(R.id.tou1)
    ImageView tou1;
    /**
     * Icon next to the game search text. It shows a clear icon while a game filter is set and an
     * arrow otherwise; its click listener is installed in onResume only.
     */
    private ImageView dayuView;

    /**
     * Inflates the layout without a parent, binds views and pre-fills the game filter from a
     * "gamename" argument when one is passed. initRefresh has to run after refreshLayout is found
     * because it registers listeners on it. No load starts here; onResume starts the first one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal, null);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            game_search.setText(getArguments().getString("gamename"));
        }
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        initRefresh();
        dayuView = view.findViewById(R.id.dayu);

        return view;
    }

    /**
     * Loads on every resume. With a game filter set, it reloads with the current tag and sort and
     * turns dayuView into a clear button. Otherwise it loads tag 1 with no game and default sort,
     * ignoring new_deal and priceSort.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.info("DealFragment", "onCreateView: " + game_search.getText().toString());
        // The game filter exists only as game_search's text, so comparing that text with the
        // placeholder is the only check for an active filter.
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
        }else {
            deals.clear();
            loadDeals("1", "", "0");
        }
    }

    /**
     * Sets the header title and shows the notify entry. Pull-to-refresh resets to tag 1, the
     * placeholder game, the arrow icon and default sort. Load-more refetches with the current
     * filters into a cleared list, so it replaces the single page rather than appending to it.
     */
    private void initRefresh() {
        title.setText("账号交易");
        dealnotify.setVisibility(View.VISIBLE);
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
     * Clears deals and notifies any existing adapter so the old rows disappear before the reply
     * comes back. The shown tag label becomes "1" and the placeholder game becomes empty. Example:
     * new_deal showing the 最新出售 label, the placeholder game and priceSort 1 send tag=1,
     * game_name="" and price=2.
     */
    public void loadDeals(String tag, String gameName, String price) {
        deals.clear();
        if (dealAdapter != null) {
            dealAdapter.notifyDataSetChanged();
        }
        if (tag.equals("最新出售")) {
            tag = "1";
        }
        if (gameName.equals("游戏搜索")) {
            gameName = "";
        }
        // A sort of 0 becomes empty, 1 becomes 2 and 2 becomes 1. Any other string is passed
        // through unchanged.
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

        HttpUtil.getWithCallback("http://games.example/app.php/transaction/sell", map, json -> parseDeals(json));

    }

    /**
     * Status 1 with data replaces the items and attaches a new adapter and the item click listener.
     * Status 1 with null data leaves the view as it was. Any other status shows the list as
     * loadDeals left it, which is normally empty.
     */
    private void parseDeals(String json) throws JSONException {
        Gson gson = new Gson();
        // Gson maps the whole reply onto DealBean. A reply that doesn't parse throws here, before
        // either refresh indicator is finished.
        dealBean = gson.fromJson(json, DealBean.class);
        if (dealBean.getStatus() == 1) {
            if (dealBean.getData() != null) {
                deals.clear();
                for (DealBean.DataBean dataBean : dealBean.getData()) {
                    deals.add(dataBean);
                }

                // Builds a new adapter over the same deals list on each successful load.
                dealAdapter = new DealAdapter(getContext(), deals);
                dealAdapter.notifyDataSetChanged();
                listView.setAdapter(dealAdapter);
                // The row click listener is attached only on this path, after the first successful
                // load with data.
                listView.setOnItemClickListener(itemClickListener);
            }

        } else {
            dealAdapter = new DealAdapter(getContext(), deals);
            dealAdapter.notifyDataSetChanged();
            listView.setAdapter(dealAdapter);
        }
        // Stops both indicators on every parsed reply. The load-more footer is also marked as
        // having no more data.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Handles a pick from a deal-type chooser: resultCode indexes dealTypes, and the chosen label
     * becomes the tag. It greys both arrows, resets priceSort and the game filter, then loads. The
     * cover is shown and hidden within the same call, so it ends hidden.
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
     * Requires a logged-in user, otherwise it opens the login screen with the slide-in transition.
     * It passes the deal id and game name to SellItemActivity. canbuy is "0" when the deal's
     * primary_dahao equals the logged-in account and "1" otherwise.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            UserInfo userInfo = AppUtils2.getUserInfo();
            if (userInfo != null) {
                Intent intent = new Intent(getContext(), SellItemActivity.class);
                intent.putExtra("dealId", deals.get(position).getId());
                intent.putExtra("gameName", deals.get(position).getGame_name());
                Logger.debug("DealFragment", "getPrimary_dahao: " + deals.get(position).getPrimary_dahao());
                Logger.debug("DealFragment", "getLoginUser: " + AppUtils2.getUserInfo().account);


                if (deals.get(position).getPrimary_dahao().equals(AppUtils2.getUserInfo().account)) {
                    intent.putExtra("canbuy", "0");
                } else {
                    intent.putExtra("canbuy", "1");
                }

                getActivity().startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                AppUtils2.enterFromRight(getActivity());
            }

        }
    };


    /**
     * Dispatches by view id. Sell and record need a logged-in user and otherwise open the login
     * screen. Notify, dynamic, contact and game search open their screens with no login check.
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
            case R.id.dealnotify:
                startActivity(new Intent(getActivity(), DealNotifyActivity.class));
                AppUtils2.enterFromRight(getActivity());
                break;

            case R.id.deal_dynamic:
                intent = new Intent(getContext(), DealDynamicActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.deal_contact:
                startActivity(new Intent(getActivity(), StaffServiceActivity.class));
                AppUtils2.enterFromRight(getActivity());

                break;
            case R.id.price:
                // Each tap moves priceSort through 0, 1, 2 and back to 0, recolors the arrows and
                // reloads. Example: from 2 a tap gives 3, case 3 sets it back to 0, greys both
                // arrows and reloads with default sort.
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
     * extra. Any other result still triggers a reload with the filters as they are now.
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
     * Reloads with the filters as currently shown: new_deal's text, game_search's text and
     * priceSort. loadDeals maps placeholders and sort codes to query values.
     */
    private void reloadDeals() {
        deals.clear();
        loadDeals(new_deal.getText().toString(), game_search.getText().toString(), priceSort + "");
    }

}
