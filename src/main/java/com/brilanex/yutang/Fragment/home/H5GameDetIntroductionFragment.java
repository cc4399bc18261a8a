/*
 * Shows the introduction tab of an H5 game's detail screen. It reads the game id, voucher flag and
 * tag from the fragment arguments, posts a detail request, and starts three background GETs for
 * the newest activity, notice and news article. Each reply comes back as a Message to its own
 * Handler, which fills the bound views. For the articles, that Handler also stores the first
 * entry's url in a public field that the matching click listener reads later. The parsed game is
 * kept in the static gameInfo, and the collect and share paths need it, so they act only after a
 * detail reply has parsed. Collect and share are further POSTs whose Handlers update the star icon
 * or open the share screen.
 */
package com.brilanex.yutang.Fragment.home;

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
import android.widget.Toast;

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
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ReceiveGiftTicket;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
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
 * 游戏详情  游戏介绍Fragment
 */
public class H5GameDetIntroductionFragment extends Fragment {

    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.zi_down)
    TextView ziDown;
    @BindView(R.id.dibu)
    RelativeLayout dibu;

    @BindView(R.id.gameInfo_ImagesLayout)
    LinearLayout gameInfoImagesLayout;

    @BindView(R.id.gameInfo_HorizontalScrollView)
    HorizontalScrollView gameInfoHorizontalScrollView;

    @BindView(R.id.error_text)
    TextView errorText;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.tv_coupon_content)
    TextView tv_coupon_content;
    @BindView(R.id.tv_w)
    TextView tv_w;
    @BindView(R.id.tv_d)
    ImageView tv_d;
    @BindView(R.id.down)
    FrameLayout down;

    /**
     * Static, so every instance of this fragment shares one value and it outlives the fragment. It
     * stays null until a detail reply parses, and while it is null the collect and share taps send
     * nothing.
     */
    public static AppInfo gameInfo;

    /**
     * Set from findSavedInfo: the locally stored row with the same id when one exists, otherwise
     * the freshly parsed game, or null if the database lookup throws.
     */
    private AppInfo currentInfo;

    /**
     * Obtained lazily from DbHelper on the first findSavedInfo call and reused afterwards.
     */
    private DbManager dbManager;

    final private int typeCode = 1;

    private String gameId;


    String gameTag;

    /**
     * 领取代金券
     */
    private String djjFlag;

    private boolean visible = true;

    private boolean active = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout attributes on the root of fragment_gamedet_jianjie are not
        // resolved against any container.
        View view = inflater.inflate(R.layout.fragment_gamedet_jianjie, null);
        ButterKnife.bind(this, view);
        // getArguments must have been set before the view is created, or the next line throws. The
        // keys read are key for the game id, is_djj for the voucher flag, and tag.
        Bundle bundle = this.getArguments();
        gameId = bundle.getString("key");
        djjFlag = bundle.getString("is_djj");
        gameTag = bundle.getString("tag");
        ziDown.setText("开始游戏");
        // Starting the game needs a logged-in user. The tag from the arguments is forwarded
        // unchanged to XiaohaoActivity; otherwise only a login prompt toast appears.
        ziDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils2.getUserInfo() != null) {
                    Intent i = new Intent();
                    i.putExtra("tag", gameTag);
                    i.setClass(getActivity(), XiaohaoActivity.class);
                    getActivity().startActivity(i);
                } else {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The voucher icon tv_d keeps its layout visibility only when is_djj is exactly "1". A
        // null or any other value, for example "0", shows the tv_w text and hides tv_d.
        if (djjFlag != null) {//不支持代金券
            if (!djjFlag.equals("1")) {
                tv_w.setVisibility(View.VISIBLE);
                tv_d.setVisibility(View.GONE);
            }
        } else {
            tv_w.setVisibility(View.VISIBLE);
            tv_d.setVisibility(View.GONE);
        }

        //游戏详情
        HashMap<String, String> parameter = new HashMap<>();
        // The token is added only when a user is logged in, so the detail request is also sent for
        // anonymous users; the reply goes to detailHandler.
        parameter.put("game_id", gameId);
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            parameter.put("token", userInfo.token);
        }
        HttpCom.POST(detailHandler, "https://api.example/app.php/Game/get_h5game_detail", parameter, false);



        // The three article lists differ only in category: 3 for activities, 2 for notices, 1 for
        // news. Each runs on its own thread, so their replies can arrive in any order.
        fetchActivities("http://api.example/app.php/Article/get_article_lists?p=1&category=3"+"&game_id="+gameId);//活动通知
        fetchNotices("http://api.example/app.php/Article/get_article_lists?p=1&category=2"+"&game_id="+gameId);//公告通知
        fetchNews("http://api.example/app.php/Article/get_article_lists?p=1&category=1"+"&game_id="+gameId);//最新资讯


        // The coupon text and the voucher icon share one listener, so both react the same way to
        // djjFlag and login state.
        tv_coupon_content.setOnClickListener(ticketClickListener);
        tv_d.setOnClickListener(ticketClickListener);
        // Each of the three entries opens InformationActivityDet with its stored url under a
        // different extra key (tag, tag2, tag3). The url stays null when its fetch failed or
        // returned an empty list, and then only a placeholder toast is shown.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activityUrl != null ){
                    Intent intent = new Intent();
                    intent.putExtra("tag",""+activityUrl);
                    intent.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast("暂时没有活动信息，敬请期待");
                }
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(noticeUrl != null){
                    Intent intent = new Intent();
                    intent.putExtra("tag2",""+noticeUrl);
                    intent.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast("暂时没有公告信息，敬请期待");
                }
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newsUrl != null){
                    Intent intent = new Intent();
                    intent.putExtra("tag3",""+newsUrl);
                    intent.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast("暂时没有咨询信息，敬请期待");
                }
            }
        });


        return view;
    }


    /**
     * 点击抵价券
     */
    private View.OnClickListener ticketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a login this opens LoginAccountActivity. When logged in, a flag of "1" or
            // null opens ReceiveGiftTicket for gameId, "0" shows a no-voucher toast, and any other
            // value does nothing.
            if (AppUtils2.getUserInfo() != null) {
                if (djjFlag != null) {
                    if (djjFlag.equals("1")) {//领取
                        Intent intent = new Intent();
                        intent.putExtra("game_id", gameId);
                        intent.setClass(getActivity(), ReceiveGiftTicket.class);
                        startActivity(intent);
                    } else if (djjFlag.equals("0")) {
                        ToastUtil.showToast("暂时还没有代金券，尽情期待");
                    }
                }else {
                    if (djjFlag == null) {
                        Intent intent = new Intent();
                        intent.putExtra("game_id", gameId);
                        intent.setClass(getActivity(), ReceiveGiftTicket.class);
                        startActivity(intent);
                    }
                }

            } else {
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
            }
        }
    };


    /**
     * 游戏详情
     */
    Handler detailHandler = new Handler() {
        // Built with the no-argument Handler constructor, so it runs on the looper of the thread
        // that constructs the fragment and can touch views directly. For what 1, msg.obj holds the
        // response text, which HttpUtils.DNSGameDel parses.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://网络访问成功
                    gameInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (gameInfo != null) {
                        // The screenshots, introduction and star icon below are filled from the
                        // parsed reply itself, not from currentInfo.
                        currentInfo = findSavedInfo(gameInfo);
                        showScreenshots(gameInfo);
                        jieshao.setText(gameInfo.introduce);
                        // Collection 1 shows game_btn_collection_pre and 2 shows
                        // game_btn_collection_nor; any other value leaves the background
                        // untouched. The same 1/2 pair drives toggleCollection and collectHandler.
                        switch (gameInfo.Collection){
                            case 1:
                                shoucang.setBackgroundResource (R.mipmap.game_btn_collection_pre);
                                break;
                            case 2:
                                shoucang.setBackgroundResource (R.mipmap.game_btn_collection_nor);
                                break;
                        }

                    }
                    break;
                case 2://网络异常
                    Logger.d("H5GameDetIntroductionFr", "handleMessage: 网络异常");
                    break;
            }
        }
    };

    /**
     * Written on the handler thread by the article handlers and read by the click listeners set in
     * onCreateView. Null means no article url has arrived yet.
     */
    public String activityUrl;
    public String noticeUrl;
    public String newsUrl;

    /**
     * Filled by fetchActivities on its worker thread, and read only after activityHandler receives
     * what 1, which is sent once the whole body has been appended.
     */
    private StringBuilder activityJson;
    private Handler activityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                try {
                    // Only the first element of data is used. A body that is not JSON, or that
                    // lacks data, title or url, throws JSONException, which is only printed. Here
                    // the title is set before url is read, so a missing url leaves the new title
                    // shown with the old activityUrl.
                    JSONObject jsonObject = new JSONObject(activityJson.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    if (jsonArray.length() > 0){
                        JSONObject js = jsonArray.getJSONObject(0);
                        String title = js.getString("title");
                        text.setText(title);
                         activityUrl= js.getString("url");
                    }else {
                        text.setText("暂无活动通知");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };



    private StringBuilder noticeJson;
    private Handler noticeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                try {
                    // Same parsing as activityHandler, except url is read before the title is
                    // shown, so a missing key leaves both text2 and noticeUrl unchanged.
                    JSONObject jsonObject = new JSONObject(noticeJson.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    if (jsonArray.length() > 0){
                        JSONObject js = jsonArray.getJSONObject(0);
                        String title = js.getString("title");
                        noticeUrl= js.getString("url");
                        text2.setText(title);
                    }else {
                        text2.setText("暂无公告通知");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private StringBuilder newsJson;
    private Handler newsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                try {
                    // Mirrors noticeHandler for the news entry, updating newsUrl and text3 only
                    // when both keys are present.
                    JSONObject jsonObject = new JSONObject(newsJson.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    if (jsonArray.length() > 0){
                        JSONObject js = jsonArray.getJSONObject(0);
                        String title = js.getString("title");
                        newsUrl=  js.getString("url");
                        text3.setText(title);
                    }else {
                        text3.setText("暂无资讯通知");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Runs one GET on a new thread with 8000 ms connect and read timeouts, and joins the UTF-8
     * body lines without their line breaks into activityJson. Any exception is swallowed and no
     * message is sent, so activityHandler is never told of a failure and the entry keeps its
     * layout text. That includes the IOException getInputStream throws for an error status.
     */
    public void fetchActivities(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;

                try {
                    URL realUrl = new URL(url);
                    connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    String line;
                    // The builder is created only after the connection succeeds, so a failed fetch
                    // leaves activityJson as it was.
                    activityJson = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        activityJson.append(line);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    // Sending the message is the hand-off back to the handler's thread, where the
                    // views may be updated.
                    activityHandler.sendMessage(msg);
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
     * Same request and failure handling as fetchActivities, filling noticeJson and notifying
     * noticeHandler.
     */
    public void fetchNotices(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;

                try {
                    URL realUrl = new URL(url);
                    connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    String line;
                    noticeJson = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        noticeJson.append(line);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    noticeHandler.sendMessage(msg);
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
     * Same again for newsJson and newsHandler.
     */
    public void fetchNews(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;

                try {
                    URL realUrl = new URL(url);
                    connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    String line;
                    newsJson = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        newsJson.append(line);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    newsHandler.sendMessage(msg);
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
     * The generated binding routes taps on shoucang, share and down here through a debouncing
     * listener, and the switch tells them apart by view id.
     */
    @OnClick({R.id.shoucang, R.id.share, R.id.down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shoucang:
                toggleCollection();
                break;
            case R.id.share:
                // Sharing needs both a loaded game and a logged-in user; otherwise the tap is
                // ignored without any feedback.
                if (gameInfo != null && AppUtils2.getUserInfo() != null) {
                    requestShare();
                }
                break;
        }
    }

    /**
     * Looks up a stored AppInfo with the same id through the xUtils DbManager.findById. It returns
     * the stored row when one exists, the remote object when none does, and null when the database
     * throws, so callers must allow for null.
     */
    public AppInfo findSavedInfo(AppInfo remote) {
        try {
            if (dbManager == null) dbManager = DbHelper.getDb();
            AppInfo cacheInfo = dbManager.findById(AppInfo.class, remote.id);
            if (cacheInfo == null) {
                return remote;
            }

            return cacheInfo;

        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }

    }

    //收藏
    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // DNSShou turns the reply into a success flag. Only on success is the local
                    // Collection flipped, 1 to 2 or 2 to 1, with the matching icon and toast. This
                    // keeps gameInfo in step with the server without reloading the detail; a
                    // failed reply changes nothing and shows nothing.
                    boolean shouSuccess = HttpUtils.DNSShou(msg.obj.toString());
                    if (shouSuccess) {
                        switch (gameInfo.Collection){
                            case 1:
                                gameInfo.Collection = 2;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                ToastUtil.showToast("取消了收藏");
                                break;
                            case 2:
                                gameInfo.Collection =1;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                ToastUtil.showToast("已成功收藏");
                                break;
                        }

                    }
                    break;
            }
        }
    };

    //分享
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result shows a failure toast. Otherwise the ShareInfo travels
                    // to ShareActivity as a Serializable extra, together with name set to 2.
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null) {
                        Intent i = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        i.putExtras(bundle);
                        i.putExtra("name", 2);
                        getActivity().startActivity(i);
                    } else {
                        ToastUtil.showToast("分享失败");
                    }
                    break;
            }
        }
    };

    /**
     * Only the game id is posted, taken from the loaded gameInfo rather than from the argument
     * gameId.
     */
    private void requestShare() {
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", "" + gameInfo.id);
        HttpCom.POST(shareHandler, "http://api.example/app.php/Game/get_share_info", params, false);
    }

    /**
     * 收藏和取消收藏
     */
    private void toggleCollection() {
        // Asks the server for the opposite of the current state: Collection 1 sends status 2, and
        // 2 sends status 1. No request is made before the detail has loaded, and a Collection
        // other than 1 or 2 posts with no status at all. Users who are not logged in are sent to
        // LoginAccountActivity.
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", userInfo.token);
            params.put("game_id", "" + gameId);
            if (gameInfo != null) {
                switch (gameInfo.Collection){
                    case 1:
                        params.put("status", "2");
                        break;
                    case 2:
                        params.put("status", "1");
                        break;
                }
                HttpCom.POST(collectHandler, "https://api.example/app.php/Game/collect_game", params, false);
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginAccountActivity.class));
        }


    }


    /**
     * Appends one rounded image per entry of info.jietu to gameInfoImagesLayout. Each is 130 by
     * 200 dp, with an 8 dp left margin on all but the first, so three shots span 3*130 + 2*8 = 406
     * dp of the horizontal strip. Any exception, such as a null jietu list, is logged and ends the
     * loop, keeping the images added so far.
     */
    private void showScreenshots(AppInfo info) {
        try {
            for (int i = 0; i < info.jietu.size(); i++) {

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // The image view is built on the application context returned by x.app(), not on
                // the activity, and is tagged with its index i.
                final FilletImageView imageView = new FilletImageView(x.app());
                layoutParams.height = AppUtils2.dpToPx(getActivity(), 200.0F);
                layoutParams.width = AppUtils2.dpToPx(getActivity(), 130.0F);
                if (i != 0) {
                    layoutParams.leftMargin = AppUtils2.dpToPx(getActivity(), 8.0F);
                }
                imageView.setLayoutParams(layoutParams);
                imageView.setTag(i);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                CommonUtils.loadImage(imageView, info.jietu.get(i));
                gameInfoImagesLayout.addView(imageView);
                // Tapping any screenshot opens ScreenshotsActivity with no extras.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), ScreenshotsActivity.class));
                    }
                });

            }
        } catch (Exception ex) {
            Logger.d("空指针了",ex.toString());
        }

    }






}
