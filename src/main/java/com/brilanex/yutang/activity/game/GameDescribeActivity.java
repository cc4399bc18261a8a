/*
 * Shows one game's detail screen: it reads a game id and category from the launching intent, posts
 * a detail request, and fills the header, VIP price grid, screenshots, welfare tag and download
 * button from the reply. The download button's label and progress come from the locally stored
 * AppInfo row, falling back to the server copy, and taps dispatch on its btnStatus to the
 * DownloadManager singleton, which reports status changes back through onAppInfoChanged while the
 * screen is resumed. Category "1" makes this a pre-order page, whose appointment button either
 * posts with the user's stored phone or opens a dialog that sends an SMS code and then posts the
 * phone plus code. Each Handler gets an HTTP result: what 1 carries the response body in obj, and
 * what 2 signals a network error. The static currentAppInfo holds the parsed detail and is cleared
 * at the start of every load.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.HandlerHolder.ActivityHandler;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.ActivityBean;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.GameDetailBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.VipPrice;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.BindOfficialAccountActivity;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ReceiveGiftTicket;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.brilanex.yutang.adapter.NoticeAdapter;
import com.brilanex.yutang.adapter.VipPriceAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.dialog.AppointmentDialog;
import com.brilanex.yutang.dialog.AppointmentTipDialog;
import com.brilanex.yutang.manager.AppInfoListener;
import com.brilanex.yutang.manager.DownloadManager;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.views.FilletImageView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Implements AppInfoListener so that DownloadManager can push status changes; registration is
 * limited to the resumed interval by onResume and onPause.
 */
public class GameDescribeActivity extends BaseFragmentActivity implements AppInfoListener {

    @BindView(R.id.appointment)
    TextView appointment;
    /**
     * One-shot latch: the first time updateDownloadButton sees status 3 it calls
     * handleDownloadComplete and clears this flag, so that status is reported to the manager at
     * most once per activity instance.
     */
    private boolean installTriggered = true;
    /**
     * Same one-shot latch as installTriggered, but for status 5 ("open").
     */
    private boolean openTriggered = true;

    /**
     * Phone-entry dialog, kept in a field so that appointNoPhoneHandler can dismiss it after a
     * successful appointment.
     */
    private AppointmentDialog phoneDialog;
    private AppointmentTipDialog appointmentSuccessDialog;
    /**
     * Taken from the intent extra "id" and sent as game_id in the detail, collect, coupon,
     * activity, open-server and gift requests.
     */
    private String gameId;
    /**
     * Becomes "0" when the extra is missing or empty; "1" marks a pre-order game and switches the
     * bottom bar to the appointment button.
     */
    private String category;
    /**
     * Phone typed into the appointment dialog; it is kept until appointNoPhoneHandler succeeds and
     * copies it into userInfo.
     */
    private String phone;
    private String displayName;
    private String gameName;
    /**
     * Obtained lazily from DbHelper on the first findLocalAppInfo call, then reused.
     */
    private DbManager dbManager;
    private List<ActivityBean> activityList = new ArrayList<>();
    private int pageIndex = 1;
    private NoticeAdapter activityAdapter;
    private List<VipPrice> vipPriceList = new ArrayList<>();
    /**
     * True while the grid shows shortVipPrices; the loadmore tap flips it and swaps in the other
     * list.
     */
    private boolean vipListCollapsed = true;
    /**
     * Replaced by the server's vip_price list; elements 0 and 1 of each inner row are what the
     * short list copies.
     */
    List<List<String>> allVipPrices = new ArrayList<>();
    /**
     * Holds the first rows of allVipPrices (at most five), each reduced to its elements 0 and 1.
     */
    List<List<String>> shortVipPrices = new ArrayList<>();
    RecyclerView vipPriceRecycler;
    VipPriceAdapter vipPriceAdapter;
    /**
     * Logged-in user, or null; onResume reloads it so that returning from the login screen takes
     * effect without recreating the activity.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo();
    /**
     * Result of findLocalAppInfo for the current game: the database row if one exists, otherwise
     * the parsed server object.
     */
    private AppInfo selectedAppInfo;
    private WaitingDialog loadingDialog;
    /**
     * 60-second resend countdown for the SMS code; a new request cancels the old one, and success
     * or destroy cancels it too.
     */
    private CountDownTimer codeCounter;
    @BindView(R.id.download_record)
    ImageView download_record;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.icon)
    ImageView icon;// 游戏图标
    @BindView(R.id.game_name)
    TextView game_name;// 游戏名字
    @BindView(R.id.discount)
    TextView discount;// 折扣
    @BindView(R.id.person_num)
    TextView person_num;// 下载人数
    @BindView(R.id.game_describe)
    TextView game_describe;// 游戏的描述
    @BindView(R.id.type)
    TextView type;// 游戏的类型
    @BindView(R.id.size)
    TextView size;// 游戏所占的size
    @BindView(R.id.ziDown)
    TextView ziDown;
    @BindView(R.id.collect_img)
    ImageView collect_img;// 收藏图标
    @BindView(R.id.activity_text)
    TextView activity_text;
    @BindView(R.id.tv_welfare)
    TextView tv_welfare;// 游戏福利

    @BindView(R.id.listView)
    ListView listView;// 游戏活动

    // 下载进度条
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.loadmore)
    TextView loadmore;
    @BindView(R.id.gameInfoImagesLayout)
    LinearLayout gameInfoImagesLayout;

    // 当前游戏详情
    public static AppInfo currentAppInfo;

    /**
     * Binding and the status-bar inset must come first because everything after it touches bound
     * views. The detail reply is handled later as a queued Handler message, after vipPriceRecycler
     * and the category branch below are set up.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_gamedescribe);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        gameId = getIntent().getStringExtra("id");
        Logger.debug("GameDescribeActivity", "安卓游戏id的值=" + gameId);
        // Example: with no "category" extra or an empty one this becomes "0"; an extra of "1"
        // triggers the appointment layout at the end of this method.
        category = TextUtils.isEmpty(getIntent().getStringExtra("category")) ? "0" : getIntent().getStringExtra("category");
        loadGameDetail();// 加载游戏详情

        AppUtils2.resetTextView(game_name);

        initListeners();
        vipPriceRecycler = (RecyclerView) findViewById(R.id.vipPrice);
        // Toggles the VIP grid between the full list (button reads "收起") and the short list
        // (button reads "更多"). Each time it rebuilds both the adapter and the five-column vertical
        // GridLayoutManager.
        loadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(vipListCollapsed) {
                    vipListCollapsed = false;
                    vipPriceAdapter = new VipPriceAdapter(GameDescribeActivity.this, allVipPrices);
                    Logger.info("GameDescribeActivity", "onClick: vips:" + allVipPrices.toString());
                    vipPriceRecycler.setAdapter(vipPriceAdapter);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(GameDescribeActivity.this, 5, OrientationHelper.VERTICAL, false);
                    vipPriceRecycler.setLayoutManager(gridLayoutManager);
                    loadmore.setText("收起");
                } else {
                    vipListCollapsed = true;
                    vipPriceAdapter = new VipPriceAdapter(GameDescribeActivity.this, shortVipPrices);
                    Logger.info("GameDescribeActivity", "onClick: viplsit:" + shortVipPrices.toString());
                    vipPriceRecycler.setAdapter(vipPriceAdapter);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(GameDescribeActivity.this, 5, OrientationHelper.VERTICAL, false);
                    vipPriceRecycler.setLayoutManager(gridLayoutManager);
                    loadmore.setText("更多");
                }
            }
        });
        // Pre-order games hide the download label and progress bar and show a clickable
        // appointment button; gameDetailHandler may then mark it "已预约" and disable it.
        if(category.equals("1")) {//判断预约游戏->category=1
            ziDown.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            appointment.setVisibility(View.VISIBLE);
            appointment.setClickable(true);
        }
    }

    // 设置活动适配器并请求游戏详情
    private void loadGameDetail() {
        // Cleared so that the click guards and onAppInfoChanged ignore any detail left over from a
        // previous screen until the new reply is parsed.
        currentAppInfo = null;
        // The activity list is bound to an adapter here but starts empty; item clicks read from
        // the same activityList by position.
        activityAdapter = new NoticeAdapter(this, activityList);
        listView.setAdapter(activityAdapter);
        listView.setOnItemClickListener(activityItemClickListener);
        CommonUtils.setListViewHeightByChildren(listView);
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        // Both branches post to the same detail endpoint; a logged-in user also sends token and
        // account.
        if(userInfo != null) {
            params.put("token", userInfo.token);
            params.put("account", userInfo.account);
            HttpCom.POST(gameDetailHandler, "https://portal.example/app.php/Game/get_game_detail", params, false);
        } else {
            HttpCom.POST(gameDetailHandler, "https://portal.example/app.php/Game/get_game_detail", params, false);
        }
    }

    /**
     * Opens the article detail for the tapped activity, passing its url as "tag" and its id
     * converted to a string as "activity_id".
     */
    private AdapterView.OnItemClickListener activityItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("tag", activityList.get(position).url);
            intent.putExtra("activity_id", "" + activityList.get(position).id);
            intent.setClass(GameDescribeActivity.this, InformationActivityDet.class);
            startActivity(intent);
            AppUtils2.enterFromRight(GameDescribeActivity.this);
        }

    };

    /**
     * Handles the detail reply. The body is parsed twice: Gson builds GameDetailBean for the
     * appointment flag and VIP prices, and HttpUtils.DNSGameDel builds the AppInfo that drives the
     * rest of the screen.
     */
    Handler gameDetailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // The whole success branch is inside this try, so any parse or field
                        // failure falls through to the "no detail" toast in the outer catch.
                        GameDetailBean gameDetailBean = new Gson().fromJson(msg.obj.toString(), GameDetailBean.class);
                        if(gameDetailBean.getStatus() == 1) {
                            Logger.info("gameDetailBean", "ArraySize:" + gameDetailBean.getData().getVip_price());
                            // Only pre-order screens show the server's appointment flag; otherwise
                            // the flag is ignored.
                            if(category.equals("1") && gameDetailBean.getData().isIs_appoint()) {
                                //判断已预约的,ui上的设置
                                Logger.debug("GameDescribeActivity","appointment:"+ "已预约");
                                appointment.setText("已预约");
                                appointment.setClickable(false);
                            }
                            if(gameDetailBean.getData().getVip_price().size() != 0) {
                                allVipPrices = gameDetailBean.getData().getVip_price();
                                // limit is min(size, 5): for example, 8 price rows give 5 short
                                // rows and 3 rows give 3.
                                Integer limit = (gameDetailBean.getData().getVip_price().size() < 5) ? gameDetailBean.getData().getVip_price().size() : 5;
                                for(Integer i = 0; i < limit; i++) {
                                    List<String> l = new ArrayList<>();
                                    // A row with fewer than two entries is caught here and still
                                    // added, holding only what was copied before the failure.
                                    try {
                                        l.add(allVipPrices.get(i).get(0));
                                        l.add(allVipPrices.get(i).get(1));
                                    } catch (Exception e) {
                                        Logger.debug("GameDescribeActivity", "handleMessage:price " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    shortVipPrices.add(l);
                                }
                                Logger.info("GameDescribeActivity", "handleMessage: viplist::" + shortVipPrices.toString());
                                vipPriceAdapter = new VipPriceAdapter(GameDescribeActivity.this, shortVipPrices);
                                // Spacing decoration for five columns, matching the
                                // GridLayoutManager span count, with zero spacing.
                                vipPriceRecycler.addItemDecoration(new GridSpacingItemDecoration(5, 0, false));

                                Logger.debug("GameDescribeActivity", "Gs: " + msg.obj.toString());
                                vipPriceRecycler.setAdapter(vipPriceAdapter);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(GameDescribeActivity.this, 5, OrientationHelper.VERTICAL, false);
                                vipPriceRecycler.setLayoutManager(gridLayoutManager);
                            } else
                            {
                                ((LinearLayout) findViewById(R.id.viptitle)).setVisibility(View.GONE);
                                ((LinearLayout) findViewById(R.id.pricelayout)).setVisibility(View.GONE);
                                // With no VIP prices the title, price layout and VIP view are all
                                // hidden instead of showing an empty grid.
                                findViewById(R.id.vipview).setVisibility(View.GONE);
                            }
                            currentAppInfo = HttpUtils.DNSGameDel(msg.obj.toString());//解析游戏详情json数据
                            if(currentAppInfo != null) {
                                // The local row is preferred so that the button reflects download
                                // progress stored on the device, not the fresh server copy.
                                selectedAppInfo = findLocalAppInfo(currentAppInfo);//数据库找这条appinfo
                                Logger.debug("GameDescribeActivity","游戏大小="+selectedAppInfo.size);
                                // Paints the initial button state; on status 3 or 5 this first
                                // call also fires the one-shot handleDownloadComplete.
                                updateDownloadButton(selectedAppInfo);//刷新按钮
                                showScreenshots(currentAppInfo);//加载截图
                                try {
                                    ImageLoader2.loadRounded(GameDescribeActivity.this, currentAppInfo.iconurl, icon, 0);//加载游戏图标
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Example: when the cleaned name is "X" and game_suffix is "S1"
                                // the title becomes "X(S1)"; an empty or null suffix leaves just
                                // "X".
                                gameName = AppUtils2.removeAndroidSuffix(currentAppInfo.name);
                                if(currentAppInfo.game_suffix != null && !currentAppInfo.game_suffix.equals("")) {
                                    displayName = gameName + "(" + currentAppInfo.game_suffix + ")";
                                } else {
                                    displayName = gameName;
                                }
                                game_name.setText(displayName);
                                person_num.setText(currentAppInfo.DownNum + "人下载");
                                size.setText(currentAppInfo.size);
                                type.setText(currentAppInfo.game_type_name);
                                discount.setText(currentAppInfo.continue_discount  + "折");

                                // One leading placeholder character is coloured transparent, so
                                // the intro text starts with an invisible one-character indent.
                                SpannableStringBuilder spanBuilder = new SpannableStringBuilder("缩" + currentAppInfo.introduce);
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
                                spanBuilder.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                game_describe.setText(spanBuilder);

                                // Collection 1 shows the collected icon and 2 the uncollected one;
                                // any other value leaves the layout's default.
                                if(currentAppInfo.Collection == 1) {
                                    collect_img.setBackgroundResource(R.mipmap.alreadycollection);
                                } else if(currentAppInfo.Collection == 2) {
                                    collect_img.setBackgroundResource(R.mipmap.collection);
                                }

                                // The welfare tag gets its background only when there is text, so
                                // an empty value shows no pill.
                                if(TextUtils.isEmpty(currentAppInfo.game_welfare)) {
                                    tv_welfare.setBackgroundResource(0);
                                    tv_welfare.setText("");
                                } else {
                                    tv_welfare.setBackgroundResource(R.drawable.kaifu_btn);
                                    tv_welfare.setText(currentAppInfo.game_welfare);
                                }
                            } else {
                                ToastUtil.showToast("暂时还没有该游戏详情");
                            }

                        }
                    } catch (Exception e) {
                        Logger.debug("GameDescribeActivity", "handleMessage: detail " + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.showToast("暂时还没有该游戏详情");
                    }
                    break;
                // A network failure on the detail request is only logged; the screen stays
                // unfilled.
                case 2:
                    Logger.debug("GameDescribeActivity", "handleMessage: 网络异常");
                    break;
            }
        }
    };

    /**
     * Receives the reply to AppUtils2.postDownloadStat. It parses the download URL, re-reads the
     * local row so that the URL is attached to the latest stored state, and starts the download. A
     * null or empty URL does nothing.
     */
    Handler downloadUrlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 获取该游戏的下载链接
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    Logger.debug("下载链接", "url=" + url);
                    if(url != null && !url.equals("")) {
                        selectedAppInfo = findLocalAppInfo(currentAppInfo);
                        selectedAppInfo.url = url;
                        startDownload(selectedAppInfo);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    /**
     * Single click dispatcher for the ten bound views listed in the annotation.
     */
    @OnClick({R.id.activities, R.id.appointment, R.id.back, R.id.collect, R.id.comment, R.id.coupon,
            R.id.down, R.id.download_record, R.id.game_gift, R.id.open_server})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_record:// 下载记录页面
                startActivity(new Intent(this, DownloadActivity.class));
                AppUtils2.enterFromRight(this);
                break;
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                break;
            case R.id.collect:// 收藏
                collectGame();
                break;
            case R.id.comment:// 评论，评论功能暂未开放
                ToastUtil.showToast("评论功能暂未开放");
                break;
            case R.id.down:// 下载的按钮
                // Taps before the detail has been parsed are ignored.
                if(currentAppInfo != null)handleDownloadClick();
                break;
            case R.id.coupon:// 领取优惠券
                // Coupons need a logged-in user; otherwise the login screen opens and no game id
                // is passed.
                if(userInfo == null) {
                    startActivity(new Intent(this, LoginAccountActivity.class));
                    AppUtils2.enterFromRight(this);
                } else {
                    Intent intent = new Intent(this, ReceiveGiftTicket.class);
                    intent.putExtra("game_id", gameId);
                    startActivity(intent);
                    AppUtils2.enterFromRight(this);
                }
                break;
            case R.id.appointment:// 预约，判断登录与否
                if(userInfo != null) {
                    appointGame();
                } else
                {
                    startActivity(new Intent(this, LoginAccountActivity.class));
                    AppUtils2.enterFromRight(this);
                }
                break;
            case R.id.activities:// 活动
                Intent intent1 = new Intent(this, GameActivityGuideActivity.class);
                intent1.putExtra("game_id", gameId);
                intent1.putExtra("game_tag", "");
                startActivity(intent1);
                AppUtils2.enterFromRight(this);
                break;
            case R.id.open_server:// 开服
            {
                Intent intent = new Intent(this, OpenServerActivity.class);
                intent.putExtra("game_id", gameId);
                intent.putExtra("game_type", "1");
                startActivity(intent);
                AppUtils2.enterFromRight(this);
            }
            break;
            case R.id.game_gift:// 礼包
            {
                // The gift screen needs the game name, so it is skipped until the detail has
                // loaded.
                if(currentAppInfo == null) break;
                Intent intent = new Intent(this, GameGiftActivity.class);
                intent.putExtra("game_id", gameId);
                intent.putExtra("game_type", "1");
                intent.putExtra("game_name", currentAppInfo.name);
                Logger.info("GameDescribeActivity", "game_name:" + currentAppInfo.name);
                startActivity(intent);
                AppUtils2.enterFromRight(this);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 处理点击下载事件
     */
    public void handleDownloadClick() {
        JAnalyticsInterface.onEvent(GameDescribeActivity.this, new CountEvent("androidGame"));
        AppInfo appInfo = findLocalAppInfo(currentAppInfo);
        switch (appInfo.btnStatus) {
            case 0:// 下载
            case 4:// 重试
                AppUtils2.postDownloadStat(downloadUrlHandler, appInfo.id);
                break;
            case 6:// 继续下载
                startDownload(appInfo);
                break;
            case 2:// 暂停下载
                pauseDownload(appInfo);
                break;
            case 3:// 安装
                installApk(appInfo);
                break;
            case 5:// 打开
                openGame(appInfo);
                break;
        }// end of switch
    }

    /**
     * 找到本地的APP;
     *
     * @param appInfo
     * @return 数据库中的记录，没有则返回传入的对象
     */
    public AppInfo findLocalAppInfo(AppInfo appInfo) {
        AppInfo selectedInfo;
        try {
            if(dbManager == null)dbManager = DbHelper.getDb();
            selectedInfo = (AppInfo) dbManager.findById(AppInfo.class, appInfo.id);
            if(selectedInfo == null) {
                selectedInfo = appInfo;
            }
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
        return selectedInfo;
    }

    /**
     * 刷新下载按钮的状态;
     *
     * @param appInfo
     */
    public void updateDownloadButton(AppInfo appInfo) {
        int mbtnStatus = appInfo.btnStatus;
        int mBtnNormalTextColor = x.app().getResources().getColor(R.color.deep_green);
        int mBtnDisableTextColor = x.app().getResources().getColor(R.color.juhuang);
        int mTextWhiteColor[] = {x.app().getResources().getColor(R.color.bai)};
        int mTextReadColor[] = {x.app().getResources().getColor(R.color.dialog_context)};
        switch (mbtnStatus) {
            case 0:
                ziDown.setText("下载");
                progressbar.setProgressColor(mBtnNormalTextColor);
                progressbar.setProgress(100f);
                ziDown.setTextColor(mTextWhiteColor[0]);
                break;
            case 1:
                ziDown.setTextColor(mBtnDisableTextColor);
                ziDown.setText("等待");
                progressbar.setProgress(0);
                break;
            case 2:
                // 计算进度条;
                int percent = (int) ((appInfo.progress * 100.0f) / appInfo.zsize + 0.5f);
                progressbar.setProgress(percent);
                progressbar.setProgressColor(mBtnNormalTextColor);
                ziDown.setText(percent + "%");
                ziDown.setTextColor(mTextWhiteColor[0]);
                break;
            case 3:
                ziDown.setText("安装");
                ziDown.setTextColor(mTextWhiteColor[0]);
                progressbar.setProgress(100f);
                progressbar.setProgressColor(mBtnNormalTextColor);
                // The first time "install" is reached the manager is asked to refresh this app's
                // status; the latch stops repeat calls on later updates.
                if(installTriggered) {
                    installTriggered = false;
                    handleDownloadComplete();
                }
                break;
            case 5:
                ziDown.setText("打开");
                ziDown.setTextColor(mTextWhiteColor[0]);
                progressbar.setProgress(100f);
                progressbar.setProgressColor(mBtnNormalTextColor);
                if(openTriggered) {
                    openTriggered = false;
                    handleDownloadComplete();
                }
                break;
            case 4:
                ziDown.setText("重试");
                ziDown.setTextColor(mTextWhiteColor[0]);
                progressbar.setProgress(100f);
                progressbar.setProgressColor(mBtnDisableTextColor);
                break;
            case 6:
                ziDown.setText("继续");
                ziDown.setTextColor(mTextWhiteColor[0]);
                progressbar.setProgress(100f);
                progressbar.setProgressColor(mTextReadColor[0]);
                break;
            default:
                break;
        }
    }

    /**
     * 显示游戏的截图;
     *
     * @param info
     */
    private void showScreenshots(AppInfo info) {
        try {
            for(int i = 0; i < info.jietu.size(); i++) {
                LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                FilletImageView iv = new FilletImageView(x.app());
                lps.height = AppUtils2.dpToPx(GameDescribeActivity.this, 200);
                lps.width = AppUtils2.dpToPx(GameDescribeActivity.this, 130);
                if(i != 0) lps.leftMargin = AppUtils2.dpToPx(GameDescribeActivity.this, 8);
                iv.setLayoutParams(lps);
                iv.setTag(i);
                iv.setScaleType(ScaleType.FIT_XY);
                CommonUtils.loadImage(iv, info.jietu.get(i));
                gameInfoImagesLayout.addView(iv);
                iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(GameDescribeActivity.this, ScreenshotsActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        AppUtils2.enterFromBottom(GameDescribeActivity.this);
                    }
                });
            }
        } catch (Exception e) {
            Logger.debug("空指针了", e.toString());
        }
    }

    /**
     * 通知下载管理器刷新当前游戏的状态
     */
    public void handleDownloadComplete() {
        if(currentAppInfo != null) {
            AppInfo appInfo = findLocalAppInfo(currentAppInfo);
            DownloadManager.getInstance().refreshAppStatus(appInfo);
        }
    }

    /**
     * 收藏游戏
     */
    private void collectGame() {
        if(userInfo != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", userInfo.token);
            params.put("game_id", "" + gameId);
            if(currentAppInfo != null) {
                switch (currentAppInfo.Collection) {
                    case 1:
                        params.put("status", "2");//2 取消收藏
                        break;
                    case 2:
                        params.put("status", "1");//1 收藏
                        break;
                    default:
                        break;
                }
                HttpCom.POST(collectHandler, "https://portal.example/app.php/Game/collect_game", params, false);
            }
        } else
        {
            startActivity(new Intent(this, LoginAccountActivity.class));
            AppUtils2.enterFromRight(this);
        }
    }

    /**
     * Replies other than what 1 are ignored. On a successful reply it flips Collection between 1
     * and 2, swaps the icon and shows a toast; a failed reply changes nothing.
     */
    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what != 1) return;
            // 收藏;
            if(HttpUtils.DNSShou(msg.obj.toString())) { // 成功
                switch (currentAppInfo.Collection) {
                    case 1:
                        currentAppInfo.Collection = 2;
                        collect_img.setBackgroundResource(R.mipmap.collection);
                        ToastUtil.showToast("取消了收藏");
                        break;
                    case 2:
                        currentAppInfo.Collection = 1;
                        collect_img.setBackgroundResource(R.mipmap.alreadycollection);
                        ToastUtil.showToast("已成功收藏");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 预约游戏
     * 有绑定手机号则直接预约，否则弹出填写手机号的对话框。
     */
    private void appointGame() {
        if(userInfo != null) {
            if(currentAppInfo != null) {
                if(TextUtils.isEmpty(userInfo.phone)) {
                    showPhoneAppointDialog(currentAppInfo);
                } else {
                    appointWithPhone(currentAppInfo);
                }
            }
        } else {
            startActivity(new Intent(this, LoginAccountActivity.class));
            AppUtils2.enterFromRight(this);
        }
    }

    /**
     * 不存在绑定手机号
     */
    private void showPhoneAppointDialog(AppInfo appInfo) {
        phoneDialog = new AppointmentDialog(this);
        phoneDialog.setCodeRequester(new AppointmentDialog.CodeRequester() {
            @Override
            public void requestCode(String phone, TextView requestCode, TextView faketext) {
                faketext.requestFocus();
                HashMap<String, String> getCodeParams = new HashMap<>();
                getCodeParams.put("phone", phone);
                HttpCom.POST(sendCodeHandler, "http://portal.example/app.php/comment/send_msg", getCodeParams, false);
                // 倒计时
                requestCode.setEnabled(false);
                // Cancelling any earlier countdown keeps two timers from writing to the same
                // button.
                if(codeCounter != null) codeCounter.cancel();
                codeCounter = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        requestCode.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        requestCode.setEnabled(true);
                        requestCode.setText("重新发送");
                    }
                };
                codeCounter.start();
            }
        });
        phoneDialog.setSubmitListener(new AppointmentDialog.SubmitListener() {
            @Override
            public void onSubmit(String phone, String code) {
                loadingDialog = new WaitingDialog(GameDescribeActivity.this);
                loadingDialog.setMessage("预约中...");
                loadingDialog.show();
                UserInfo userInfo = AppUtils2.getUserInfo();
                GameDescribeActivity.this.phone = phone;
                if(userInfo != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", GameDescribeActivity.this.phone);
                    params.put("v_code", code);
                    params.put("user_account", userInfo.account);
                    params.put("game_id", "" + appInfo.id);
                    params.put("sdk_version", "1");
                    params.put("game_name", appInfo.name);
                    params.put("type", "1");
                    params.put("imei",AppUtils2.getDeviceIdentifier(GameDescribeActivity.this));
                    HttpCom.POST(appointNoPhoneHandler, "https://portal.example/app.php/comment/appointment_no_phone", params, false);
                }
            }
        });
        phoneDialog.show();
    }

    /**
     * 直接使用绑定的电话来预约
     *
     * @param appInfo
     */
    private void appointWithPhone(AppInfo appInfo) {
        loadingDialog = new WaitingDialog(this);
        loadingDialog.setMessage("预约中...");
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", userInfo.phone);
        params.put("user_account", userInfo.account);
        params.put("game_id", "" + appInfo.id);
        params.put("sdk_version", "1");
        params.put("game_name", appInfo.name);
        params.put("type", "1");
        HttpCom.POST(appointHasPhoneHandler, "http://portal.example/app.php/comment/appointment_has_phone", params, false);
    }

    /**
     * Shows the server's return_code string as a toast for the SMS request; a network error is
     * only logged.
     */
    Handler sendCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        ToastUtil.showToast(jsonObject.getString("return_code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    Logger.debug("GameDescribeActivity", "handleMessage: 网络错误");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * On status 1 it copies the entered phone into userInfo and saves it, so later appointments
     * take the direct path. It then cancels the countdown, closes the phone dialog, disables the
     * button and shows a tip dialog whose action opens the official-account binding screen.
     * return_code is toasted for every reply that parses.
     */
    Handler appointNoPhoneHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if(loadingDialog != null) loadingDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        if(jsonObject.getInt("status") == 1) {// 1 预约成功
                            userInfo.phone = phone;
                            // The database save is inside the same try, so a DbException skips the
                            // remaining success steps and the toast.
                            DbHelper.getDb().saveOrUpdate(userInfo);
                            if(codeCounter != null) codeCounter.cancel();
                            if(phoneDialog != null) phoneDialog.dismiss();
                            //更换状态
                            appointment.setClickable(false);
                            appointment.setText("已预约");
                            // 预约成功后弹出提示对话框
                            appointmentSuccessDialog = new AppointmentTipDialog(GameDescribeActivity.this, 1);
                            appointmentSuccessDialog.setActionListener(new AppointmentTipDialog.ActionListener() {
                                @Override
                                public void onAction() {
                                    Intent intent = new Intent(GameDescribeActivity.this, BindOfficialAccountActivity.class);
                                    startActivity(intent);
                                    AppUtils2.exitToRight(GameDescribeActivity.this);
                                }
                            });
                            appointmentSuccessDialog.show();
                        }
                        ToastUtil.showToast(jsonObject.getString("return_code"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    Logger.debug("GameDescribeActivity", "handleMessage: 网络错误");
                    if(loadingDialog != null) loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Same success handling as appointNoPhoneHandler without the phone save, built on
     * ActivityHandler, whose handleMessage runs first. Only JSONException is caught here.
     */
    Handler appointHasPhoneHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if(loadingDialog != null) loadingDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        if(jsonObject.getInt("status") == 1) {// 1 预约成功
                            appointment.setText("已预约");
                            appointment.setClickable(false);
                            appointmentSuccessDialog = new AppointmentTipDialog(GameDescribeActivity.this, 1);
                            appointmentSuccessDialog.setActionListener(new AppointmentTipDialog.ActionListener() {
                                @Override
                                public void onAction() {
                                    Intent intent = new Intent(GameDescribeActivity.this, BindOfficialAccountActivity.class);
                                    startActivity(intent);
                                    AppUtils2.exitToRight(GameDescribeActivity.this);
                                }
                            });
                            appointmentSuccessDialog.show();
                        }
                        ToastUtil.showToast(jsonObject.getString("return_code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    Logger.debug("GameDescribeActivity", "handleMessage: 网络错误");
                    if(loadingDialog != null) loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 开始下载;
     *
     * @param appInfo
     */
    public void startDownload(AppInfo appInfo) {
        // Hands the AppInfo, with its url already set by downloadUrlHandler on a fresh download,
        // to the shared DownloadManager.
        DownloadManager.getInstance().startDownload(appInfo);
    }

    /**
     * 暂停下载
     *
     * @param appInfo
     */
    public void pauseDownload(AppInfo appInfo) {
        // Called for status 2; the stored status change arrives back through onAppInfoChanged.
        DownloadManager.getInstance().pauseDownload(appInfo);
    }

    /**
     * 安装游戏
     *
     * @param appInfo
     */
    public void installApk(AppInfo appInfo) {
        // Called for status 3.
        DownloadManager.getInstance().installApp(appInfo);
    }

    /**
     * 打开游戏;
     *
     * @param appInfo
     */
    public void openGame(AppInfo appInfo) {
        // Called for status 5.
        DownloadManager.getInstance().handleOpenApp(appInfo);
    }

    /**
     * 下载状态更改;
     *
     * @param manager
     * @param infoclick
     */
    @Override
    public void onAppInfoChanged(DownloadManager manager, AppInfo infoclick) {
        if(currentAppInfo != null && currentAppInfo.id == infoclick.id) {
            updateDownloadButton(infoclick);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = AppUtils2.getUserInfo();
        DownloadManager.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeObserver(this);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so that its ticks no longer write to the dialog's views after the
        // activity is gone.
        if(codeCounter != null) codeCounter.cancel();
        super.onDestroy();
    }

    /**
     * The hardware back key does the same as the back button: finish with the right slide-out
     * animation, consuming the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理返回点击事件;
        if(keyCode == event.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initListeners() {
    }
}
