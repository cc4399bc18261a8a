/*
 * Runs the H5 games screen: a banner carousel, a horizontal recommended strip, a vertical game
 * list inside a pull-to-refresh container, and a recent-game row for a logged-in user. initViews
 * wires the views and sends up to four POST requests. Each reply goes to its own Handler on the
 * main thread, which parses msg.obj when msg.what is 1 and updates the views. The vertical list
 * and its paging share the page counter and the allGames list: first-page loads reset page to 1
 * and replace allGames, while load-more raises page and appends. Pull-to-refresh repeats every
 * first-page request except the banners.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.TopTu;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.QualityAdapter1;
import com.brilanex.yutang.adapter.HtmlFiveGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mc.developmentkit.callback.IntCallback;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.FlashView;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;
import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.x;

public class HFiveActivity extends BaseFragmentActivity {
    private RecyclerView recyclerGames;
    private QualityAdapter1 qualityAdapter;
    private List<AppInfo> recommendList;
    @BindView(R.id.relativeLayout_to_recent)
    RelativeLayout relativeLayoutToRecent;
    @BindView(R.id.tu_recent)
    ImageView tu_recent;
    @BindView(R.id.tv_recent)
    TextView tv_recent;
    @BindView(R.id.recent_game)
    RelativeLayout recentGame;
    @BindView(R.id.start_game_recent)
    TextView startGameRecent;
    @BindView(R.id.floater)
    LinearLayout ll01;
    FloatingActionButton floatClick;
    @BindView(R.id.rlAddBill)
    RelativeLayout rlAddBill;
    private List<TopTu> topTuList;
    @BindView(R.id.view_search)
    RelativeLayout textView_Seach;
    HtmlFiveGameAdapter fiveAdapter;
    private ListView listViewFive;
    @BindView(R.id.springview)
    SpringView springview;
    /**
     * Page number sent under the key p. Every loadGameList call resets it to 1, and it is raised
     * by one before each loadNextPage request. For example, after the first load, two load-mores
     * ask for pages 2 and 3.
     */
    private int page = 1;
    private List<AppInfo> pageGames;
    /**
     * Backing list for the vertical list adapter. initHandler replaces its contents with page one,
     * and pageHandler appends later pages to it.
     */
    ArrayList<AppInfo> allGames = new ArrayList<>();
    private FlashView flashView;
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * Whether rlAddBill is shown. It starts false, so the first tap on floatClick reveals it.
     */
    Boolean expanded = false;
    @BindView(R.id.tou1)
    ImageView tou1;
    View.OnClickListener rankingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent();
            intent.setClass(HFiveActivity.this,RankingActivity.class);
            intent.putExtra("type",3);
            startActivity(intent);
        }
    };
    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent mainActivity = new Intent(HFiveActivity.this, FiveSearchActivity.class);
            startActivity(mainActivity);
        }
    };
    View.OnClickListener classifyClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(HFiveActivity.this, HClassificationActivit.class);
            startActivity(intent);
        }
    };
    /**
     * Flips expanded, shows or hides rlAddBill, and swaps the floating button icon so the icon
     * matches the current state.
     */
    View.OnClickListener toggleBillClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!expanded) {
                expanded = true;
                rlAddBill.setVisibility(View.VISIBLE);
                floatClick.setImageResource(R.drawable.h5ic_3);
            } else {
                expanded = false;
                rlAddBill.setVisibility(View.GONE);
                floatClick.setImageResource(R.drawable.h5ic_1);
            }
        }
    };

    @Override
    public void initViews() {
        setContentView(R.layout.activity_htmlfive);
        ButterKnife.bind(this);

        AppUtils2.setStatusBarHeight(this,tou1);

        recyclerGames = (RecyclerView) findViewById(R.id.listView_jpyx);
        // The recommended strip scrolls sideways, using a layout manager built with the
        // application context from AppUtils2.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(AppUtils2.getAppContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerGames.setLayoutManager(layoutManager1);
        ll01.setOnClickListener(classifyClickListener);

        // floatClick has no binding annotation and the binder never fills it, so it must be looked
        // up here before its listener is set.
        floatClick = findViewById(R.id.float_click);
        floatClick.setOnClickListener(toggleBillClickListener);
        // Looks up the same id the binder already put into textView_Seach, so the field keeps
        // pointing at the same view.
        textView_Seach = findViewById(R.id.view_search);
        textView_Seach.setOnClickListener(searchClickListener);

        flashView = (FlashView) findViewById(R.id.flash_view);
        flashView.setOnPageClickListener(bannerClickListener);

        // This local lookup uses the id bound to springview, so the settings here apply to the
        // view that the handlers later stop refreshing on.
        SpringView springView = (SpringView) findViewById(R.id.springview);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(refreshListener);
        springView.setHeader(new SpringHeaderView(this));
        springView.setFooter(new DefaultFooterView(this));

        // The two loadGameList calls hit the same endpoint with identical parameters. Flag 1
        // routes the reply to initHandler for the vertical list. Flag 2 routes it to
        // recommendHandler for the horizontal strip, which parses it with DNSGameList1 instead.
        loadBanners();
        loadGameList(1);
        loadGameList(2);


        loadRecentGame();
    }

    /**
     * Requests the recent game only when AppUtils2 returns a user, sending the account as
     * username; recentHandler then decides whether the row shows. Without a user, both recent-game
     * views are hidden straight away.
     */
    private void loadRecentGame() {
        if (AppUtils2.getUserInfo() != null) {
            String account = AppUtils2.getUserInfo().account;
            Map<String, String> map = new HashMap<>();
            map.put("username", account);
            OkHttp.httpPost(recentHandler, "http://h5.gamehub.example/api/get_h5_info.php", map);

        } else {
            Logger.d("用户没登录", "");
            relativeLayoutToRecent.setVisibility(View.GONE);
            recentGame.setVisibility(View.GONE);
        }
    }


    /**
     * flag picks the Handler that receives the response. A flag other than 1 or 2 sends nothing,
     * though page is still reset to 1.
     */
    private void loadGameList(int flag) {
        page = 1;
        Map<String, String> iidParam = new HashMap<>();
        iidParam.put("version","1");
        iidParam.put("p", "" + page);
        switch (flag) {
            case 1:
                HttpCom.POST(initHandler, "http://app.gamehub.example/app.php/Game/get_h5game_lists_by_type", iidParam, false);
                break;
            case 2:
                HttpCom.POST(recommendHandler, "http://app.gamehub.example/app.php/Game/get_h5game_lists_by_type", iidParam, false);
                break;
        }
    }

    /**
     * Raises page before building the request, so the parameter already carries the next page
     * number.
     */
    private void loadNextPage() {
        HashMap<String, String> iidParam = new HashMap<>();
        page += 1;
        iidParam.put("version","1");
        iidParam.put("p", "" + page);
        HttpCom.POST(pageHandler, "http://app.gamehub.example/app.php/Game/get_h5game_lists_by_type", iidParam, false);
    }


    /**
     * index is the clicked banner position. It matches topTuList because bannerHandler builds the
     * image list from topTuList in the same order. Opens WebGuanWangActivity with that entry's
     * guan as url and its title as name.
     */
    IntCallback bannerClickListener = new IntCallback() {
        @Override
        public void onCode(int index) {
            Intent intent = new Intent();
            intent.setClass(x.app(), WebGuanWangActivity.class);
            intent.putExtra("url", topTuList.get(index).guan);
            intent.putExtra("name", topTuList.get(index).title);
            startActivity(intent);

        }
    };


    /**
     * Handles load-more replies. The refresh and load indicator is stopped before msg.what is
     * checked, so it also stops when a request fails. A non-empty page is appended to allGames and
     * the whole list is shown again. A null or empty page only shows an end-of-list toast.
     */
    Handler pageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            if (msg.what == 1) {
                Logger.d("HFiveActivity", msg.obj.toString());
                pageGames = HttpUtils.DNSGameList(msg.obj.toString());
                if (pageGames != null && pageGames.size() != 0) {

                    allGames.addAll(pageGames);

                    showGameList(allGames);

                    // Must run after showGameList, because listViewFive is only looked up there.
                    CommonUtils.setListViewHeightByChildren(listViewFive);

                } else {
                    ToastUtil.showToast("已经到底了~");
                }
            }
        }
    };

    /**
     * Handles the recent-game reply. optString returns an empty string for a missing key, so a
     * reply without gname hides both recent-game views, and any other value shows them. A parse
     * exception is logged and leaves the views as they were.
     */
    Handler recentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Logger.d("HFiveActivity", msg.obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // gnamejc is captured as final for the start button's listener, which passes
                    // it to HGameWebActivity as the tag extra.
                    final String gname = jsonObject.optString("gnamejc");
                    String name = jsonObject.optString("gname");
                    String gico = jsonObject.optString("gico");

                    int shown = name.isEmpty() ? View.GONE : View.VISIBLE;
                    relativeLayoutToRecent.setVisibility(shown);
                    recentGame.setVisibility(shown);

                    tv_recent.setText(name);
                    // gico is a path that is appended to the H5 host.
                    CommonUtils.loadImage(tu_recent, "http://h5.gamehub.example" + gico);

                    startGameRecent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.putExtra("tag", "" + gname);
                            intent.setClass(HFiveActivity.this, HGameWebActivity.class);
                            startActivity(intent);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d("异常", e.toString());
                }
            }
        }
    };

    /**
     * Replaces the horizontal strip's adapter with a new one over the parsed list. It also stops
     * the refresh indicator, which initHandler does not, so during a pull-to-refresh this reply
     * ends the animation. A null parse leaves the old strip in place.
     */
    Handler recommendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            if (msg.what == 1) {
                recommendList = HttpUtils.DNSGameList1(msg.obj.toString());
                if (recommendList != null) {
                    qualityAdapter = new QualityAdapter1(recommendList, AppUtils2.getAppContext());
                    recyclerGames.setAdapter(qualityAdapter);
                    qualityAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Handles the first page of the vertical list. Any successful reply makes the SpringView
     * visible. A null parse keeps the previous allGames, which are still shown again. Other
     * msg.what values are ignored.
     */
    Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                pageGames = HttpUtils.DNSGameList(msg.obj.toString());


                springview.setVisibility(View.VISIBLE);
                if (pageGames != null) {
                    allGames.clear();
                    allGames.addAll(pageGames);
                }


                showGameList(allGames);

                CommonUtils.setListViewHeightByChildren(listViewFive);


            }
        }
    };


    /**
     * Pulling down reloads the first page of both lists and the recent game, while the banners
     * stay as loaded in initViews. Pulling up requests the next page into pageHandler.
     */
    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {

            loadGameList(1);
            loadGameList(2);
            loadRecentGame();
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };


    /**
     * msg.what 1 carries the banner JSON, and each TopTu's url becomes one carousel image in list
     * order. msg.what 2 shows a network-error toast. A null parse leaves the carousel unchanged.
     */
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    topTuList = HttpUtils.DNSTopTuFive(msg.obj.toString());
                    if (topTuList != null) {
                        ArrayList<String> imageUris = new ArrayList<>();
                        for (int i = 0; i < topTuList.size(); i++) {
                            imageUris.add(topTuList.get(i).url);
                        }

                        flashView.setImageUris(imageUris);

                        flashView.setEffect(2);

                    } else {
                        Logger.d("当前没有轮播图广告", "true");
                    }

                    break;

                case 2:
                    ToastUtil.showToast("网络异常HFiveActivity");

                    break;
            }

        }
    };


    /**
     * Sends an empty parameter map; bannerHandler handles the reply.
     */
    private void loadBanners() {
        HashMap<String, String> iidParam = new HashMap<>();
        HttpCom.POST(bannerHandler, "http://app.gamehub.example/app.php/Adv/get_slider_five", iidParam, false);

    }

    /**
     * Builds a fresh adapter over gameList on each call and looks up listViewFive here, so code
     * that touches listViewFive must run after the first call. Because callers pass allGames,
     * later appends go into the same list the adapter is given.
     */
    public void showGameList(List<AppInfo> gameList) {
        fiveAdapter = new HtmlFiveGameAdapter(this, R.layout.htmlfive_list_item, gameList);
        listViewFive = (ListView) findViewById(R.id.listView_five);
        listViewFive.setAdapter(fiveAdapter);
        fiveAdapter.notifyDataSetChanged();


    }

    /**
     * The binder wires this to the back view; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
