/*
 * Shows the introduction tab of a game detail page: the game summary, screenshots, the latest
 * activity, notice and consult article, and a download button whose label follows the game's
 * download state. When the view is created it reads the game id from the arguments, posts a detail
 * request and starts three background GETs, each of which reports back to its own main-thread
 * Handler. The detail reply fills the static currentApp, which the click handlers, collectHandler
 * and onAppInfoChanged all read afterwards. Button taps read the stored local record and dispatch
 * on its btnStatus to DownloadManager. The fragment receives DownloadManager status callbacks only
 * between onResume and onPause.
 */
package com.brilanex.yutang.Fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ReceiveGiftTicket;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.brilanex.yutang.manager.AppInfoListener;
import com.brilanex.yutang.manager.DownloadManager;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Implements AppInfoListener so that DownloadManager can push status changes for any app to
 * onAppInfoChanged, which filters them down to the game shown here.
 */
public class GameDetIntroductionFragment extends Fragment implements AppInfoListener {
    @BindView(R.id.progressbar)
            RoundCornerProgressBar progressbar;

    @BindView(R.id.text)
           TextView text;

    @BindView(R.id.text2)
            TextView text2;
    @BindView(R.id.text3)
            TextView text3;
    @BindView(R.id.share)
            ImageView share;
    @BindView(R.id.shoucang)
            ImageView shoucang;
    @BindView(R.id.ziDown)
            TextView ziDown;
    @BindView(R.id.tv_d)
            ImageView tv_d;
    @BindView(R.id.tv_w)
            TextView tv_w;
    @BindView(R.id.tv_coupon_content)
            TextView tv_coupon_content;
    @BindView(R.id.dibu)
            RelativeLayout dibu;

    /**
     * Set only by gameDetailHandler from the parsed detail reply and null before it arrives.
     * Because it is static, it is shared by every instance of this class, and it holds whichever
     * game was loaded last.
     */
    public static AppInfo currentApp;
    @BindView(R.id.down)
            FrameLayout down;

    @BindView(R.id.jieshao)
           TextView jieshao;

    @BindView(R.id.gameInfoHorizontalScrollView)
            HorizontalScrollView gameInfoHorizontalScrollView;
    @BindView(R.id.gameInfoImagesLayout)
            LinearLayout gameInfoImagesLayout;
    private String gameId;
    private final int pageIndex = 1;
    private DbManager dbManager;
    private String isDjj;
    /**
     * The merged local copy of the game that was last rendered. downloadHandler reloads it from
     * the database before starting a download, so that stored progress is kept.
     */
    private AppInfo displayedApp;
    /**
     * Nothing sets this back to true, so the auto refresh for the install state can happen only
     * once per fragment instance; openPending follows the same rule for the open state.
     */
    private boolean installPending = true; // 首次进入安装状态时刷新一次
    private boolean openPending = true; // 首次进入打开状态时刷新一次
    @BindView(R.id.error_text)
            TextView errorText;
    @BindView(R.id.error_layout)
            RelativeLayout errorLayout;

    /**
     * Shared by the coupon text and tv_d. A logged-in user goes to ReceiveGiftTicket with the
     * game_id extra on both isDjj branches; a user who is not logged in is sent to the login
     * screen instead.
     */
    private View.OnClickListener giftClickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            //礼包页面
            UserInfo userInfo = AppUtils2.getUserInfo();
            if (userInfo != null) {
                if (isDjj != null) {
                        Intent intent6 = new Intent();
                        intent6.putExtra("game_id", gameId);
                        intent6.setClass(getActivity(), ReceiveGiftTicket.class);
                        startActivity(intent6);
                } else if (isDjj == null) {
                        Intent intent6 = new Intent();
                        intent6.putExtra("game_id", gameId);
                        intent6.setClass(getActivity(), ReceiveGiftTicket.class);
                        startActivity(intent6);
                }


            } else {
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
            }

        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_gamedet_jianjie, null);
        // Must run before any @BindView field is touched, because those fields stay null until
        // binding is done.
        ButterKnife.bind(this, view);
        // The arguments are required to carry "key" as the game id; getArguments() returning null
        // would throw here.
        gameId = this.getArguments().getString("key");
        isDjj = this.getArguments().getString("is_djj");
        // tv_w is shown and tv_d hidden unless is_djj is exactly "1". For example, a missing
        // is_djj or "0" shows tv_w, while "1" keeps the visibility set in the layout.
        if (isDjj != null) {
            if (!isDjj.equals("1")) {
                tv_w.setVisibility(View.VISIBLE);
                tv_d.setVisibility(View.GONE);
            }

        } else {
            tv_w.setVisibility(View.VISIBLE);
            tv_d.setVisibility(View.GONE);
        }

        // game_id is always sent, while token and account are added only for a logged-in user.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("game_id", gameId);
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            stringStringHashMap.put("token", userInfo.token);
            stringStringHashMap.put("account", userInfo.account);
        }
        // The reply arrives on gameDetailHandler as what 1 with the body in msg.obj, or as what 2
        // on failure.
        HttpCom.POST(
                gameDetailHandler,
                "https://portal.example/app.php/Game/get_game_detail",
                stringStringHashMap, false);
        // Categories 3, 2 and 1 feed text, text2 and text3 in that order. Each fetch runs on its
        // own thread, so the three can finish in any order and fill their views independently.
        fetchActivityList("http://portal.example/app.php/Article/get_article_lists?"+"p=1&category=3"+"&game_id="+gameId);
        fetchNoticeList("http://portal.example/app.php/Article/get_article_lists?"+"p=1&category=2"+"&game_id="+gameId);
        fetchConsultList("http://portal.example/app.php/Article/get_article_lists?"+"p=1&category=1"+"&game_id="+gameId);

        //礼包点击事件
        tv_coupon_content.setOnClickListener(giftClickListener);
        tv_d.setOnClickListener(giftClickListener);
        //活动点击事件
        text.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activityUrl stays null until activityHandler has found at least one article, so
                // a tap before that, or after a failed or empty fetch, only shows the toast.
                if (activityUrl != null) {
                    Intent intent = new Intent();
                    // Each of the three listeners puts its URL under its own extra key: tag, tag2
                    // or tag3.
                    intent.putExtra("tag", ""+activityUrl);
                    intent.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(intent);
                }else{
                    ToastUtil.showToast("暂时没有活动信息，敬请期待");
                }
            }
        });
        //公告点击事件
        text2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noticeUrl != null) {
                    Intent intent = new Intent();
                    intent.putExtra("tag2", ""+noticeUrl);
                    intent.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(intent);
                }else{
                    ToastUtil.showToast("暂时没有公告信息，敬请期待");
                }
            }
        });
        text3.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consultUrl != null) {
                    Intent intent = new Intent();
                    intent.putExtra("tag3", ""+consultUrl);
                    intent.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(intent);
                }else{
                    ToastUtil.showToast("暂时没有咨询信息，敬请期待");
                }

                }
        });

        return view;
    }
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.share, R.id.down, R.id.shoucang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                if (currentApp != null) {
                    UserInfo userInfo = AppUtils2.getUserInfo();
                    if (userInfo != null) {
                        shareGame();
                    }
                }
                break;
            case R.id.down:
                if (currentApp != null) {
                    handleDownloadClick();
                }
                break;
            case R.id.shoucang:
                toggleCollect();
                break;
        }
    }

    /**
     * Reads the stored record instead of currentApp, so btnStatus and progress reflect what
     * DownloadManager saved. States 0 and 4 first ask the server for a download URL, which arrives
     * on downloadHandler; state 6 resumes with the stored record directly; state 1 ignores the
     * tap.
     */
    public  void handleDownloadClick() {
        AppInfo local = loadLocalApp(currentApp);
        switch (local.btnStatus) {
            case 1: // 等待中
                break;
            case 0: // 下载
                AppUtils2.postDownloadStat(downloadHandler,local.id);
                break;
            case 2: // 下载中
                pauseDownload(local);
                break;
            case 3: // 安装
                installApp(local);
                break;
            case 4: // 重试
                AppUtils2.postDownloadStat(downloadHandler,local.id);
                break;
            case 5: // 打开
                openApp(local);
                break;
            case 6: // 继续下载
                startDownload(local);
                break;
            default:
                break;
        }
    }

    // 加载本地应用
    public AppInfo loadLocalApp(AppInfo app) {
        try {
            if (dbManager == null) {
                dbManager = DbHelper.getDb();
            }
            AppInfo local = dbManager.findById(AppInfo.class, app.id);
            return local != null ? local : app;
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("DefaultLocale")
    public void updateDownloadUi(AppInfo app) {
        // Maps btnStatus to label text, text color, bar color and bar fill; a value outside 0 to 6
        // leaves the button unchanged.
        switch (app.btnStatus) {
            case 0:
                @SuppressLint("UseCompatLoadingForColors") int blue0 = x.app().getResources().getColor(R.color.zi_lan);
                @SuppressLint("UseCompatLoadingForColors") int white0 = x.app().getResources().getColor(R.color.bai);
                // The size value comes straight from the record, so the label reads like "下载(" +
                // size + ")".
                ziDown.setText("下载(" + app.size + ")");
                progressbar.setProgressColor(blue0);
                progressbar.setProgress(100);
                ziDown.setTextColor(white0);
                break;

            case 1:
                @SuppressLint("UseCompatLoadingForColors") int yellow0 = x.app().getResources().getColor(R.color.juhuang);
                ziDown.setTextColor(yellow0);
                ziDown.setText("等待");
                progressbar.setProgress(0);
                break;

            case 2:
                @SuppressLint("UseCompatLoadingForColors") int blue2 = x.app().getResources().getColor(R.color.zi_lan);
                @SuppressLint("UseCompatLoadingForColors") int yellow2 = x.app().getResources().getColor(R.color.juhuang);
                // Adding 0.5 before the int cast rounds to the nearest percent. For example,
                // progress 1000 of zsize 3000 gives 33.33 + 0.5 = 33.83, which becomes 33, while
                // 1010 of 2000 gives 50.5 + 0.5 = 51.
                int progress = (int) ((float) app.progress * 100 / app.zsize + 0.5f);
                progressbar.setProgress(progress);
                progressbar.setProgressColor(blue2);
                ziDown.setText(progress + "%");
                ziDown.setTextColor(yellow2);
                break;

            case 3:
                @SuppressLint("UseCompatLoadingForColors") int blue3 = x.app().getResources().getColor(R.color.zi_lan);
                @SuppressLint("UseCompatLoadingForColors") int white3 = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("安装");
                ziDown.setTextColor(white3);
                progressbar.setProgress(100);
                progressbar.setProgressColor(blue3);
                // The first time this fragment renders the install state, it asks DownloadManager
                // to refresh the app; later renders of state 3 only repaint.
                if (installPending) {
                    installPending = false; // 只触发一次
                    triggerAutoAction();
                }
                break;

            case 4:
                @SuppressLint("UseCompatLoadingForColors") int yellow4 = x.app().getResources().getColor(R.color.juhuang);
                @SuppressLint("UseCompatLoadingForColors") int white4 = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("重试");
                ziDown.setTextColor(white4);
                progressbar.setProgress(100);
                progressbar.setProgressColor(yellow4);
                break;

            case 5:
                @SuppressLint("UseCompatLoadingForColors") int blue5 = x.app().getResources().getColor(R.color.zi_lan);
                @SuppressLint("UseCompatLoadingForColors") int white5 = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("打开");
                ziDown.setTextColor(white5);
                progressbar.setProgress(100);
                progressbar.setProgressColor(blue5);
                // Same one-time refresh as the install state, guarded by its own flag, so reaching
                // install and then open triggers two refreshes in total.
                if (openPending) {
                    openPending = false; // 只触发一次
                    triggerAutoAction();
                }
                break;

            case 6:
                @SuppressLint("UseCompatLoadingForColors") int white6 = x.app().getResources().getColor(R.color.bai);
                @SuppressLint("UseCompatLoadingForColors") int dialogColor6 = x.app().getResources().getColor(R.color.dialog_context);
                ziDown.setText("继续");
                ziDown.setTextColor(white6);
                progressbar.setProgress(100);
                progressbar.setProgressColor(dialogColor6);
                break;
        }
    }

    // 通知下载管理器刷新当前应用状态
    public void triggerAutoAction() {
        if (currentApp != null) {
            AppInfo app = loadLocalApp(currentApp);
            DownloadManager.getInstance().refreshAppStatus(app);
        }
    }
    // 分享游戏
    private void shareGame() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("game_id", "" + currentApp.id);
        HttpCom.POST(shareHandler, "http://portal.example/app.php/Game/get_share_info", paramsMap, false);
    }

    // 收藏/取消收藏
    private void toggleCollect() {
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("token", userInfo.token);
            paramsMap.put("game_id", "" + gameId);
            if (currentApp != null) {
                switch (currentApp.Collection) { //1收藏，2未收藏
                    case 1:
                        paramsMap.put("status", "2");
                        break;
                    case 2:
                        paramsMap.put("status", "1");
                        break;
                }
                HttpCom.POST(collectHandler, "https://portal.example/app.php/Game/collect_game", paramsMap, false);
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginAccountActivity.class));
        }
    }

    //加载截图
    @SuppressLint("SetTextI18n")
    private void loadScreenshots(AppInfo generatNews) {
        try {
            for (int i = 0; i < generatNews.jietu.size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FilletImageView imageView = new FilletImageView(x.app());
                int height = 200;
                int width = 130;
                layoutParams.height = AppUtils2.dpToPx(getActivity(), height);
                layoutParams.width = AppUtils2.dpToPx(getActivity(), width);
                if (i != 0) {
                    layoutParams.leftMargin = AppUtils2.dpToPx(getActivity(), 8);
                }
                imageView.setLayoutParams(layoutParams);
                // The tag holds the image's index, but the click listener below opens
                // ScreenshotsActivity without passing it.
                imageView.setTag(i);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // 加载网络图片
                CommonUtils.loadImage(imageView, generatNews.jietu.get(i));
                gameInfoImagesLayout.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), ScreenshotsActivity.class));
                    }
                });
            }
        } catch (Exception e) {
            Logger.d("空指针了", e.toString());
        }
    }



    //活动通知
    private StringBuilder activityResponse;
    public String activityUrl;
    /**
     * Runs a GET on a new thread with 8 second connect and read timeouts and joins the body lines
     * without their line breaks. Any failure is swallowed and no message is sent, so text keeps
     * its layout text and activityUrl stays null.
     */
    public void fetchActivityList(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL activity_url = new URL(url);
                    connection = (HttpURLConnection) activity_url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    activityResponse = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        activityResponse.append(line);
                    }
                    Message message = new Message();
                    message.what = 1;
                    // Hands the parsing to the main thread, because the views may only be touched
                    // there.
                    activityHandler.sendMessage(message);
                } catch (Exception e) {
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Created without an explicit Looper, so it uses the Looper of the thread that builds the
     * fragment. It shows the title of the first item in the "data" array and keeps that item's url
     * for the click listener. An empty array shows the placeholder text, and a missing key is only
     * printed, leaving the view as it was.
     */
    private Handler activityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(activityResponse.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            JSONObject articleObject = jsonArray.getJSONObject(0);
                            String title = articleObject.getString("title");
                            text.setText(title);
                            activityUrl = articleObject.getString("url");
                        }else{
                            text.setText("暂无活动通知");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    //公告通知
    private StringBuilder noticeResponse;
    public String noticeUrl;
    /**
     * Same flow as fetchActivityList for the notice category; the body goes to noticeResponse and
     * the signal to noticeHandler.
     */
    public void fetchNoticeList(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL news_url = new URL(url);
                    connection = (HttpURLConnection) news_url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    noticeResponse = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        noticeResponse.append(line);
                    }
                    Message message = new Message();
                    message.what = 1;
                    noticeHandler.sendMessage(message);
                } catch (Exception e) {
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Fills text2 and noticeUrl from the first notice item, or shows the placeholder when the list
     * is empty.
     */
    private Handler noticeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(noticeResponse.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            JSONObject articleObject = jsonArray.getJSONObject(0);
                            String title = articleObject.getString("title");
                            noticeUrl = articleObject.getString("url");
                            text2.setText(title);
                        }else{
                            text2.setText("暂无公告通知");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    //咨询信息
    private StringBuilder consultResponse;
    public String consultUrl;
    /**
     * Same flow as fetchActivityList for the consult category, feeding consultResponse and
     * consultHandler.
     */
    public void fetchConsultList(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL consult_url = new URL(url);
                    connection = (HttpURLConnection) consult_url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    consultResponse = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        consultResponse.append(line);
                    }
                    Message message = new Message();
                    message.what = 1;
                    consultHandler.sendMessage(message);
                } catch (Exception e) {
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Fills text3 and consultUrl from the first consult item, or shows the placeholder when the
     * list is empty.
     */
    private Handler consultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(consultResponse.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            JSONObject articleObject = jsonArray.getJSONObject(0);
                            String title = articleObject.getString("title");
                            consultUrl = articleObject.getString("url");
                            text3.setText(title);
                        }else{
                            text3.setText("暂无咨询通知");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Receives the reply to the detail POST sent from onCreateView. If DNSGameDel returns null,
     * nothing on the page is updated.
     */
    Handler gameDetailHandler = new Handler() {
        @SuppressLint({"SetTextI18n", "HandlerLeak"})
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    currentApp = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (currentApp != null) {
                        // The button is drawn from the merged local record so that an earlier
                        // download shows its real state, while the screenshots, introduction and
                        // collection icon use the network copy.
                        displayedApp = loadLocalApp(currentApp);
                        updateDownloadUi(displayedApp);
                        // 加载截图
                        loadScreenshots(currentApp);
                        jieshao.setText(currentApp.introduce);
                        //收藏  1 按钮已经收藏   2按钮未收藏
                        switch (currentApp.Collection) {
                            case 1:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                break;
                            case 2:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                break;
                        }
                    }
                    break;
                case 2://失败
                    ToastUtil.showToast("网络异常");
                    break;
                default:
                    break;
            }
        }
    };

    // 收藏结果处理
    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (HttpUtils.DNSShou(msg.obj.toString())) {
                    switch (currentApp.Collection) {
                        case 1:
                            currentApp.Collection = 2;
                            shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                            ToastUtil.showToast("取消了收藏");
                            break;
                        case 2:
                            currentApp.Collection = 1;
                            shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                            ToastUtil.showToast("已成功收藏");
                            break;
                    }
                }
            }
        }
    };

    // 下载地址处理
    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 成功
                    String dUrl = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (dUrl != null && !dUrl.equals("")) {
                        // The record is reloaded at this point rather than reused from the tap, so
                        // any state change in between is kept when the new URL is set.
                        displayedApp = loadLocalApp(currentApp);
                        displayedApp.url = dUrl; // 更新URL
                        startDownload(displayedApp);
                    }
                    break;
                case 2: // 失败
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    // 分享结果处理
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                if (getActivity() == null) {
                    return;
                }
                if (shareInfo != null) {
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shareInfo",shareInfo);
                    intent.putExtras(bundle);
                    // Passes the ShareInfo as a Serializable extra together with name = 2 for
                    // ShareActivity.
                    intent.putExtra("name", 2);
                    getActivity().startActivity(intent);
                } else {
                    ToastUtil.showToast("分享失败");
                }
            }
        }
    };
    // 开始下载
    public void startDownload(AppInfo app) {
        DownloadManager.getInstance().startDownload(app);
    }

    // 暂停下载
    public void pauseDownload(AppInfo app) {
        DownloadManager.getInstance().pauseDownload(app);
    }

    // 安装应用
    public void installApp(AppInfo app) {
        DownloadManager.getInstance().installApp(app);
    }

    // 打开应用
    public void openApp(AppInfo app) {
        DownloadManager.getInstance().handleOpenApp(app);
    }
    @Override
    public void onAppInfoChanged(DownloadManager manager, AppInfo app) {
        // 仅处理当前页面的应用
        if (currentApp != null && currentApp.id == app.id) {
            updateDownloadUi(app);
        }
    }

    @Override
    public void onResume() {
        // Paired with removeObserver in onPause, so status callbacks reach this fragment's views
        // only while it is resumed.
        super.onResume();
        // 监听下载状态变化
        DownloadManager.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        // Unregisters on every pause, so onAppInfoChanged stops repainting the button until the
        // next onResume registers again.
        super.onPause();
        // 移除监听
        DownloadManager.getInstance().removeObserver(this);
    }
}
