/*
 * Shows a pull-to-refresh list of the newest games, requested with recommend set to 3, and opens a
 * game detail screen on tap. The first time the fragment becomes visible, a delayed refreshData
 * runs. After that, pulls call refreshData or loadMore, each answered by its own Handler. Both
 * handlers write into gameList, the list given to the adapter and indexed by clicks. page is
 * shared by the request methods and the load-more handler, and content is passed to releaseView
 * when the view is torn down.
 */
package com.brilanex.yutang.Fragment.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.RecommendGameAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.weldatra.paysdk.common.Logger;
import com.weldatra.paysdk.common.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 页面描述：最新游戏Fragment
 **/
public class NewGameFragment extends BaseFragment {

    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.content)
    LinearLayout content;

    private RecommendGameAdapter adapter;
    private List<AppInfo> gameList = new ArrayList<>();
    /**
     * Page of the last load-more request. refreshData sets it to 1 without sending it, so the
     * first pull up asks for page 2.
     */
    private int page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_game, null);
        // initView must follow binding because it configures springView and listView, which are
        // null until then.
        ButterKnife.bind(this, view);
        initView();
        Logger.d("NewGameFragment", "进入此fragment");
        return view;
    }


    private void initView() {
        adapter = new RecommendGameAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        AppUtils2.setListViewHeight(listView);
        springView.setHeader(new SpringHeaderView(getActivity()));
        springView.setFooter(new DefaultFooterView(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }


    /**
     * position indexes gameList directly because the adapter shows that same list; the id is sent
     * as a string.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
            intent.putExtra("id", "" + gameList.get(position).id);
            intent.putExtra("category", gameList.get(position).category);
            startActivity(intent);
            AppUtils2.enterFromRight(getActivity());
        }
    };


    /**
     * The refresh request carries only recommend and version and no p value; refreshHandler
     * replaces the rows with the reply.
     */
    private void refreshData() {
        page = 1;
        Map<String, String> loadParam = new HashMap<>();
        loadParam.put("recommend", "3");
        loadParam.put("version", "1");
        HttpCom.POST(refreshHandler, "http://api.example/app.php/game/get_game_rank_lists", loadParam, false);
    }


    /**
     * page is raised before sending; loadMoreHandler lowers it again when the reply fails or
     * brings no rows.
     */
    private void loadMore() {
        page++;
        HashMap<String, String> loadParam = new HashMap<>();
        loadParam.put("recommend", "3");
        loadParam.put("version", "1");
        loadParam.put("p", "" + page);
        HttpCom.POST(loadMoreHandler, "http://api.example/app.php/game/get_game_rank_lists", loadParam, false);
    }

    Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Ends the header and footer animation before the reply is inspected, so it stops on
            // every outcome.
            springView.finishRefreshAndLoad();
            if (msg.what == 1) {
                List<AppInfo> list = HttpUtils.DNSGameListhome(msg.obj.toString());
                if (list != null && list.size() != 0) {
                    // Clearing and refilling keeps the instance the adapter holds; a null or empty
                    // result keeps the old rows and shows a toast.
                    gameList.clear();
                    gameList.addAll(list);
                    adapter.setGames(gameList);
                    adapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(listView);
                } else {
                    ToastUtil.showMessage(getContext(), "暂时还没有数据");
                }
            }
        }
    };


    Handler loadMoreHandler = new Handler() {
        public void handleMessage(Message msg) {
            springView.finishRefreshAndLoad();
            if (msg.what == 1) {
                List<AppInfo> list = HttpUtils.DNSGameListhome(msg.obj.toString());
                if (list != null && list.size() != 0) {
                    // Appends the new page after the rows already shown.
                    gameList.addAll(list);
                    adapter.setGames(gameList);
                    adapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(listView);
                } else {
                    // An empty page also undoes the increment: after reaching the end at page 4,
                    // the counter returns to 3 and each later pull asks for page 4 again.
                    page--;
                    ToastUtil.showMessage(getContext(), "已经到底了");
                }
            } else {
                // A reply other than what == 1 undoes the increment, so the same page is requested
                // on the next pull.
                page--;
            }
        }
    };

    private boolean firstLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 首次可见时延迟加载数据
        if (isVisibleToUser&&firstLoad) {
            final Timer timer = new Timer();
            // Runs once after 100 ms. Cancelling the timer inside run lets its thread end, and
            // clearing firstLoad keeps later visibility changes from loading again.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    firstLoad = false;
                    refreshData();
                }
            }, 100);
        }
    }

    /**
     * Hands the content root to the base class's releaseView after the fragment's view has been
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseView(content);
    }
}
