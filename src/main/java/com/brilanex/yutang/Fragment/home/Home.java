/*
 * Builds the home screen: a banner carousel, a horizontal game strip and four game lists that
 * share one area, with one list visible at a time. Each list is loaded over HTTP through
 * HttpCom.POST and rendered by its own Handler field; the handlers treat msg.what == 1 as a reply
 * and parse msg.obj. Each list keeps a page counter and a backing ArrayList: first-page handlers
 * clear and refill the list, load-more handlers append to it, and the item click listeners index
 * into it. Clicking a tab swaps which list is shown and rebinds the SpringView listener, so
 * pull-to-refresh and load-more act on the visible list. onResume and onPause register and
 * unregister the list adapters as a pair.
 */
package com.brilanex.yutang.Fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.TopTu;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ClassificationActivit;
import com.brilanex.yutang.activity.four.DiscountZoneActivity;
import com.brilanex.yutang.activity.four.GameDetActivity;
import com.brilanex.yutang.activity.four.GameShareActivity;
import com.brilanex.yutang.activity.four.H5PtbChongActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.MyShareActivity;
import com.brilanex.yutang.activity.four.RankingActivity;
import com.brilanex.yutang.activity.four.SearchActivity;
import com.brilanex.yutang.activity.four.StartServerActivity;
import com.brilanex.yutang.activity.four.WebGuanWangActivity;
import com.brilanex.yutang.adapter.HomeGameAdapter4;
import com.brilanex.yutang.adapter.HomeGameListAdapter;
import com.brilanex.yutang.adapter.QualityAdapter;
import com.brilanex.yutang.dialog.PromoDialog;
import com.brilanex.yutang.manager.DownloadCountListener;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.view.NotifyingScrollView;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.callback.IntCallback;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.FlashView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.x;

/**
 * Implements DownloadCountListener. onPause removes this fragment from DownloadManager's progress
 * listeners, and the onDownloadingCountChanged callback below has an empty body.
 */
public class Home extends Fragment implements DownloadCountListener {

    private QualityAdapter qualityAdapter;
    private LinearLayout invitationLayout;
    private ListView tuijianListView;
    private ListView remenListView;
    private ListView xinyouListView;
    private ListView btListView;
    private RecyclerView gamesRecycler;
    private HomeGameAdapter4 remenAdapter;
    private HomeGameAdapter4 xinyouAdapter;
    private HomeGameAdapter4 tuijianAdapter;
    private HomeGameListAdapter btAdapter;
    private TextView remenTab;
    private TextView xinyouTab;
    private TextView tuijianTab;
    private TextView btTab;
    /**
     * Each of these holds only the most recently parsed reply page for its list, and is
     * overwritten by both the first-page handler and the load-more handler.
     */
    private List<AppInfo> remenItems;
    private List<AppInfo> xinyouItems;
    private List<AppInfo> tuijianItems;
    private List<AppInfo> djjItems;
    private SpringView springView;
    /**
     * Static, so every Home instance shares this field; it points at the view found by the latest
     * bindViews call.
     */
    public static TextView downloadCountView;
    private TextView searchText;
    private RelativeLayout topBar;
    private FlashView flashView;
    private LinearLayout rechargeLayout;
    private LinearLayout classifyButton;
    private LinearLayout rankButton;
    private LinearLayout serverOpenButton;
    private List<TopTu> topTus;
    private View rootView;
    private Drawable topBarBackground;
    /**
     * Set from the about_us_h5 reply by adHandler; the value "1" makes it show a PromoDialog.
     */
    public String adStatus;
    /**
     * Cumulative rows for each list. They are passed to the adapters and also indexed by the item
     * click listeners, so a click position maps to the same entry the adapter was given.
     * First-page replies clear and refill these lists, and load-more replies append to them.
     */
    ArrayList<AppInfo> xinyouData = new ArrayList<>();
    ArrayList<AppInfo> remenData = new ArrayList<>();
    ArrayList<AppInfo> tuijianData = new ArrayList<>();
    private int page = 1;
    /**
     * Page numbers sent as "p". The load methods reset them to 1, and the load-more methods
     * increment them before sending, so the first load-more asks for page 2.
     */
    private int btPage = 1;
    private int remenPage = 1;
    private int xinyouPage = 1;
    private int tuijianPage = 1;
    private int[] pullIcons = {R.drawable.mt_pull, R.drawable.mt_pull01, R.drawable.mt_pull02, R.drawable.mt_pull03, R.drawable.mt_pull04, R.drawable.mt_pull05};

    private int[] refreshIcons = {R.drawable.mt_refreshing01, R.drawable.mt_refreshing02, R.drawable.mt_refreshing03, R.drawable.mt_refreshing04, R.drawable.mt_refreshing05, R.drawable.mt_refreshing06};

    private int[] loadingIcons = {R.drawable.mt_loading01, R.drawable.mt_loading02};
    ArrayList<AppInfo> btData = new ArrayList<>();


    /**
     * Runs the first-page requests on every call: ad status, banner, recommend codes 1, 2, 3 and
     * 5, and the type-2 list. Their replies arrive asynchronously and in no fixed order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so a recreated fragment view reuses the same
        // hierarchy instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
        }
        // A View can have only one parent, and adding one that already has a parent throws
        // IllegalStateException. The cached root is therefore detached from its previous container
        // before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        bindViews(rootView);
        // Marks the tuijian tab as selected, which matches the SpringView listener set in
        // bindViews: that listener refreshes recommend 1 and loads more tuijian pages.
        tuijianTab.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loadBanner();
        Map<String, String> map = new HashMap<>();
        // Sends an empty parameter map. adHandler parses the reply and may show a promotional
        // dialog.
        HttpCom.POST(adHandler, "http://api.example/app.php/Base/about_us_h5", map, false);
        // Codes 1, 2 and 3 fill the tuijian, remen and xinyou lists and reset their page counters.
        // Code 5 goes to a different endpoint that fills the horizontal strip.
        loadRankList(1);
        loadRankList(2);
        loadRankList(3);
        loadRankList(5);
        loadBtGames();
        Logger.d("Home", "测试是否进入此fragment");
        return rootView;
    }

    /**
     * Restarts the type-2 list at page 1. btHandler then replaces the contents of btData rather
     * than appending to it.
     */
    private void loadBtGames() {
        Map<String, String> param = new HashMap<>();
        btPage = 1;
        param.put("type", "2");
        param.put("version", "1");
        param.put("p", btPage + "");
        HttpCom.POST(btHandler, "http://api.example/app.php/Game/get_game_lists_by_type", param, false);
    }

    /**
     * btPage advances before the request is sent, whatever the reply turns out to be; only
     * loadBtGames sets it back to 1. btMoreHandler appends the reply to btData.
     */
    private void loadMoreBtGames() {
        Map<String, String> param = new HashMap<>();
        btPage = btPage + 1;
        param.put("type", "2");
        param.put("version", "1");
        param.put("p", btPage + "");
        HttpCom.POST(btMoreHandler, "http://api.example/app.php/Game/get_game_lists_by_type", param, false);
    }

    /**
     * num is sent as "recommend" and the tab passes 3. xinyouPage is pre-incremented, so after a
     * refresh the first call requests page 2, and xinyouMoreHandler appends the result.
     */
    private void loadMoreXinyouRank(int num) {
        Map<String, String> param = new HashMap<>();
        xinyouPage = xinyouPage + 1;
        param.put("recommend", "" + num);
        param.put("version", "1");
        param.put("p", xinyouPage + "");
        HttpCom.POST(xinyouMoreHandler, "http://api.example/app.php/game/get_game_rank_lists", param, false);
    }

    /**
     * Same pattern as the xinyou load-more, using remenPage and remenMoreHandler; the remen tab
     * passes recommend 2.
     */
    private void loadMoreRemenRank(int num) {
        Map<String, String> param = new HashMap<>();
        remenPage = remenPage + 1;
        param.put("recommend", "" + num);
        param.put("version", "1");
        param.put("p", remenPage + "");
        HttpCom.POST(remenMoreHandler, "http://api.example/app.php/game/get_game_rank_lists", param, false);
    }

    /**
     * Same pattern using tuijianPage and tuijianMoreHandler. This is what the initial SpringView
     * listener calls, with recommend 1.
     */
    private void loadMoreTuijian(int num) {
        Map<String, String> param = new HashMap<>();
        tuijianPage = tuijianPage + 1;
        param.put("recommend", "" + num);
        param.put("version", "1");
        param.put("p", tuijianPage + "");
        HttpCom.POST(tuijianMoreHandler, "http://api.example/app.php/game/get_game_rank_lists", param, false);
    }

    /**
     * Runs on every onCreateView, even when rootView is reused. It creates new adapters and
     * listeners each time, and the adapters receive rows only when the handlers call setAppList or
     * setApps.
     */
    private void bindViews(View rootView) {
        searchText = (TextView) rootView.findViewById(R.id.search_text);
        searchText.setOnClickListener(tabClickListener);
        invitationLayout = (LinearLayout) rootView.findViewById(R.id.linearlatout_invitation);
        invitationLayout.setOnClickListener(tabClickListener);
        tuijianListView = (ListView) rootView.findViewById(R.id.game_listview);
        remenListView = (ListView) rootView.findViewById(R.id.remen_list);
        xinyouListView = (ListView) rootView.findViewById(R.id.xinyou_list);
        btListView = (ListView) rootView.findViewById(R.id.bt_list);

        //下拉刷新
        springView = (SpringView) rootView.findViewById(R.id.springview);
        // The DefaultHeader and DefaultFooter supply the pull-to-refresh and load-more indicators;
        // each handler calls onFinishFreshAndLoad to stop them.
        springView.setHeader(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
        springView.setFooter(new com.liaoinstan.springview.container.DefaultFooter(getActivity()));
        // This first listener serves the tuijian list. tabClickListener replaces it whenever one
        // of the four tabs is clicked.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadRankList(1);
                page = 1;
            }

            @Override
            public void onLoadmore() {
                loadMoreTuijian(1);
            }
        });

        btTab = (TextView) rootView.findViewById(R.id.bt);
        remenTab = (TextView) rootView.findViewById(R.id.remen);
        xinyouTab = (TextView) rootView.findViewById(R.id.xinyou);
        tuijianTab = (TextView) rootView.findViewById(R.id.tuijian);

        btTab.setOnClickListener(tabClickListener);
        remenTab.setOnClickListener(tabClickListener);
        xinyouTab.setOnClickListener(tabClickListener);
        tuijianTab.setOnClickListener(tabClickListener);

        gamesRecycler = (RecyclerView) rootView.findViewById(R.id.listView_jpyx);

        // The strip scrolls horizontally. Its adapter is set only in djjHandler, once the code 5
        // reply has been parsed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gamesRecycler.setLayoutManager(layoutManager);

        remenAdapter = new HomeGameAdapter4(getActivity(), "1");
        remenListView.setAdapter(remenAdapter);

        xinyouAdapter = new HomeGameAdapter4(getActivity(), "2");
        xinyouListView.setAdapter(xinyouAdapter);

        tuijianAdapter = new HomeGameAdapter4(getActivity(), "3");
        tuijianListView.setAdapter(tuijianAdapter);

        btAdapter = new HomeGameListAdapter(getActivity());
        btListView.setAdapter(btAdapter);

        // The handlers set these heights again with CommonUtils.setListViewHeightByChildren after
        // each data change.
        AppUtils2.setListViewHeight(tuijianListView);
        AppUtils2.setListViewHeight(remenListView);
        AppUtils2.setListViewHeight(xinyouListView);
        AppUtils2.setListViewHeight(btListView);

        topBar = (RelativeLayout) rootView.findViewById(R.id.top_bar);
        // getDrawable on a color resource yields a ColorDrawable. It starts at alpha 0, and
        // scrollListener raises the alpha in proportion to the scroll offset.
        topBarBackground = getResources().getDrawable(R.color.zi_lan);
        topBarBackground.setAlpha(0);

        downloadCountView = (TextView) rootView.findViewById(R.id.downloading_count);

        flashView = (FlashView) rootView.findViewById(R.id.flash_view);
        rechargeLayout = (LinearLayout) rootView.findViewById(R.id.chongzhi);
        classifyButton = (LinearLayout) rootView.findViewById(R.id.center_fenlei);
        rankButton = (LinearLayout) rootView.findViewById(R.id.center_pai_hang);
        serverOpenButton = (LinearLayout) rootView.findViewById(R.id.center_kai_fu);

        // Each list opens the detail screen for its own backing list. The recharge, classify, rank
        // and server buttons share tabClickListener, which dispatches by view id.
        tuijianListView.setOnItemClickListener(tuijianItemClickListener);
        remenListView.setOnItemClickListener(remenItemClickListener);
        xinyouListView.setOnItemClickListener(xinyouItemClickListener);
        btListView.setOnItemClickListener(btItemClickListener);
        flashView.setOnPageClickListener(bannerClickListener);
        rechargeLayout.setOnClickListener(tabClickListener);
        classifyButton.setOnClickListener(tabClickListener);
        rankButton.setOnClickListener(tabClickListener);
        serverOpenButton.setOnClickListener(tabClickListener);
    }

    /**
     * code is the page index reported by FlashView. bannerHandler builds the image URIs in topTus
     * order, so index i opens the guan link and title of topTus.get(i).
     */
    IntCallback bannerClickListener = new IntCallback() {
        @Override
        public void onCode(int code) {
            Intent intent = new Intent();
            intent.setClass(x.app(), WebGuanWangActivity.class);
            intent.putExtra("url", topTus.get(code).guan);
            intent.putExtra("name", topTus.get(code).title);
            startActivity(intent);
        }
    };

    // Fades the top bar background in as the content scrolls past its height
    private NotifyingScrollView.OnScrollChangedListener scrollListener = new NotifyingScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged2(ScrollView who, int l, int t, int oldl, int oldt) {
            // Clamps t to the range 0 to headerHeight, then scales it to 0–255. Example: with a
            // 200px bar, t = 50 gives 0.25 and alpha 63, and t of 200 or more gives 255. Before
            // layout the height is 0, so 0f/0 yields NaN, which casts to an alpha of 0.
            final int headerHeight = topBar.getHeight() ;
            final float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
            final int newAlpha = (int) (ratio * 255);
            topBarBackground.setAlpha(newAlpha);
        }
    };

    /**
     * One listener for all the clickable views, switched on view id. The intent made here already
     * targets RankingActivity and is used only by the relativeLayout_to_* cases, which add a
     * "type" extra; the other cases build their own intents.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), RankingActivity.class);
            switch (v.getId()) {
                // Each of the four tab cases does three things: it shows its list, styles the
                // tabs, and installs a new SpringView listener. After that, refresh reloads page 1
                // of the shown list and load-more appends its next page.
                case R.id.bt:
                    showOnlyListView(btListView, tuijianListView, remenListView, xinyouListView);
                    highlightTab(btTab, xinyouTab, remenTab, tuijianTab);
                    springView.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            loadBtGames();
                            page = 1;
                        }

                        @Override
                        public void onLoadmore() {
                            loadMoreBtGames();
                        }
                    });
                    break;
                // The remen tab uses recommend 2, both for refresh through loadRankList and for
                // its load-more requests.
                case R.id.remen:
                    showOnlyListView(remenListView, xinyouListView, tuijianListView, btListView);
                    highlightTab(remenTab, tuijianTab, xinyouTab, btTab);
                    springView.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            loadRankList(2);
                            page = 1;
                        }

                        @Override
                        public void onLoadmore() {
                            loadMoreRemenRank(2);
                        }
                    });
                    break;
                // The xinyou tab uses recommend 3.
                case R.id.xinyou:
                    showOnlyListView(xinyouListView, tuijianListView, remenListView, btListView);
                    highlightTab(xinyouTab, remenTab, tuijianTab, btTab);
                    springView.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            loadRankList(3);
                            page = 1;
                        }

                        @Override
                        public void onLoadmore() {
                            loadMoreXinyouRank(3);
                        }
                    });
                    break;
                // The tuijian tab restores the same behavior the initial listener in bindViews
                // had.
                case R.id.tuijian:
                    showOnlyListView(tuijianListView, remenListView, xinyouListView, btListView);
                    highlightTab(tuijianTab, remenTab, xinyouTab, btTab);
                    springView.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            loadRankList(1);
                            page = 1;
                        }

                        @Override
                        public void onLoadmore() {
                            loadMoreTuijian(1);
                        }
                    });
                    break;

                // Replaces the prebuilt RankingActivity intent with one for DiscountZoneActivity.
                case R.id.zhekou:
                    intent = new Intent(getActivity(), DiscountZoneActivity.class);
                    startActivity(intent);
                    break;
                // Cases 364 to 375 reuse the prebuilt RankingActivity intent and differ only in
                // the "type" extra: 1, 2 or 3.
                case R.id.relativeLayout_to_jinpin:
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.relativeLayout_to_hot:
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case R.id.relativeLayout_to_yuijian:
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    break;
                // A null user info sends the user to the login screen; otherwise MyShareActivity
                // opens.
                case R.id.yaoqing:
                    if (AppUtils2.getUserInfo() == null) {
                        startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyShareActivity.class));
                    }
                    break;
                // Without user info, this shows a warning dialog instead of going straight to
                // login. Cancel just dismisses it, and confirm opens LoginAccountActivity through
                // the context before dismissing.
                case R.id.linearlatout_invitation:
                    if (AppUtils2.getUserInfo() != null) {
                        startActivity(new Intent(getActivity(), GameShareActivity.class));
                    } else {
                        SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText("Are you sure?").setContentText("请先登录APP账号").setCancelText("先等等").setConfirmText("去登录").showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        Intent intent = new Intent(getContext(), LoginAccountActivity.class);
                                        getContext().startActivity(intent);
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    break;
                // Follows the same login check as the yaoqing case, with H5PtbChongActivity as the
                // screen for a logged-in user.
                case R.id.chongzhi:
                    if (AppUtils2.getUserInfo() == null) {
                        startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), H5PtbChongActivity.class));
                    }
                    break;
                case R.id.center_fenlei:
                    startActivity(new Intent(getActivity(), ClassificationActivit.class));
                    break;
                case R.id.center_pai_hang:
                    startActivity(new Intent(getActivity(), RankingActivity.class));
                    break;
                case R.id.center_kai_fu:
                    startActivity(new Intent(getActivity(), StartServerActivity.class));
                    break;
                case R.id.search_text:
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                    break;
            }
        }
    };

    /**
     * GONE rather than INVISIBLE, so the hidden lists take no layout space and the shown list
     * fills the shared area.
     */
    private void showOnlyListView(ListView shownList, ListView hiddenList1, ListView hiddenList2, ListView hiddenList3) {
        shownList.setVisibility(View.VISIBLE);
        hiddenList1.setVisibility(View.GONE);
        hiddenList2.setVisibility(View.GONE);
        hiddenList3.setVisibility(View.GONE);
    }

    /**
     * setTextSize takes sp units here: 23 for the selected tab and 20 for the others.
     * Paint.setFlags replaces the entire flag set instead of adding one bit, so the selected tab
     * ends up with only the underline flag and the others with no flags at all.
     */
    private void highlightTab(TextView highlightedTab, TextView normalTab1, TextView normalTab2, TextView normalTab3) {
        highlightedTab.setTextColor(Color.parseColor("#ff5809"));
        normalTab1.setTextColor(Color.parseColor("#7b7b7b"));
        normalTab2.setTextColor(Color.parseColor("#7b7b7b"));
        normalTab3.setTextColor(Color.parseColor("#7b7b7b"));
        highlightedTab.setTextSize(23);
        normalTab1.setTextSize(20);
        normalTab2.setTextSize(20);
        normalTab3.setTextSize(20);
        highlightedTab.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        normalTab1.getPaint().setFlags(0);
        normalTab2.getPaint().setFlags(0);
        normalTab3.getPaint().setFlags(0);
    }

    /**
     * Maps a recommend code to its handler and resets that list's page counter. Code 5 calls the
     * get_djj_game endpoint and has no page counter, and any other code sends no request. These
     * first-page requests carry no "p" parameter, while the load-more methods send one.
     */
    private void loadRankList(int num) {
        Map<String, String> param = new HashMap<>();
        param.put("recommend", num + "");
        param.put("version", "1");
        switch (num) {
            case 1:
                tuijianPage = 1;
                HttpCom.POST(tuijianHandler, "http://api.example/app.php/game/get_game_rank_lists", param, false);
                break;
            case 2:
                remenPage = 1;
                HttpCom.POST(remenHandler, "http://api.example/app.php/game/get_game_rank_lists", param, false);
                break;
            case 3:
                xinyouPage = 1;
                HttpCom.POST(xinyouHandler, "http://api.example/app.php/game/get_game_rank_lists", param, false);
                break;
            case 5:
                HttpCom.POST(djjHandler, "http://api.example/app.php/game/get_djj_game", param, false);
                break;
        }
    }

    /**
     * Parses the reply only when msg.what is 1. A parsed value of "1" creates and shows a
     * PromoDialog for the host activity.
     */
    Handler adHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                adStatus = HttpUtils.DNSAdHome(msg.obj.toString());
                if(adStatus.equals("1")) {
                    PromoDialog promoDialog = new PromoDialog(Home.this.getActivity());
                    promoDialog.show();
                }
            }
        }
    };

    /**
     * onFinishFreshAndLoad runs first, so the refresh indicator stops whatever the outcome. A null
     * parse leaves the previous rows in place. Otherwise remenData is cleared and refilled in
     * place, so the list instance used by the click listener stays the same.
     */
    Handler remenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            if (msg.what == 1) {
                remenItems = HttpUtils.DNSGameListhome(msg.obj.toString());
                if (remenItems != null) {
                    remenData.clear();
                    remenData.addAll(remenItems);
                    remenAdapter.setAppList(remenData);
                    remenAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(remenListView);
                }
            }
        }
    };

    /**
     * Each reply creates a new QualityAdapter over djjItems and installs it on the horizontal
     * strip, replacing any earlier adapter.
     */
    Handler djjHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            if (msg.what == 1) {
                djjItems = HttpUtils.DNSDjjGame(msg.obj.toString());
                if (djjItems != null) {
                    qualityAdapter = new QualityAdapter(djjItems, getContext());
                    gamesRecycler.setAdapter(qualityAdapter);
                    qualityAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Same replace-in-place flow as remenHandler, applied to tuijianData and tuijianListView.
     */
    Handler tuijianHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            if (msg.what == 1) {
                tuijianItems = HttpUtils.DNSGameListhome(msg.obj.toString());
                if (tuijianItems != null) {
                    tuijianData.clear();
                    tuijianData.addAll(tuijianItems);
                    tuijianAdapter.setAppList(tuijianData);
                    tuijianAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(tuijianListView);
                }
            }
        }
    };

    /**
     * Same replace-in-place flow, applied to xinyouData and xinyouListView.
     */
    Handler xinyouHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            if (msg.what == 1) {
                xinyouItems = HttpUtils.DNSGameListhome(msg.obj.toString());
                if (xinyouItems != null) {
                    xinyouData.clear();
                    xinyouData.addAll(xinyouItems);
                    xinyouAdapter.setAppList(xinyouData);
                    xinyouAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(xinyouListView);
                }
            }
        }
    };

    /**
     * Uses the DNSGameList parser and the adapter's setApps instead of the rank-list parser.
     * Otherwise it follows the same clear-and-refill flow on btData.
     */
    Handler btHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            if (msg.what == 1) {
                ArrayList<AppInfo> mAppList = HttpUtils.DNSGameList(msg.obj.toString());
                if (mAppList != null) {
                    btData.clear();
                    btData.addAll(mAppList);
                    btAdapter.setApps(btData);
                    btAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(btListView);
                }
            }
        }
    };

    /**
     * Load-more handlers append to the cumulative list. A null or empty parse shows a toast
     * instead, and leaves xinyouPage at the value already advanced in loadMoreXinyouRank.
     */
    Handler xinyouMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            if (msg.what == 1) {
                xinyouItems = HttpUtils.DNSGameListhome(msg.obj.toString());
                if (xinyouItems != null && xinyouItems.size() != 0) {
                    xinyouData.addAll(xinyouItems);
                    xinyouAdapter.setAppList(xinyouData);
                    xinyouAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(xinyouListView);
                } else {
                    ToastUtil.showToast("已经到底了~");
                }
            }
        }
    };

    /**
     * Appends to remenData under the same rules as xinyouMoreHandler.
     */
    Handler remenMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            if (msg.what == 1) {
                remenItems = HttpUtils.DNSGameListhome(msg.obj.toString());
                if (remenItems != null && remenItems.size() != 0) {
                    remenData.addAll(remenItems);
                    remenAdapter.setAppList(remenData);
                    remenAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(remenListView);
                } else {
                    ToastUtil.showToast("已经到底了~");
                }
            }
        }
    };

    /**
     * Appends to tuijianData under the same rules; this is the handler behind the initial
     * load-more action.
     */
    Handler tuijianMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            if (msg.what == 1) {
                tuijianItems = HttpUtils.DNSGameListhome(msg.obj.toString());
                if (tuijianItems != null && tuijianItems.size() != 0) {
                    tuijianData.addAll(tuijianItems);
                    tuijianAdapter.setAppList(tuijianData);
                    tuijianAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(tuijianListView);
                } else {
                    ToastUtil.showToast("已经到底了~");
                }
            }
        }
    };

    /**
     * Uses DNSGameList for type-2 pages; a null or empty result shows the same toast as the rank
     * lists.
     */
    Handler btMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            if (msg.what == 1) {
                ArrayList<AppInfo> mAppList = HttpUtils.DNSGameList(msg.obj.toString());
                if (mAppList != null && mAppList.size() != 0) {
                    btData.addAll(mAppList);
                    btAdapter.setApps(btData);
                    btAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeightByChildren(btListView);
                } else {
                    ToastUtil.showToast("已经到底了~");
                }
            }
        }
    };

    /**
     * Collects the url of each TopTu in list order, so FlashView page i matches topTus index i for
     * bannerClickListener. A null parse only logs and leaves the carousel unchanged.
     */
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            super.handleMessage(msg);
            if (msg.what == 1) {
                topTus = HttpUtils.DNSTopTu(msg.obj.toString());
                if (topTus != null) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < topTus.size(); i++) {
                        urls.add(topTus.get(i).url);
                    }
                    flashView.setImageUris(urls);
                    flashView.setEffect(2);
                } else {
                    Logger.d("当前没有轮播图广告","true");
                }
            }
        }
    };

    /**
     * position is looked up in tuijianData, the same list passed to tuijianAdapter, and the game
     * id is sent to GameDetActivity as a String extra.
     */
    AdapterView.OnItemClickListener tuijianItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("id", tuijianData.get(position).id + "");
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Looks up position in remenData, the list bound to remenAdapter.
     */
    AdapterView.OnItemClickListener remenItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("id", remenData.get(position).id + "");
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Looks up position in xinyouData, the list bound to xinyouAdapter.
     */
    AdapterView.OnItemClickListener xinyouItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("id", xinyouData.get(position).id + "");
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Looks up position in btData, the list bound to btAdapter.
     */
    AdapterView.OnItemClickListener btItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("id", btData.get(position).id + "");
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Also passes is_djj as a String extra. The row is looked up in remenItems, the latest parsed
     * page, rather than in remenData.
     */
    AdapterView.OnItemClickListener remenDjjItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("id", remenItems.get(position).id + "");
            intent.putExtra("is_djj", remenItems.get(position).is_djj + "");
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Looks up position in xinyouData and passes both id and is_djj.
     */
    AdapterView.OnItemClickListener xinyouDjjItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("id", xinyouData.get(position).id + "");
            intent.putExtra("is_djj", xinyouData.get(position).is_djj + "");
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Looks up position in tuijianItems, the latest parsed page, and passes both id and is_djj.
     */
    AdapterView.OnItemClickListener tuijianDjjItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("id", tuijianItems.get(position).id + "");
            intent.putExtra("is_djj", tuijianItems.get(position).is_djj + "");
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    /**
     * The slider request takes no parameters. bannerHandler both fills the carousel and stops the
     * refresh indicator.
     */
    private void loadBanner() {
        HashMap<String, String> map = new HashMap<>();
        HttpCom.POST(bannerHandler, "http://api.example/app.php/Adv/get_slider", map, false);
    }

    /**
     * The null checks cover an onResume that runs before bindViews has created the adapters. The
     * adapters are re-registered before super.onResume.
     */
    @Override
    public void onResume() {
        if (remenAdapter != null) {
            remenAdapter.register();
            remenAdapter.refreshHolders();
        }

        if (xinyouAdapter != null) {
            xinyouAdapter.register();
            xinyouAdapter.refreshHolders();
        }

        if (tuijianAdapter != null) {
            tuijianAdapter.register();
            tuijianAdapter.refreshHolders();
        }

        if (btAdapter != null) {
            btAdapter.register();
            btAdapter.releaseHolders();
        }

        super.onResume();
    }

    /**
     * Undoes onResume: the adapters are unregistered and this fragment is removed as a
     * DownloadManager progress listener while it is paused.
     */
    @Override
    public void onPause() {

        DownloadManager.getInstance().removeProgressListener(this);

        if (tuijianAdapter != null) {
            tuijianAdapter.unregister();
        }

        if (xinyouAdapter != null) {
            xinyouAdapter.unregister();
        }

        if (remenAdapter != null) {
            remenAdapter.unregister();
        }

        if (btAdapter != null) {
            btAdapter.unregister();
        }

        super.onPause();
    }

    @Override
    public void onDownloadingCountChanged(int count) {

    }

}
