/*
 * Shows a pull-to-refresh list of H5 games fetched page by page over HTTP POST, and opens a detail
 * screen when a row is tapped. The first time the fragment becomes visible, a delayed refreshData
 * runs. After that, pulling down calls refreshData and pulling up calls loadMore, and each sends
 * the page number with its own Handler as the reply target. Both handlers parse the reply into
 * AppInfo items and write them into gameList, the same list given to the adapter and indexed by
 * the click listener, so rows and tap positions stay aligned. The page field is shared between the
 * two request methods and the load-more handler.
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
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.H5GameAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.CommonUtils;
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
 * 页面描述：h5游戏Fragment
 */
public class H5GameFragment extends BaseFragment {

    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.listview)
    ListView listView;

    private H5GameAdapter adapter;
    private View rootView;
    private List<AppInfo> gameList = new ArrayList<>();
    /**
     * Number of the last page requested. refreshData resets it to 1 and loadMore raises it before
     * sending, so after one refresh and two pulls up it is 3.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_h5game, null);
        // Fills the @BindView fields from the inflated layout; initView must run after this
        // because it uses springView and listView.
        ButterKnife.bind(this, rootView);
        initView();
        Logger.d("H5GameFragment", "进入此fragment");
        return rootView;
    }
    private void initView() {
        adapter = new H5GameAdapter(requireActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        AppUtils2.setListViewHeight(listView);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new com.liaoinstan.springview.container.DefaultFooter(getActivity()));
        // onRefresh() reloads from the first page and onLoadmore() fetches the next page. Each answers through its
        // own handler.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadmore() {
                loadMore();
            }
        });
    }

    /**
     * Opens the detail screen for the tapped row, passing id as a string plus tag and category.
     * position indexes gameList directly, which works because the adapter is always handed that
     * same list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
            intent.putExtra("id", "" + gameList.get(position).id);
            intent.putExtra("tag", gameList.get(position).tag);
            intent.putExtra("category", gameList.get(position).category);
            startActivity(intent);
            AppUtils2.enterFromRight(requireActivity());
        }
    };

    /**
     * Starts over from page 1; the reply goes to refreshHandler, which replaces the rows rather
     * than appending to them.
     */
    private void refreshData() {
        page = 1;
        Map<String, String> loadParam = new HashMap<>();
        loadParam.put("p", "" + page);
        HttpCom.POST(refreshHandler, "http://api.example/app.php/Game/get_h5game_lists_by_type", loadParam, false);
    }


    /**
     * page is raised before the request, so the request asks for the next page. If the reply is a
     * failure, loadMoreHandler lowers it again, so page 2 failing returns the counter to 1 and the
     * next pull sends 2 again.
     */
    private void loadMore() {
        HashMap<String, String> loadParam = new HashMap<>();
        page++;
        loadParam.put("p", "" + page);
        HttpCom.POST(loadMoreHandler, "http://api.example/app.php/Game/get_h5game_lists_by_type", loadParam, false);
    }

    private Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Ends the header and footer animation before looking at the reply, so it stops
            // whatever the outcome.
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A reply with what == 1 carries the response text in obj, which is parsed
                    // into games here.
                    List<AppInfo> newList = HttpUtils.DNSGameList(msg.obj.toString());
                    if (newList != null && newList.size() != 0) {
                        // Clearing and refilling keeps the list instance the adapter holds; a null
                        // or empty result leaves the old rows in place and only shows a toast.
                        gameList.clear();
                        gameList.addAll(newList);
                        adapter.setGames(gameList);
                        adapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightByChildren(listView);
                    } else {
                        ToastUtil.showMessage(getContext(), "暂时还没有数据");
                    }
                    break;
                case 2:
                    Logger.d("H5GameFragment", "handleMessage: 网络错误");
                    break;
            }
        }

        ;
    };

    private Handler loadMoreHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The spring view is released first here as well, so a failed or empty load-more also
            // stops the footer.
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<AppInfo> newList = HttpUtils.DNSGameList(msg.obj.toString());
                    if (newList != null && newList.size() != 0) {
                        // New rows are appended after the existing ones, keeping earlier pages on
                        // screen.
                        gameList.addAll(newList);
                        adapter.setGames(gameList);
                        adapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightByChildren(listView);
                    } else {
                        ToastUtil.showMessage(getContext(), "已经加载到底");
                    }
                    break;
                case 2:
                    // Undoes the increment made in loadMore, so the failed page is requested again
                    // on the next pull.
                    page--;
                    break;
            }
        }

        ;
    };

    /**
     * True until the first delayed refresh has run; it keeps later visibility changes from
     * triggering another automatic load.
     */
    private boolean firstLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 首次可见时延迟加载数据
        if (isVisibleToUser&&firstLoad) {
            final Timer timer = new Timer();
            // The task runs once after 100 ms. Cancelling the timer inside run lets its thread
            // end, and clearing firstLoad before refreshing stops a repeat load.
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
}
