/*
 * Lists H5 games grouped by server start time in a RecyclerView with pull-to-refresh. A GET reply
 * is parsed into a map from start time to games and turned into one DataBean per key, in map
 * order. The result is posted to KaifuViewModel, and the LiveData observer then replaces dataList
 * and refreshes the adapter. The handler reads viewModel, which is only set in onActivityCreated,
 * while the first load starts in onCreateView. Load more fetches nothing and reports at once that
 * there is no more data.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.SpaceItemDecoration;
import com.brilanex.bean.campagin.kaifu.KaifuBean;
import com.brilanex.bean.campagin.kaifu.KaifuResultBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.KaifuAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.weldatra.paysdk.common.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class KaifuFragment extends BaseFragment {
    private KaifuViewModel viewModel;
    private List<KaifuResultBean.DataBean> dataList = new ArrayList<>();
    private RefreshLayout refreshLayout;
    private KaifuAdapter adapter;
    /**
     * Keeps the order in which the parser inserted start times, so the groups appear in that
     * order.
     */
    private LinkedHashMap<String, List<KaifuBean>> groupedGames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kaifu, container, false);
        initViews(view);
        loadData();

        //下拉刷新
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        //加载更多
        refreshLayout.setOnLoadMoreListener(RefreshLayout::finishLoadMoreWithNoMoreData);
        return view;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared and the adapter told at once, so it never reports a stale count
        // while the refresh is pending.
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(KaifuViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed; values
        // from postResult arrive here on the main thread.
        viewModel.resultLiveData.observe(getViewLifecycleOwner(), result -> showResult(result));
    }

    private void showResult(KaifuResultBean result) {
        dataList.clear();
        // Replaces rather than appends, so each load shows only the groups from the latest reply.
        dataList.addAll(result.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化view
     */
    void initViews(View view) {
        RecyclerView recycler = view.findViewById(R.id.recycler);

        // Pixel size of the gap that SpaceItemDecoration puts between rows.
        int recycler_spcae = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        recycler.addItemDecoration(new SpaceItemDecoration(recycler_spcae));

        refreshLayout = view.findViewById(R.id.refreshLayout);

        // The adapter is given dataList, which showResult and onRefresh then clear and refill in
        // place rather than replacing.
        adapter = new KaifuAdapter(R.layout.item_kaifu_list, dataList, getActivity());
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
    }

    void loadData() {
        // Sent with no query parameters; the reply goes to serverHandler.
        HttpCom.GET(serverHandler, "http://games.example/app.php/Game/H5NewServer", null, false);
    }

    Handler serverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    groupedGames = HttpUtils.DNSOpenService(msg.obj.toString());
                    KaifuResultBean kaifuResultBean = new KaifuResultBean();
                    List<KaifuResultBean.DataBean> dataBeanList = new ArrayList<>();
                    // One DataBean per map key: two start-time keys holding 3 and 2 games give two
                    // DataBeans whose game lists have sizes 3 and 2.
                    for (String key : groupedGames.keySet()) {
                        KaifuResultBean.DataBean dataBean = new KaifuResultBean.DataBean();
                        dataBean.setStart_time(key);
                        dataBean.setGame(groupedGames.get(key));
                        dataBeanList.add(dataBean);

                        Logger.log("KaifuFragment", "onSuccess: " + dataBean.getGame().size());
                    }
                    kaifuResultBean.setData(dataBeanList);

                    // The rows change only through the ViewModel's LiveData, not by editing
                    // dataList here.
                    viewModel.postResult(kaifuResultBean);
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;
                default:
                    // Any other what value marks the refresh as failed and closes the footer with
                    // no more data.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        }
    };

}
