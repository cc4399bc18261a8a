/*
 * Shows a game ranking: the first three entries fill three header cards with icon, name and action
 * button, and the full ranking goes to a list adapter. loadRank fetches page 1 and replaces the
 * data, while loadMore fetches the next page and appends it, and both go through Handlers that
 * also stop the spring view's refresh animation. Each header button's label follows the app's
 * download status and is refreshed through the DownloadManager observer while the fragment is
 * resumed. Clicks start, pause, install, open or resume downloads, and a fresh download first asks
 * the server for a URL.
 */
package com.brilanex.yutang.Fragment;

import android.content.Intent;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.GameDetActivity;
import com.brilanex.yutang.adapter.PaihangAdapter;
import com.brilanex.yutang.manager.AppInfoListener;
import com.brilanex.yutang.manager.DownloadManager;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.mc.developmentkit.views.SpringView;

import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 排行榜页面
 */
public class PaiHangFragment extends Fragment implements AppInfoListener {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.dowm1)
    TextView dowm1;
    @BindView(R.id.twe)
    LinearLayout twe;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.dowm2)
    TextView dowm2;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.dowm3)
    TextView dowm3;

    /**
     * The ranking category read from the "key" argument and sent as the "recommend" parameter of
     * every request.
     */
    private String recommend;
    private PaihangAdapter adapter;
    /**
     * The page last requested; it starts at 1, goes up on load-more and goes back down when a
     * load-more request fails.
     */
    private int page = 1;
    private DbManager dbManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paihang, null);
        // getArguments must hold a "key" string, or recommend stays null and is sent as such.
        recommend = getArguments().getString("key");
        ButterKnife.bind(this, view);
        initList();
        loadRank();
        return view;
    }

    private void loadRank() {
        HashMap<String, String> map = new HashMap<>();
        // A refresh always restarts paging at 1, so a later load-more asks for page 2.
        page = 1;
        map.put("recommend", recommend);
        map.put("version", "1");
        map.put("p", page + "");
        HttpCom.POST(rankHandler, "http://games.example/app.php/game/get_game_rank_lists", map, false);
    }

    private void initList() {
        adapter = new PaihangAdapter(getActivity());
        listview.setAdapter(adapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(refreshListener);
        springview.setHeader(new SpringHeaderView(getActivity()));
        springview.setFooter(new DefaultFooterView(getActivity()));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List row p is mapped to ranking index p + 3, so row 0 opens the fourth entry;
                // the first three are opened from the header cards.
                AppInfo app = adapter.getAppList().get(position + 3);
                openDetail(app.id);
            }
        });
    }

    SpringView.OnRefreshListener refreshListener = new SpringView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadRank();
        }

        @Override
        public void onLoadMore() {
            loadMore();
        }
    };
    
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        page++;
        map.put("recommend", recommend);
        map.put("version", "1");
        map.put("p", page + "");
        HttpCom.POST(loadMoreHandler, "http://games.example/app.php/game/get_game_rank_lists", map, false);
    }

    /**
     * Shared by both handlers: a refresh clears and refills it, a load-more appends to it, and all
     * index-based lookups read from it.
     */
    ArrayList<AppInfo> rankList = new ArrayList<AppInfo>();
    Handler rankHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The animation is stopped first so it ends whether the request succeeded or failed.
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> newRankList = HttpUtils.DNSGameList(msg.obj.toString());
                    // An empty or unparseable first page hides the list and shows the error layout
                    // instead of keeping old rows.
                    if (newRankList == null || newRankList.size() == 0) {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未请求到数据");
                    } else {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // The list is cleared before adding, so repeated refreshes never duplicate
                        // entries.
                        rankList.clear();
                        rankList.addAll(newRankList);
                        refreshTopThree();
                        adapter.setAppList(rankList);
                        CommonUtils.setListViewHeightByChildren(listview);
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常(排行榜)");
                    break;
            }
        }
    };

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> newRankList = HttpUtils.DNSGameList(msg.obj.toString());
                    // An empty page means the end of the ranking; the toast tells the user, and
                    // page keeps the number that returned nothing.
                    if (newRankList != null && newRankList.size() != 0) {
                        rankList.addAll(newRankList);
                        refreshTopThree();
                        adapter.setAppList(rankList);
                        CommonUtils.setListViewHeightByChildren(listview);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // A failed request takes back the increment, so the next load-more asks for
                    // the same page again; for example, page 3 fails and page returns to 2.
                    page--;
                    break;
            }
        }
    };

    /**
     * With three or more entries all cards show; with fewer, the extra cards are hidden. An empty
     * list falls through every branch and leaves the cards as they were.
     */
    public void refreshTopThree() {
        if (rankList.size() >= 3) {
            one.setVisibility(View.VISIBLE);
            twe.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            showTopItem(getAppInfo(0), 1);
            showTopItem(getAppInfo(1), 2);
            showTopItem(getAppInfo(2), 3);
        } else if (rankList.size() == 2) {
            one.setVisibility(View.VISIBLE);
            twe.setVisibility(View.VISIBLE);
            three.setVisibility(View.GONE);
            showTopItem(getAppInfo(0), 1);
            showTopItem(getAppInfo(1), 2);
        } else if (rankList.size() == 1) {
            one.setVisibility(View.VISIBLE);
            twe.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            showTopItem(getAppInfo(0), 1);
        }
    }

    /**
     * Remembers which app fills each card so setButtonText can match later status updates to the
     * right button.
     */
    public void showTopItem(AppInfo app, int pos) {
        switch (pos) {
            case 1:
                CommonUtils.loadImage(icon1, app.iconurl);
                name1.setText(app.name);
                firstApp = app;
                updateButtonText(app);
                break;
            case 2:
                CommonUtils.loadImage(icon2, app.iconurl);
                name2.setText(app.name);
                secondApp = app;
                updateButtonText(app);
                break;
            case 3:
                CommonUtils.loadImage(icon3, app.iconurl);
                name3.setText(app.name);
                thirdApp = app;
                updateButtonText(app);
                break;
        }
    }

    /**
     * Returns the stored database record with the same id when one exists, otherwise the network
     * entry, so a saved download status is used; on a database error it returns null.
     */
    public AppInfo getAppInfo(int index) {
        try {
            AppInfo app = rankList.get(index);
            if (dbManager == null) {
                dbManager = DbHelper.getDb();
            }
            AppInfo loadApp = dbManager.findById(AppInfo.class, app.id);
            if (loadApp != null) return loadApp;
            return app;
        } catch (DbException e) {
            e.printStackTrace();
            Logger.d("数据库appInfo异常", e.toString());
            return null;
        }
    }
    /**
     * Blocks a second download-URL request until the first reply arrives; both outcomes below turn
     * it back on.
     */
    private boolean clickEnabled=true;
    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (url != null && !url.equals("")) {
                        // The app is looked up again by the index recorded at click time, so it
                        // must still sit at that position when the reply arrives.
                        AppInfo app = getAppInfo(clickedIndex);
                        app.url = url;
                        startDownload(app);
                    }
                    clickEnabled = true;
                    break;
                case 2:
                    clickEnabled = true;
                    break;
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Observing only between onResume and onPause means onAppInfoChanged does not fire while
        // the fragment is hidden.
        DownloadManager.getInstance().addObserver(this);
        if(adapter!=null){
            adapter.registerListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeObserver(this);
        if(adapter!=null){
            adapter.unregisterListener();
        }
    }


    /**
     * Records which header card started the current download-URL request, for use by
     * downloadHandler.
     */
    private int clickedIndex;
    @OnClick({R.id.one, R.id.twe, R.id.three, R.id.dowm1, R.id.dowm2, R.id.dowm3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one:
                // The card index is read straight from rankList, so these clicks assume the list
                // holds at least that many entries, as refreshTopThree ensures by hiding cards.
                openDetail(rankList.get(0).id);
                break;
            case R.id.twe:
                openDetail(rankList.get(1).id);
                break;
            case R.id.three:
                openDetail(rankList.get(2).id);
                break;
            case R.id.dowm1:
                AppInfo app1 = getAppInfo(0);
                clickedIndex = 0;
                handleAction(app1);
                break;
            case R.id.dowm2:
                AppInfo app2 = getAppInfo(1);
                clickedIndex = 1;
                handleAction(app2);
                break;
            case R.id.dowm3:
                AppInfo app3 = getAppInfo(2);
                clickedIndex = 2;
                handleAction(app3);
                break;
        }
    }

    public void openDetail(int id) {
        Intent intent = new Intent(getActivity(), GameDetActivity.class);
        intent.putExtra("id", id + "");
        getActivity().startActivity(intent);
    }

    /**
     * 根据按钮的状态来处理我的点击事件
     */
    public void handleAction(AppInfo app) {
        // Status 0 and 4 both ask the server for a download URL first, 6 resumes with the existing
        // app record, 2 pauses, 3 installs, 5 opens, and 1 does nothing.
        switch (app.btnStatus) {
            case 1:
                break;
            case 0:
                if(clickEnabled) {
                    clickEnabled=false;
                    AppUtils2.postDownloadStat(downloadHandler, app.id);
                }
                break;
            case 2:
                pauseDownload(app);
                break;
            case 3:
                installApp(app);
                break;
            case 5:
                openApp(app);
                break;
            case 4:
                if(clickEnabled){
                    clickEnabled=false;
                    AppUtils2.postDownloadStat(downloadHandler, app.id);
                }
                break;
            case 6:
                startDownload(app);
                break;

        }
    }


    /**
     * 开始下载
     */
    public void startDownload(AppInfo app) {
        DownloadManager.getInstance().startDownload(app);
    }

    /**
     * 停止下载
     */
    public void pauseDownload(AppInfo app) {
        DownloadManager.getInstance().pauseDownload(app);
    }

    /**
     * 安装应用
     */
    public void installApp(AppInfo app) {
        DownloadManager.getInstance().installApp(app);
    }

    /**
     * 打开应用
     */
    public void openApp(AppInfo app) {
        DownloadManager.getInstance().handleOpenApp(app);
    }

    private AppInfo firstApp,secondApp,thirdApp;
    /**
     * 根据app的状态来更新界面
     */
    public void updateButtonText(AppInfo app) {
        // The labels match the actions in handleAction: status 0 shows "下载", 4 shows "重试" and 6
        // shows "继续".
        switch (app.btnStatus) {
            case 1:
                setButtonText(app, "等待");
                break;
            case 0:
                setButtonText(app, "下载");
                break;
            case 2:
                // The percentage is rounded to the nearest whole number: progress 2 of size 3
                // gives 66.67 + 0.5, which truncates to 67.
                int rate = (int) (app.progress * 100.0f / app.zsize + 0.5f);
                setButtonText(app, rate + "%");
                break;
            case 3:
                setButtonText(app, "安装");
                break;
            case 5:
                setButtonText(app, "打开");
                break;
            case 4:
                setButtonText(app, "重试");
                break;
            case 6:
                setButtonText(app, "继续");
                break;
        }
    }

    /**
     * Compares by id against all three cards, so an app outside the top three changes nothing, and
     * an id held by more than one card updates each of them.
     */
    public void setButtonText(AppInfo app, String text) {
        if (firstApp != null && app.id == firstApp.id) {
            dowm1.setText(text);
        }
        if (secondApp != null && app.id == secondApp.id) {
            dowm2.setText(text);
        }
        if (thirdApp != null && app.id == thirdApp.id) {
            dowm3.setText(text);
        }
    }

    /**
     * Called by DownloadManager on each status or progress change of an observed app, which keeps
     * the header buttons current.
     */
    @Override
    public void onAppInfoChanged(DownloadManager manager, AppInfo app) {
        updateButtonText(app);
    }
}
