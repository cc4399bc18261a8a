/*
 * Drives a featured-games screen. onCreateView binds the layout, sets up the list adapters and
 * pull-to-refresh, then sends one request per section: the banner, new games, weekly hot games and
 * six categories. Each request passes its own Handler. When what is 1, that Handler parses msg.obj
 * and fills a list field that an adapter already reads, then notifies the adapter. Pull-to-refresh
 * repeats the same nine requests. Item taps go through a(), which chooses H5GameDescribeActivity
 * or GameDescribeActivity from each item's tag. The "more" buttons write the shared
 * CategoryState.categoryId and check the RadioButton passed to the constructor.
 */
package com.brilanex.yutang.Fragment.game;

import android.annotation.SuppressLint;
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.CategoryState;
import com.brilanex.Tools.RoundedCornerTransform;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.TopTu;
import com.brilanex.yutang.R;
import com.brilanex.yutang.Fragment.ExampleDialogFragment;
import com.brilanex.yutang.model.DialogDataHolder;
import com.brilanex.yutang.activity.AnnouncementActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.VoucherGamesActivity;
import com.brilanex.yutang.activity.game.AppointmentActivity;
import com.brilanex.yutang.activity.game.CoupleRedPacketsActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.HotGameAdapter;
import com.brilanex.yutang.adapter.NewGameAdapter;
import com.brilanex.yutang.adapter.AppGameAdapter;
import com.brilanex.yutang.adapter.OwnedGameAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.CommonUtils;
import com.weldatra.paysdk.common.Logger;
import com.stx.xhb.xbanner.XBanner;
import com.zhpan.indicator.IndicatorView;

import http.HttpCom;
import http.HttpUtils;
import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精选页面
 */
public class SellectionGameFragment extends BaseFragment {


    /**
     * The seven ListViews below are each paired with one adapter and one click listener in
     * initAdapters. Each category list only changes when its Handler receives a non-empty parsed
     * result.
     */
    @BindView(R.id.listview_ip)
    ListView listview_ip;
    @BindView(R.id.listview_chuanqi)
    ListView listview_chuanqi;
    @BindView(R.id.listview_xianxia)
    ListView listview_xianxia;
    @BindView(R.id.listview_zhiye)
    ListView listview_zhiye;
    @BindView(R.id.listview_sanguo)
    ListView listview_sanguo;
    @BindView(R.id.listview_huihe)
    ListView listview_huihe;
    @BindView(R.id.listview_recommend)
    ListView listview_recommend;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.indicator_view)
    IndicatorView indicatorView;
    @BindView(R.id.mRecyclerView_hot)
    RecyclerView mRecyclerView_hot;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    /**
     * num0 to num4, kaifu1 to kaifu3, new_icon1 to new_icon3 and new_gamename1 to new_gamename3
     * are only bound here. The clicks on the new_gameid views are handled in onClick, which reads
     * positions 0 to 2 of hotGameList.
     */
    @BindView(R.id.ipNum0)
    TextView num0;
    @BindView(R.id.ipNum1)
    TextView num1;
    @BindView(R.id.ipNum2)
    TextView num2;
    @BindView(R.id.ipNum3)
    TextView num3;
    @BindView(R.id.ipNum4)
    TextView num4;
    @BindView(R.id.kyx)
    LinearLayout kyx;
    @BindView(R.id.kyx1)
    TextView kaifu1;
    @BindView(R.id.kyx2)
    TextView kaifu2;
    @BindView(R.id.kyx3)
    TextView kaifu3;
    @BindView(R.id.new_gameid1)
    ImageView new_icon1;
    @BindView(R.id.new_gameid2)
    ImageView new_icon2;
    @BindView(R.id.new_gameid3)
    ImageView new_icon3;
    @BindView(R.id.new_gamename1)
    TextView new_gamename1;
    @BindView(R.id.new_gamename2)
    TextView new_gamename2;
    @BindView(R.id.new_gamename3)
    TextView new_gamename3;
    @BindView(R.id.game_random)
    LinearLayout gameRandom;
    @BindView(R.id.recommend_describe)
    TextView recommend_describe;
    @BindView(R.id.recommend_discount)
    TextView recommend_discount;
    @BindView(R.id.recommend_icon)
    ImageView recommend_icon;
    @BindView(R.id.recommend_recommend_game_name)
    TextView recommend_recommend_game_name;
    /**
     * This is built once, in hotWeekHandler, and only while hotGameAdapter is still null. Later
     * weekly-hot responses reuse it, and it reports page changes through pageChangeListener.
     */
    private PagerGridLayoutManager pagerLayoutManager;

    /**
     * newGameAdapter is replaced on every loadNewGames call. hotGameAdapter is created once, on
     * the first weekly-hot success, and null is the signal that the pager has not been set up yet.
     */
    private NewGameAdapter newGameAdapter;
    private HotGameAdapter hotGameAdapter;
    /**
     * All six category adapters are the same OwnedGameAdapter type built with the same second
     * argument. Each receives its list through setGames inside its own Handler.
     */
    private OwnedGameAdapter ipAdapter, chuanqiAdapter, xianxiaAdapter, zhiyeAdapter, sanguoAdapter, huiheAdapter;
    private AppGameAdapter recommendAdapter;
    /**
     * This list object is never replaced, only cleared and refilled by newGameHandler. Any
     * NewGameAdapter built over it therefore sees each refresh without being rebuilt.
     */
    private List<AppInfo> newGameList = new ArrayList<>();
    /**
     * Holds the raw parsed result of the new-games request, so it stays null until the first
     * successful response. Besides feeding newGameList, onClick reads fixed positions 0 to 3 of it
     * for the new_game0 and new_gameid1-3 taps.
     */
    private List<AppInfo> hotGameList;
    /**
     * This is the same list instance that hotGameAdapter is built over. Because hotWeekHandler
     * only clears and adds to it, notifyDataSetChanged is enough after the first response. An
     * empty result leaves the previous items in place.
     */
    private ArrayList<AppInfo> hotWeekGameList = new ArrayList<>();
    /**
     * The category lists below follow one rule: they are replaced wholesale only on a non-empty
     * response, and the matching click listener indexes into them by the tapped row.
     */
    private List<AppInfo> ipGameList = new ArrayList<>();
    private List<AppInfo> chuanqiGameList = new ArrayList<>();
    private List<AppInfo> xianxiaGameList = new ArrayList<>();
    private List<AppInfo> zhiyeGameList = new ArrayList<>();
    private List<AppInfo> sanguoGameList = new ArrayList<>();
    private List<AppInfo> huiheGameList = new ArrayList<>();
    /**
     * recommendGameList is read by recommendClickListener, but none of the loads in this class
     * fill it.
     */
    private List<AppInfo> recommendGameList = new ArrayList<>();
    /**
     * topTuList and bannerUrls are parsed from the same banner response. The banner image loader
     * indexes bannerUrls and the banner click handler indexes topTuList, so the same position
     * refers to one slide in both lists.
     */
    private List<TopTu> topTuList;
    private List<String> bannerUrls;
    /**
     * Each value is sent as the "type" field of its category request. It is also written to
     * CategoryState.categoryId when that category's "more" button is pressed, so both places use
     * the same id.
     */
    private int ipType = 22, chuanqiType = 8, xianxiaType = 14, zhiyeType = 6, sanguoType = 4, huiheType = 13;
    /**
     * Set from the "return_code" field of the weekly-hot response, and only on the first
     * successful response.
     */
    private int columnCount = 0;

    /**
     * tabRadio and viewPager come from the two-argument constructor and are null when the
     * framework uses the no-argument one. The category "more" cases check tabRadio for null before
     * using it.
     */
    private RadioButton tabRadio;
    private ViewPager viewPager;
    /**
     * 指示器的页数
     */
    private int selectedPage = 0;
    /**
     * 当前页
     */
    private int currentPage = 0;

    /**
     * The PagerGridLayoutManager calls these callbacks as its page count or visible page changes,
     * and each one pushes the new value into indicatorView.
     */
    private PagerGridLayoutManager.PageListener pageChangeListener = new PagerGridLayoutManager.PageListener() {

        @Override
        public void onPageSizeChanged(int tab) {
            /**
             * 页数发生改变时回调, 更新分页指示器的页数
             */
            selectedPage = tab;
            // The slider colours are set again on every page-count change before the new page size
            // is applied. notifyDataChanged is needed for the indicator to redraw with both.
            indicatorView
                    .setSliderColor(getResources().getColor(R.color.zi_hui), getResources().getColor(R.color.deep_green))
                    .setPageSize(tab)
                    .notifyDataChanged();
        }

        @Override
        public void onPageSelect(int page) {
            /**
             * 选中的页发生改变时回调, 更新指示器的当前位置
             */
            currentPage = page;
            // Setting the position alone does not redraw the indicator; the notifyDataChanged on
            // the next line does.
            indicatorView.setCurrentPosition(page);
            indicatorView.notifyDataChanged();
        }
    };

    /**
     * Only what == 1 is handled, and a null or empty list shows no dialog, so any other outcome leaves the
     * screen unchanged.
     */
    Handler randomGameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what is the result code that OkHttp.httpGet posts back; the other Handlers in this
            // class treat 1 as success and 2 as a network error.
            if (msg.what == 1) {
                // The response body is converted to a DialogDataHolder with Gson, so the JSON
                // field names must match that class.
                DialogDataHolder dialogDataHolder = new Gson().fromJson(msg.obj.toString(), DialogDataHolder.class);
                if (dialogDataHolder.getList() != null && !dialogDataHolder.getList().isEmpty()) {
                    Logger.log("SellectionGameFragment", String.valueOf(dialogDataHolder.getList().size()));
                    // Math.random() is in [0, 1), so the index falls in 0 to size - 1 and every
                    // draw is in range.
                    int index = (int) (Math.random() * dialogDataHolder.getList().size());
                    // For example, with 5 cards, a random value of 0.73 gives (int)(0.73 * 5) = 3,
                    // so the fourth card is chosen.
                    DialogDataHolder.GameCardInfo params = dialogDataHolder.getList().get(index);
                    Logger.log("SellectionGameFragment", dialogDataHolder.getList().get(index).getName());
                    // The chosen card is passed to the dialog as its data, with the CUSTOM dialog
                    // type.
                    ExampleDialogFragment customDialogFragment = ExampleDialogFragment.newInstance(ExampleDialogFragment.DialogType.CUSTOM, params);
                    // The dialog is shown through getFragmentManager() under the tag "custom".
                    // Each successful response shows a new dialog.
                    customDialogFragment.show(getFragmentManager(), "custom");
                }

            }
        }
    };

    /**
     * This no-argument constructor leaves tabRadio and viewPager null.
     */
    public SellectionGameFragment() {

    }

    @SuppressLint("ValidFragment")
    public SellectionGameFragment(RadioButton tabRadio, ViewPager viewPager) {
        this.tabRadio = tabRadio;
        this.viewPager = viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so no container layout params are applied at
        // inflate time.
        View inflate = inflater.inflate(R.layout.fragment_sellection, null);
        // Binding must come before initAdapters, because that method calls setAdapter on the
        // injected ListViews and SpringView.
        ButterKnife.bind(this, inflate);
        // Adapters are created before any request is sent, so every category Handler finds its
        // adapter non-null when a response arrives.
        initAdapters();
        // The same nine loads are repeated in the SpringView onRefresh callback, so a change to
        // this list usually belongs in both places.
        loadBanner();
        loadNewGames();
        loadHotWeekGames();
        loadIpGames();
        loadChuanqiGames();
        loadXianxiaGames();
        loadZhiyeGames();
        loadSanguoGames();
        loadHuiheGames();

        return inflate;
    }

    /**
     * One method handles every tap in the layout, with a switch on the view id. Ids not listed in
     * this annotation never reach it.
     */
    @OnClick({R.id.kyx,R.id.game_random, R.id.ip_more, R.id.chuanqi_more, R.id.xianxia_more, R.id.zhiye_more, R.id.sanguo_more, R.id.huihe_more, R.id.recommend_more,
            R.id.new_game0, R.id.new_gameid1, R.id.new_gameid2, R.id.new_gameid3, R.id.sign, R.id.invite, R.id.task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kyx:
                startActivity(new Intent(getContext(), AnnouncementActivity.class));
                AppUtils2.enterFromRight(getActivity());
                break;
            case R.id.game_random:
                // The random-game button sends a GET request and leaves the rest to
                // randomGameHandler. Nothing is shown until the response arrives, and every tap
                // sends a new request.
                OkHttp.httpGet(randomGameHandler, "http://api.example/app.php/game/get_game_rank_lists?recommend=3&version=1");
                break;
            case R.id.ip_more:
                /**
                 * 进入游戏分类的IP
                 */
                if (tabRadio == null) break;
                // The category id is stored in the shared CategoryState before the tab is checked.
                // Whatever reacts to the tab change can then read the id that was just selected.
                CategoryState.categoryId = ipType;
                // Checking the RadioButton passed in by the host is what switches the visible tab.
                // The setText on the next line relabels that tab with the category name.
                tabRadio.setChecked(true);
                tabRadio.setText("IP");
                break;
            case R.id.chuanqi_more:
                /**
                 * 进入游戏分类的传奇
                 */
                if (tabRadio == null) break;
                CategoryState.categoryId = chuanqiType;
                tabRadio.setChecked(true);
                tabRadio.setText("传奇");
                break;
            case R.id.xianxia_more:
                /**
                 * 进入游戏分类的仙侠
                 */
                if (tabRadio == null) break;
                CategoryState.categoryId = xianxiaType;
                tabRadio.setChecked(true);
                tabRadio.setText("仙侠");
                break;
            case R.id.zhiye_more:
                /**
                 * 进入游戏分类的职业
                 */
                if (tabRadio == null) break;
                CategoryState.categoryId = zhiyeType;
                tabRadio.setChecked(true);
                tabRadio.setText("职业");
                break;
            case R.id.sanguo_more:
                /**
                 * 进入游戏分类的三国
                 */
                if (tabRadio == null) break;
                CategoryState.categoryId = sanguoType;
                tabRadio.setChecked(true);
                tabRadio.setText("三国");
                break;
            case R.id.huihe_more:
                /**
                 * 进入游戏分类的回合
                 */
                if (tabRadio == null) break;
                CategoryState.categoryId = huiheType;
                tabRadio.setChecked(true);
                tabRadio.setText("回合");
                break;
            // "More" in the recommended section jumps straight to pager page 4. The false argument
            // skips the scroll animation. This case does not check viewPager for null.
            case R.id.recommend_more:
                /**
                 * 进入推荐 游戏分类
                 */
                viewPager.setCurrentItem(4, false);
                break;
            case R.id.new_game0:
                // If hotGameList is still null or has fewer than four items, the get(3) call
                // throws. The catch then prints the stack trace, and the activity still starts
                // with no "id" or "tag" extras.
                Intent intent0 = new Intent(getActivity(), H5GameDescribeActivity.class);
                try {
                    // The empty-string prefix turns the id into a String extra; the "tag" extra on
                    // the next line is converted the same way.
                    intent0.putExtra("id", "" + hotGameList.get(3).id);
                    intent0.putExtra("tag", "" + hotGameList.get(3).tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent0);
                AppUtils2.enterFromRight(getActivity());
                break;
            case R.id.new_gameid1:
                // new_gameid1 to new_gameid3 open GameDescribeActivity with hotGameList positions
                // 0, 1 and 2. They never pass a tag, even when the item has one.
                Intent intent1 = new Intent(getActivity(), GameDescribeActivity.class);
                try {
                    intent1.putExtra("id", "" + hotGameList.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent1);
                AppUtils2.enterFromRight(getActivity());
                break;
            case R.id.new_gameid2:
                Intent intent2 = new Intent(getActivity(), GameDescribeActivity.class);
                try {
                    intent2.putExtra("id", "" + hotGameList.get(1).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent2);
                AppUtils2.enterFromRight(getActivity());
                break;
            case R.id.new_gameid3:
                Intent intent3 = new Intent(getActivity(), GameDescribeActivity.class);
                try {
                    intent3.putExtra("id", "" + hotGameList.get(2).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent3);
                AppUtils2.enterFromRight(getActivity());
                break;
            case R.id.sign:
                // sign and invite open their activities without any check. Only task depends on
                // whether user info is present.
                startActivity(new Intent(this.getActivity(), AppointmentActivity.class));
                AppUtils2.enterFromRight(getActivity());
                break;
            case R.id.invite:
                startActivity(new Intent(this.getActivity(), VoucherGamesActivity.class));
                AppUtils2.enterFromRight(getActivity());
                break;
            case R.id.task:
                // A non-null AppUtils2.getUserInfo() is the only check for a logged-in user. When
                // it is null, a prompt is shown instead of the activity.
                if (AppUtils2.getUserInfo() != null) {
                    startActivity(new Intent(this.getActivity(), CoupleRedPacketsActivity.class));
                    AppUtils2.enterFromRight(getActivity());
                } else {
                    // The cancel button only dismisses the dialog. The confirm button opens
                    // LoginAccountActivity and then dismisses, so the user has to tap task again
                    // after logging in.
                    new cn.pedant.SweetAlert.SweetAlertDialog(getContext(), 3)
                            .setTitleText("Are you sure?")
                            .setContentText("请先登录APP账号")
                            .setCancelText("先等等")
                            .setConfirmText("去登录")
                            .showCancelButton(true)
                            .setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                                    // The login screen is started through getContext() rather than
                                    // startActivity on the fragment, and it does not use the
                                    // enterFromRight transition that other navigation in this
                                    // class uses.
                                    getContext().startActivity(new Intent(getContext(), LoginAccountActivity.class));
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }

                break;
        }
    }

    //初始化View
    private void initAdapters() {
        // Each ListView gets its adapter and its item listener together. A listener passes the
        // tapped row position to a() with its own backing list, so adapter order and list order
        // must match.
        ipAdapter = new OwnedGameAdapter(getActivity(), 2);
        listview_ip.setAdapter(ipAdapter);
        listview_ip.setOnItemClickListener(ipClickListener);

        chuanqiAdapter = new OwnedGameAdapter(getActivity(), 2);
        listview_chuanqi.setAdapter(chuanqiAdapter);
        listview_chuanqi.setOnItemClickListener(chuanqiClickListener);

        xianxiaAdapter = new OwnedGameAdapter(getActivity(), 2);
        listview_xianxia.setAdapter(xianxiaAdapter);
        listview_xianxia.setOnItemClickListener(xianxiaClickListener);

        zhiyeAdapter = new OwnedGameAdapter(getActivity(), 2);
        listview_zhiye.setAdapter(zhiyeAdapter);
        listview_zhiye.setOnItemClickListener(zhiyeClickListener);

        sanguoAdapter = new OwnedGameAdapter(getActivity(), 2);
        listview_sanguo.setAdapter(sanguoAdapter);
        listview_sanguo.setOnItemClickListener(sanguoClickListener);

        huiheAdapter = new OwnedGameAdapter(getActivity(), 2);
        listview_huihe.setAdapter(huiheAdapter);
        listview_huihe.setOnItemClickListener(huiheClickListener);

        // The recommended list uses AppGameAdapter instead of OwnedGameAdapter. None of the loads
        // in this class fill recommendGameList.
        recommendAdapter = new AppGameAdapter(getActivity(), 2);
        listview_recommend.setAdapter(recommendAdapter);
        listview_recommend.setOnItemClickListener(recommendClickListener);
        /**
         * 下拉刷新
         */
        springView.setHeader(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
        // onRefresh reissues every section request. Each Handler then replaces only the sections
        // that come back non-empty, and onLoadmore is left with no action.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadBanner();
                loadNewGames();
                loadHotWeekGames();
                loadIpGames();
                loadChuanqiGames();
                loadXianxiaGames();
                loadZhiyeGames();
                loadSanguoGames();
                loadHuiheGames();
            }

            @Override
            public void onLoadmore() {
            }
        });

        // The hot-games RecyclerView is made focusable, including in touch mode.
        mRecyclerView_hot.setFocusable(true);
        mRecyclerView_hot.setFocusableInTouchMode(true);

    }

    /**
     * 获取Banner数据
     */
    private void loadBanner() {
        // The banner request sends an empty parameter map. Everything the banner needs is parsed
        // in bannerHandler.
        Map localMap = new HashMap();
        HttpCom.POST(bannerHandler, "http://api.example/app.php/Adv/get_slider_five", localMap, false);
    }

    //IP游戏列表请求
    private void loadIpGames() {
        // The six category loads differ only in the type value and the Handler. They all post to
        // the same endpoint with version "1".
        Map localMap = new HashMap();
        localMap.put("version", "1");
        // The type value is sent as a string, for example "22" for the IP category.
        localMap.put("type", "" + ipType);
        HttpCom.POST(ipGameHandler, "http://api.example/app.php/Game/new_get_game_lists_by_type", localMap, false);
    }

    //传奇游戏列表请求
    private void loadChuanqiGames() {
        Map localMap = new HashMap();
        localMap.put("version", "1");
        localMap.put("type", "" + chuanqiType);
        HttpCom.POST(chuanqiGameHandler, "http://api.example/app.php/Game/new_get_game_lists_by_type", localMap, false);
    }

    //仙侠游戏列表请求
    private void loadXianxiaGames() {
        Map localMap = new HashMap();
        localMap.put("version", "1");
        localMap.put("type", "" + xianxiaType);
        HttpCom.POST(xianxiaGameHandler, "http://api.example/app.php/Game/new_get_game_lists_by_type", localMap, false);
    }

    //职业游戏列表请求
    private void loadZhiyeGames() {
        Map localMap = new HashMap();
        localMap.put("version", "1");
        localMap.put("type", "" + zhiyeType);
        HttpCom.POST(zhiyeGameHandler, "http://api.example/app.php/Game/new_get_game_lists_by_type", localMap, false);
    }

    //三国游戏列表请求
    private void loadSanguoGames() {
        Map localMap = new HashMap();
        localMap.put("version", "1");
        localMap.put("type", "" + sanguoType);
        HttpCom.POST(sanguoGameHandler, "http://api.example/app.php/Game/new_get_game_lists_by_type", localMap, false);
    }

    //回合游戏列表请求
    private void loadHuiheGames() {
        Map localMap = new HashMap();
        localMap.put("version", "1");
        localMap.put("type", "" + huiheType);
        HttpCom.POST(huiheGameHandler, "http://api.example/app.php/Game/new_get_game_lists_by_type", localMap, false);
    }

    /**
     * 新游好评
     */
    private void loadNewGames() {
        // Every call builds a new horizontal layout manager and a new NewGameAdapter over the same
        // newGameList. On refresh, the list shows the old items until newGameHandler refills them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        newGameAdapter = new NewGameAdapter(newGameList);
        Map localMap = new HashMap();
        localMap.put("sdk_version", "1");
        // Only sdk_version is sent. The response is delivered to newGameHandler, which fills both
        // hotGameList and newGameList.
        HttpCom.POST(newGameHandler, "http://api.example/app.php/Game/get_new_games_recommend", localMap, false);
        mRecyclerView.setAdapter(newGameAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // The click listener goes on the new adapter each time, because the adapter itself is
        // replaced.
        newGameAdapter.setOnItemClickListener(newGameClickListener);
    }

    /**
     * 限时推荐折扣区  本周热门
     */
    private void loadHotWeekGames() {
        Map localMap = new HashMap();
        localMap.put("sdk_version", "1");
        // Weekly-hot results arrive in hotWeekHandler, which also builds the paging grid the first
        // time.
        HttpCom.POST(hotWeekHandler, "http://api.example/app.php/Game/get_hot_this_week_game", localMap, false);

    }

    //进入游戏
    private void a(List<AppInfo> gameList, int position) {
        // A non-empty tag sends the user to H5GameDescribeActivity with the tag attached. A null
        // tag also takes this branch, because "".equals(null) is false. Only an exact empty string
        // opens GameDescribeActivity.
        if (!"".equals(gameList.get(position).tag)) {
            Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
            // id is converted to a String extra. category is passed as it is on both branches.
            intent.putExtra("id", "" + gameList.get(position).id);
            intent.putExtra("tag", gameList.get(position).tag);
            intent.putExtra("category", gameList.get(position).category);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
            intent.putExtra("id", "" + gameList.get(position).id);
            intent.putExtra("category", gameList.get(position).category);
            startActivity(intent);
        }
        // The slide-in transition runs after either branch starts its activity.
        AppUtils2.enterFromRight(getActivity());
    }


    /**
     * 新游好评点击事件
     */
    private OnItemClickListener newGameClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position from BaseQuickAdapter is used directly as an index into newGameList,
            // which is the list that newGameAdapter was built over.
            a(newGameList, position);
        }
    };
    /**
     * IP item点击事件
     */
    private AdapterView.OnItemClickListener ipClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // ListView positions index ipGameList directly. The rows match because ipAdapter
            // received this same list through setGames.
            a(ipGameList, position);
        }
    };
    /**
     * 传奇 item点击事件
     */
    private AdapterView.OnItemClickListener chuanqiClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            a(chuanqiGameList, position);
        }
    };
    /**
     * 仙侠 item点击事件
     */
    private AdapterView.OnItemClickListener xianxiaClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            a(xianxiaGameList, position);
        }
    };
    /**
     * 职业 item点击事件
     */
    private AdapterView.OnItemClickListener zhiyeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            a(zhiyeGameList, position);
        }
    };
    /**
     * 三国 item点击事件
     */
    private AdapterView.OnItemClickListener sanguoClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            a(sanguoGameList, position);
        }
    };
    /**
     * 回合 item点击事件
     */
    private AdapterView.OnItemClickListener huiheClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            a(huiheGameList, position);
        }
    };
    /**
     * 推荐 item点击事件
     */
    private AdapterView.OnItemClickListener recommendClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            a(recommendGameList, position);
        }
    };
    /**
     * 本周热门点击事件
     */
    private OnItemClickListener hotGameClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The position indexes hotWeekGameList, the same list instance that hotGameAdapter was
            // built over.
            a(hotWeekGameList, position);

        }
    };
    //    获取IP游戏回调
    private Handler ipGameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the IP handler is described in detail; the chuanqi, xianxia, zhiye, sanguo and
            // huihe handlers below follow the same steps with their own list, adapter and
            // ListView.
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    // msg.obj holds the response text, and HttpUtils.DNSGameType turns it into
                    // AppInfo items. A null or empty result falls to the toast branch.
                    List<AppInfo> ipList = HttpUtils.DNSGameType(msg.obj.toString());
                    if (ipList != null && ipList.size() > 0) {
                        // The field list is cleared and refilled in place rather than replaced, so
                        // ipClickListener keeps indexing the same object the adapter shows.
                        ipGameList.clear();
                        ipGameList.addAll(ipList);
                        ipAdapter.setGames(ipGameList);
                        ipAdapter.notifyDataSetChanged();
                        // This runs after notifyDataSetChanged, so CommonUtils works on the
                        // updated rows of listview_ip.
                        CommonUtils.setListViewHeightByChildren(listview_ip);
                    } else {
                        // On an empty result, the old rows stay visible and only a toast is shown.
                        ToastUtil.showToast("暂时没有数据");
                    }

                    break;
                case 2://网络异常
                    // A network error is only logged. The list keeps whatever it showed before.
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;

                default:
                    break;
            }
        }
    };
    //    获取传奇游戏回调
    private Handler chuanqiGameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    // Same steps as the IP handler, writing to chuanqiGameList and chuanqiAdapter
                    // and then measuring listview_chuanqi.
                    List<AppInfo> chuanqiList = HttpUtils.DNSGameType(msg.obj.toString());
                    if (chuanqiList != null && chuanqiList.size() > 0) {
                        chuanqiGameList.clear();
                        chuanqiGameList.addAll(chuanqiList);
                        chuanqiAdapter.setGames(chuanqiGameList);
                        chuanqiAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightByChildren(listview_chuanqi);
                    } else {
                        ToastUtil.showToast("暂时没有数据");
                    }

                    break;
                case 2://网络异常
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;

                default:
                    break;
            }
        }
    };
    //    获取仙侠游戏回调
    private Handler xianxiaGameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    // Same steps as the IP handler, for the xianxia list and its adapter.
                    List<AppInfo> xianxiaList = HttpUtils.DNSGameType(msg.obj.toString());
                    if (xianxiaList != null && xianxiaList.size() > 0) {
                        xianxiaGameList.clear();
                        xianxiaGameList.addAll(xianxiaList);
                        xianxiaAdapter.setGames(xianxiaGameList);
                        xianxiaAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightByChildren(listview_xianxia);
                    } else {
                        ToastUtil.showToast("暂时没有数据");
                    }

                    break;
                case 2://网络异常
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;

                default:
                    break;
            }
        }
    };
    //    获取职业游戏回调
    private Handler zhiyeGameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    // Same steps as the IP handler, for the zhiye list and its adapter.
                    List<AppInfo> zhiyeList = HttpUtils.DNSGameType(msg.obj.toString());
                    if (zhiyeList != null && zhiyeList.size() > 0) {
                        zhiyeGameList.clear();
                        zhiyeGameList.addAll(zhiyeList);
                        zhiyeAdapter.setGames(zhiyeGameList);
                        zhiyeAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightByChildren(listview_zhiye);
                    } else {
                        ToastUtil.showToast("暂时没有数据");
                    }

                    break;
                case 2://网络异常
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;

                default:
                    break;
            }
        }
    };
    //    获取三国游戏回调
    private Handler sanguoGameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    // Same steps as the IP handler, for the sanguo list and its adapter.
                    List<AppInfo> sanguoList = HttpUtils.DNSGameType(msg.obj.toString());
                    if (sanguoList != null && sanguoList.size() > 0) {
                        sanguoGameList.clear();
                        sanguoGameList.addAll(sanguoList);
                        sanguoAdapter.setGames(sanguoGameList);
                        sanguoAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightByChildren(listview_sanguo);
                    } else {
                        ToastUtil.showToast("暂时没有数据");
                    }

                    break;
                case 2://网络异常
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;

                default:
                    break;
            }
        }
    };
    //    获取回合游戏回调
    private Handler huiheGameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    // Same steps as the IP handler, for the huihe list and its adapter.
                    List<AppInfo> huiheList = HttpUtils.DNSGameType(msg.obj.toString());
                    if (huiheList != null && huiheList.size() > 0) {
                        huiheGameList.clear();
                        huiheGameList.addAll(huiheList);
                        huiheAdapter.setGames(huiheGameList);
                        huiheAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightByChildren(listview_huihe);
                    } else {
                        ToastUtil.showToast("暂时没有数据");
                    }

                    break;
                case 2://网络异常
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 获取轮播回调, 设置轮播图片和点击事件
     */
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    // The response text is parsed twice: once into slide records and once into
                    // image URLs. Both lists are replaced on every successful banner response.
                    topTuList = HttpUtils.DNSTopTuFive(msg.obj.toString());
                    bannerUrls = HttpUtils.DNSLunBo(msg.obj.toString());
                    // The second argument to setData is null, so each slide's image comes only
                    // from the loadImage callback below.
                    mXBanner.setData(bannerUrls, null);
                    mXBanner.loadImage(new XBanner.XBannerAdapter() {

                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // Each slide is given rounded corners of 10 and skips Glide's memory
                            // cache. Its image is fetched again whenever XBanner rebinds the view.
                            RequestOptions options = new RequestOptions()
                                    .transform(new RoundedCornerTransform(getActivity(), 10))
                                    .skipMemoryCache(true);
                            com.bumptech.glide.Glide.with(getActivity()).load(bannerUrls.get(position)).apply(options).into((ImageView) view);
                        }
                    });

                    mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            String tag = "";
                            // The guan field packs the game id and an optional tag around a "+"
                            // character.
                            String gameId = topTuList.get(position).guan;
                            // For example, "57+abc" is split at the first "+" into id "57" and tag
                            // "abc", and opens H5GameDescribeActivity. A value with no "+" is
                            // passed whole as the id to GameDescribeActivity.
                            if (gameId.contains("+")) {
                                String id = gameId.substring(0, gameId.indexOf("+"));
                                tag = gameId.substring(gameId.indexOf("+") + 1);
                                Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("tag", tag);
                                intent.putExtra("category", topTuList.get(position).category);
                                startActivity(intent);
                                AppUtils2.enterFromRight(getActivity());
                            } else {
                                Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
                                intent.putExtra("id", "" + topTuList.get(position).guan);
                                intent.putExtra("category", topTuList.get(position).category);
                                startActivity(intent);
                                AppUtils2.enterFromRight(getActivity());
                            }
                        }
                    });
                    break;
                case 2://网络异常
                    Logger.d("SellectionGameFragment", "handleMessage: 网络异常");
                    break;

                default:
                    break;
            }
        }
    };
    //    获取新游好评回调
    Handler newGameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    try {
                        // hotGameList is replaced only when parsing succeeds. Any exception,
                        // including one from parsing, is caught and printed, leaving newGameList
                        // as it was.
                        hotGameList = HttpUtils.DNSHotGameList(msg.obj.toString());
                        // An empty or null result leaves newGameList and the adapter untouched,
                        // but hotGameList itself has already been replaced by that result.
                        if (hotGameList == null || hotGameList.size() == 0) {
                        } else {
                            newGameList.clear();
                            newGameList.addAll(hotGameList);
                            // This notifies whichever NewGameAdapter loadNewGames created most
                            // recently, since that adapter holds newGameList.
                            newGameAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://网络异常
                    // A network error is ignored, and the new-games row keeps its current items.
                    break;
                default:
                    break;
            }
        }
    };
    //    获取本周热门回调
    Handler hotWeekHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    try {
                        // The body is parsed as JSON here only to read "return_code" further down.
                        // A JSONException from this line skips the whole update.
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // An empty or null list does not clear hotWeekGameList, so a failed
                        // refresh keeps the previous page of games.
                        List<AppInfo> list = HttpUtils.DNSHotThisWeekGameList(msg.obj.toString());
                        if (list == null || list.size() <= 0) {
                        } else {
                            hotWeekGameList.clear();
                            hotWeekGameList.addAll(list);
                        }

                        // The grid, snap helper and adapter are set up only on the first
                        // successful response. Later responses only notify the existing adapter
                        // about changes to the shared list.
                        if (hotGameAdapter == null) {
                            columnCount = Integer.valueOf(object.optString("return_code"));
                            // This rounds up to a count of groups of three. For example,
                            // return_code 7 gives 7 % 3 = 1, so 7 / 3 + 1 = 3, while 6 gives
                            // exactly 2. The result is used in the log message below.
                            int colum = columnCount % 3 == 0 ? columnCount / 3 : columnCount / 3 + 1;
                            Logger.d("SellectionGameFragment", "colum = " + colum + " list.size:" + hotWeekGameList.size());
                            // The layout has one row per page, and the page listener is attached
                            // before the layout manager is set on the RecyclerView, so page
                            // callbacks are in place when the first layout happens.
                            pagerLayoutManager = new PagerGridLayoutManager(
                                    3,
                                    1,//横滚不用管这个 就是每页显示x 行
                                    1);

                            pagerLayoutManager.setPageListener(pageChangeListener);
                            mRecyclerView_hot.setLayoutManager(pagerLayoutManager);

                            // SnapHelper.attachToRecyclerView throws IllegalStateException when
                            // the RecyclerView already has an OnFlingListener. Clearing whatever
                            // listener is set lets PagerGridSnapHelper attach, and from then on it
                            // handles flings.
                            mRecyclerView_hot.setOnFlingListener(null);
                            // The snap helper makes flings stop on whole pages of the paging grid.
                            PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
                            pagerGridSnapHelper.attachToRecyclerView(mRecyclerView_hot);
                            // The adapter is built over hotWeekGameList itself, not a copy, which
                            // is why later responses only need notifyDataSetChanged.
                            hotGameAdapter = new HotGameAdapter(hotWeekGameList);
                            hotGameAdapter.setOnItemClickListener(hotGameClickListener);
                            mRecyclerView_hot.setAdapter(hotGameAdapter);
                        } else {
                            hotGameAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("数据获取失败", e.toString());
                    }

                    break;
                case 2://网络异常
                    // A network error is ignored, and the grid keeps its current items.
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts each time the fragment resumes and is stopped in onStop, so the banner
        // does not cycle while the fragment is not visible.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The root content layout is passed to BaseFragment.releaseView after the superclass has
        // torn down the view.
        releaseView(content);
    }
}
