/*
 * Shows a pull-to-refresh list of H5 games that open servers today, paged through POST1 requests
 * whose replies arrive in two Handlers. setKaifus is called once when the view is built; after
 * that the handlers change kaifuList in place and then notify the adapter. refresh sets page to 1
 * and replaces the list. loadMore advances page and appends, stepping page back on a network
 * error. The first refresh runs 100 ms after the fragment is first reported visible, and tapping a
 * row opens the H5 detail screen with that row's id, tag and category.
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
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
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

public class H5KaifuFragment extends BaseFragment {
    private List<Kaifu> kaifuList = new ArrayList<>();
    private boolean firstLoad = true;
    private View rootView;
    private KaifuAdapter3 adapter;
    private int page = 1;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_kaifu, null);
        ButterKnife.bind(this, rootView);
        adapter = new KaifuAdapter3(getActivity());
        // This is the only setKaifus call; later updates clear or extend kaifuList in place and
        // then call notifyDataSetChanged.
        adapter.setKaifus(kaifuList);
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
            Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
            // Extras are read from kaifuList at the clicked position, so the list order must match
            // the rows shown.
            intent.putExtra("id", "" + kaifuList.get(position).game_id);
            intent.putExtra("tag", kaifuList.get(position).tag);//标签
            intent.putExtra("category", kaifuList.get(position).category);//类型
            startActivity(intent);
            AppUtils2.enterFromRight(getActivity());
        }
    };

    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the pull animation first, for every message.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    //请求成功
                    List<Kaifu> data = HttpUtils.DNSClientKaifu(msg.obj.toString());
                    // A null parse keeps the current rows and only shows a toast.
                    if (data != null) {
                        kaifuList.clear();
                        kaifuList.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast("今日没有新开服游戏");
                    }
                    break;
                case 2:
                    Logger.d("H5KaifuFragment", "handleMessage: 网络错误");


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
                    List<Kaifu> data = HttpUtils.DNSClientKaifu(msg.obj.toString());
                    if (data != null) {
                        kaifuList.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty reply leaves page at its advanced value and tells the user the
                        // end of the list was reached.
                        ToastUtil.showToast("已经拉到底了");
                    }
                    break;
                case 2:
                    Logger.d("H5KaifuFragment", "handleMessage: 网络错误");
                    // Undoes loadMore's page++ so the same page is requested next time.
                    page--;

            }
        }
    };

    private void refresh() {
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("version", "" + 3);
        map.put("status", "1");

        // The reply goes to refreshHandler, which clears and refills kaifuList.
        HttpCom.POST1(refreshHandler, "http://games.example/app.php/Server/get_lists_today", map, false);
    }

    private void loadMore() {
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("version", "" + 3);
        map.put("status", "1");

        HttpCom.POST1(loadMoreHandler, "http://games.example/app.php/Server/get_lists_today", map, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint schedules a load, 100 ms later on the Timer's thread. The
        // task clears firstLoad, calls refresh, then cancels the timer; every other call only
        // logs.
        if (isVisibleToUser && firstLoad) {
            Logger.d("H5KaifuFragment", "此fragment显示");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    firstLoad = false;
                    refresh();
                    timer.cancel();
                }
            }, 100);
        }else {
            Logger.d("H5KaifuFragment", "此fragment不不不显示");
        }
    }
}
