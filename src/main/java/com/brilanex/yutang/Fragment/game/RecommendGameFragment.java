/*
 * Shows a pull-to-refresh list of recommended games from a ranking endpoint. The first load waits
 * until the fragment becomes visible, and then a one-shot timer calls refreshGames after 100 ms.
 * Pulling down calls refreshGames again, and pulling up calls loadNextPage. refreshGames sends no
 * page number, and refreshHandler replaces the games list with its reply; loadNextPage bumps page,
 * and loadMoreHandler appends its reply. Both handlers end the SpringView animation and pass games
 * to the adapter, and a tap on a row opens the detail screen for the game at that position.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.RecommendGameAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.mc.developmentkit.views.SpringView;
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

public class RecommendGameFragment extends BaseFragment {
    private ListView listView;
    private RecommendGameAdapter adapter;
    private SpringView springView;
    private LinearLayout contentLayout;
    private View rootView;
    private List<AppInfo> games = new ArrayList<>();
    /**
     * Page last requested: refreshGames resets it to 1 and loadNextPage increments it before
     * sending, so after a refresh two pulls up send p=2 and then p=3.
     */
    private int page = 1;

    /**
     * Cleared by the timer task, so only the first visible moment starts a load; until then the
     * list stays empty.
     */
    private boolean needsInitialLoad = true;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommend_game,null);
        springView = (SpringView) rootView.findViewById(R.id.springview_recommend);
        listView = (ListView) rootView.findViewById(R.id.listview);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content);
        initViews();


        return rootView;
    }

    private void initViews() {
        adapter = new RecommendGameAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        springView.setHeader(new SpringHeaderView(getActivity()));
        springView.setFooter(new DefaultFooterView(getActivity()));

        // onRefresh() is wired to a full refresh and onLoadmore() to fetching the next page.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshGames();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            Intent intent = new Intent(getActivity(), GameDescribeActivity.class);

            // Position i indexes games, the list the handlers pass to adapter.setGames.
            intent.putExtra("id",""+games.get(i).id);
            intent.putExtra("category",games.get(i).category);
            startActivity(intent);
            AppUtils2.enterFromRight(getActivity());

        }
    };

    Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Called before msg.what is checked, so the refresh or load indicator stops for every
            // reply, failures included.
            springView.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameListhome(msg.obj.toString());
                    // Null and empty results both keep the current games and only show a toast.
                    if (list == null){
                        ToastUtil.showMessage(getContext(),"暂时还没有数据");
                    }else if (list.size()==0){
                        ToastUtil.showMessage(getContext(),"暂时还没有数据");
                    }else {
                        // Clearing before adding makes a refresh replace the list instead of
                        // growing it.
                        games.clear();
                        games.addAll(list);
                        adapter.setGames(games);
                        adapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightByChildren(listView);
                    }
                    break;
                case 2:
                    break;
                // Any other message code returns here without reaching the log call below.
                default:
                    return;
            }
            Logger.d("RecommendGameFragment","handleMessage: 网络错误");

        }
    };

    private void refreshGames(){
        page = 1;
        Map<String,String> map1 =new HashMap<>();
        map1.put("recommend","1");
        map1.put("version","1");
        HttpCom.POST(refreshHandler,"http://api.example/app.php/game/get_game_rank_lists",map1,false);
    }

    private void loadNextPage(){
        page ++;
        HashMap<String,String> map1 = new HashMap<>();
        map1.put("recommend","1");
        map1.put("version","1");
        map1.put("p",""+page);
        HttpCom.POST(loadMoreHandler,"http://api.example/app.php/game/get_game_rank_lists",map1,false);
    }

    Handler loadMoreHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Like refreshHandler, it stops the indicator first; only what == 1 is parsed, and
            // other codes end here.
            springView.onFinishFreshAndLoad();
            if (msg.what == 1){
                List<AppInfo> list = HttpUtils.DNSGameListhome(msg.obj.toString());
                // A null or empty result is treated as no further page: a toast is shown and games
                // is left as it is.
                if (list == null){
                    ToastUtil.showMessage(getContext(),"已经到底了");
                    return;
                }else if (list.size()==0){
                    ToastUtil.showMessage(getContext(),"已经到底了");
                    return;
                }
                // Appends the new page after the items already shown.
                games.addAll(list);
                adapter.setGames(games);
                adapter.notifyDataSetChanged();
                CommonUtils.setListViewHeightByChildren(listView);

            }

        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Runs only the first time the fragment becomes visible; later visibility changes skip
            // this block.
            if (needsInitialLoad){
                // A new Timer runs the task once after 100 ms, and the task cancels the timer so
                // its thread ends; refreshGames therefore runs on the timer thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        needsInitialLoad = false;
                        refreshGames();
                        timer.cancel();
                    }
                },100);


            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands the content layout to the base class's releaseView when the view is torn down.
        releaseView(contentLayout);
    }
}
