/*
 * Shows a pull-to-refresh list of games that open servers today, loaded one page at a time by POST
 * requests whose replies arrive through two Handlers. refresh resets page to 1 and replaces the
 * whole list. loadMore advances page and appends, and on an empty or failed reply steps page back
 * so the next attempt asks for the same page again. Both handlers end the SpringView animation
 * first and share kaifuList with the adapter and the item-click listener, so list positions match
 * rows. The first load is not started in onCreateView; it runs once, shortly after the fragment
 * first becomes visible.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.Kaifu;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.KaifuAdapter3;
import com.brilanex.yutang.base.BaseFragment;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.mc.developmentkit.views.SpringView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ClientGameKaifuFragment extends BaseFragment {
    /**
     * Backs both the adapter and the click handler; a refresh replaces its contents and a load
     * more appends to them.
     */
    private List<Kaifu> kaifuList = new ArrayList<>();
    /**
     * Cleared by the timer task, so only the first visible hint starts a load.
     */
    private boolean firstLoad = true;
    private View rootView;
    private KaifuAdapter3 adapter;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    /**
     * Number of the last page requested, sent as the p parameter.
     */
    private int page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_kaifu, null);
        // Fills the @BindView fields through ClientGameKaifuFragment_ViewBinding; listview and
        // springview are null until this call.
        ButterKnife.bind(this, rootView);

        adapter = new KaifuAdapter3(getActivity());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(itemClickListener);

        springview.setHeader(new SpringHeaderView(getActivity()));
        springview.setFooter(new DefaultFooterView(getActivity()));
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        return rootView;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
            // The position indexes kaifuList directly, which matches the rows because the adapter
            // is handed this same list after every successful load.
            intent.putExtra("id", "" + kaifuList.get(position).game_id);
            intent.putExtra("category", kaifuList.get(position).category);//类型
            startActivity(intent);
            AppUtils2.enterFromRight(getActivity());
        }
    };

    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the header or footer animation before anything else, so it ends on success,
            // empty reply and error alike.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    //请求成功
                    List<Kaifu> data1 = HttpUtils.DNSClientKaifu(msg.obj.toString());
                    // A null parse leaves the current rows in place and only shows a toast.
                    if (data1 != null) {
                        kaifuList.clear();
                        kaifuList.addAll(data1);
                        adapter.setKaifus(kaifuList);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast("今日没有新开服游戏");
                    }
                    break;
                case 2:
                    Logger.d("ClientGameKaifuFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    //请求成功
                    List<Kaifu> data1 = HttpUtils.DNSClientKaifu(msg.obj.toString());
                    if (data1 != null) {
                        kaifuList.addAll(data1);
                        adapter.setKaifus(kaifuList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Undoes the page++ from loadMore so the same page is requested next time;
                        // page goes from 1 to 2 on a load more and back to 1 on an empty reply.
                        page--;
                        ToastUtil.showToast("今日没有新开服游戏");
                    }
                    break;
                case 2:
                    // The same rollback applies after a network error.
                    page--;
                    Logger.d("ClientGameKaifuFragment", "handleMessage: 网络错误");


            }
        }
    };

    public void refresh() {
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("version", "1");
        map.put("status", "1");

        // The reply goes to refreshHandler, which replaces the list.
        HttpCom.POST(refreshHandler, "http://games.example/app.php/Server/get_lists_today", map, false);
    }

    private void loadMore() {
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("version", "1");
        map.put("status", "1");

        // The same request as refresh, but routed to loadMoreHandler, which appends.
        HttpCom.POST(loadMoreHandler, "http://games.example/app.php/Server/get_lists_today", map, false);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint schedules a load, 100 ms later. The task runs on the Timer's
        // thread, not the main thread; it clears firstLoad, calls refresh, then cancels the timer
        // so its thread ends.
        if (isVisibleToUser && firstLoad) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    firstLoad = false;
                    refresh();
                    timer.cancel();
                }
            }, 100);
        }
    }
}
