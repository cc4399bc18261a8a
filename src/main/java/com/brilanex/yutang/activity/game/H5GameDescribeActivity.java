/*
 * Shows the detail screen for an H5 game. On start it posts either the list-supplied game id or
 * the trade-supplied tag to a detail endpoint, and gameDetailHandler fills the header,
 * description, VIP price grid, welfare label and screenshot strip from the JSON reply. The same
 * reply also fills the static appInfo, and the collect and appointment actions send nothing until
 * it is set. Collecting flips appInfo.Collection between 1 and 2 once the server confirms. An
 * appointment either opens a phone and SMS-code dialog or, when the user already has a phone,
 * posts at once, and a successful reply marks the button as booked. The download button fetches a
 * check code and compares the stored h5_token against it before opening the next screen with the
 * game tag.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.LoginGuard;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.ActivityBean;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.CkCodeBean;
import com.brilanex.bean.GameDetailBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.VipPrice;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.BindOfficialAccountActivity;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ReceiveGiftTicket;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.brilanex.yutang.adapter.VipPriceAdapter;
import com.brilanex.yutang.adapter.NoticeAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.dialog.AppointmentDialog;
import com.brilanex.yutang.dialog.AppointmentTipDialog;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.MD5;
import org.xutils.x;

public class H5GameDescribeActivity extends BaseFragmentActivity {
    @BindView(R.id.status_bar)
    ImageView status_bar;
    //    游戏详情
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.person_num)
    TextView person_num;
    //    图标
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.down)
    TextView down;
    @BindView(R.id.appointment)
    TextView appointment;
    @BindView(R.id.tv_welfare)
    TextView tv_welfare;
    @BindView(R.id.game_describe)
    TextView game_describe;
    @BindView(R.id.collect_img)
    ImageView collect_img;
    @BindView(R.id.game_info_images_layout)
    LinearLayout gameInfoImagesLayout;
    @BindView(R.id.activity_text)
    TextView activity_text;
    @BindView(R.id.list)
    ListView listView;

    RecyclerView vipRecyclerView;

    /**
     * Null when the screen is opened from a trade screen; the tag then identifies the game
     * instead, and the child screens that take game_id receive null.
     */
    private String gameId;
    private String tag;
    private NoticeAdapter activityAdapter;
    private List<ActivityBean> activityList = new ArrayList<ActivityBean>();
    /**
     * Static, so it is shared by every instance of this screen. It is reset to null in initViews
     * and refilled only by a successful detail reply, which keeps collect and appointment from
     * acting on another game's data.
     */
    public static AppInfo appInfo;
    /**
     * Static copy of the last parsed detail reply. It is overwritten each time gameDetailHandler
     * receives a response.
     */
    public static GameDetailBean gameDetail;
    private WaitingDialog loadingDialog;
    private String gameName;
    private String gameTitle;
    private int page = 1;
    @BindView(R.id.load_more)
    TextView loadmore;
    /**
     * True while the grid shows the preview rows, so the next tap on load more switches to the
     * full list; it starts true because the detail reply first installs the preview.
     */
    private boolean vipExpanded = true;


    VipPriceAdapter vipPriceAdapter;
    /**
     * "1" puts the screen in appointment mode, where the download button is hidden and the
     * appointment button is shown. A missing or empty extra becomes "0".
     */
    private String category;
    /**
     * Phone number typed into the appointment dialog. It is kept here so appointHandler can save
     * it to the user record only after the server accepts the booking.
     */
    private String phone;
    private AppointmentDialog phoneVerifyDialog;
    private AppointmentTipDialog bindTipDialog;


    private List<VipPrice> vipPriceList = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_h5gamedescribe);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        // Either id or tag is expected. The branches below pick the endpoint according to which
        // one is present.
        gameId = getIntent().getStringExtra("id");//列表传来的游戏id
        tag = getIntent().getStringExtra("tag");//传来的游戏tag
        Logger.d("H5GameDescribeActivity", "H5游戏id的值=" + gameId);
        Logger.d("H5GameDescribeActivity", "H5游戏tag的值=" + tag);

        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // ordinary download mode.
        category = TextUtils.isEmpty(getIntent().getStringExtra("category")) ? "0" : getIntent().getStringExtra("category");

//          vip价格表

        vipRecyclerView = (RecyclerView) findViewById(R.id.vipPrice);

        initListView();
        AppUtils2.resetTextView(game_name);
        initEmpty();

        // Cleared before the request goes out, so taps made before the reply arrives find appInfo
        // null and send nothing.
        appInfo = null;
        Map<String, String> vcd = new HashMap<String, String>();
        // Token and account are sent only for a logged-in user. Guests still get the detail, just
        // without per-user fields such as appointment or collection state.
        if (userInfo != null) {
            vcd.put("token", userInfo.token);
            vcd.put("account", userInfo.account);
        }
        //        区分从交易过来与列表过来
//        从交易过来
        if (gameId == null) {
            Logger.i("H5GameDescribeActivity", "initView: 从交易过来");
            vcd.put("tag", tag);
            HttpCom.POST(gameDetailHandler, "https://app.example/app.php/transaction/get_h5game_detail", vcd, false);
        }
//        从列表过来
        if (gameId != null) {
            Logger.i("H5GameDescribeActivity", "initView: 从列表过来");
            vcd.put("game_id", gameId);
            HttpCom.POST(gameDetailHandler, "https://app.example/app.php/Game/get_h5game_detail", vcd, false);
        }

        // The appointment button starts out clickable. gameDetailHandler later disables it and
        // sets its label to booked if the reply says the user has already booked this game.
        if (category.equals("1")) {
            down.setVisibility(View.GONE);
            appointment.setVisibility(View.VISIBLE);
            appointment.setClickable(true);
        }

//          点击展开
        loadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new adapter and a new five-column GridLayoutManager. With 7
                // price rows, the first tap shows all 7 and sets the label to collapse; the next
                // tap goes back to the 5 preview rows and sets the label to more.
                if (vipExpanded) {
                    vipExpanded = false;
                    vipPriceAdapter = new VipPriceAdapter(H5GameDescribeActivity.this, vipPrices);
                    Logger.v("H5GameDescribeActivity", "onClick: vips:" + vipPrices);
                    vipRecyclerView.setAdapter(vipPriceAdapter);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(H5GameDescribeActivity.this, 5, RecyclerView.VERTICAL, false);
                    vipRecyclerView.setLayoutManager(gridLayoutManager);
                    loadmore.setText("收起");
                } else {
                    vipExpanded = true;
                    vipPriceAdapter = new VipPriceAdapter(H5GameDescribeActivity.this, vipPreviewList);
                    Logger.v("H5GameDescribeActivity", "onClick: viplsit:" + vipPreviewList);
                    vipRecyclerView.setAdapter(vipPriceAdapter);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(H5GameDescribeActivity.this, 5, RecyclerView.VERTICAL, false);
                    vipRecyclerView.setLayoutManager(gridLayoutManager);
                    loadmore.setText("更多");
                }
            }
        });
    }

    //    活动列表
    private void initListView() {
        // The adapter keeps a reference to activityList, so filling that list later and notifying
        // the adapter would update the view. The height is measured from the children right now,
        // while the list is still empty.
        activityAdapter = new NoticeAdapter(H5GameDescribeActivity.this, activityList);
        listView.setAdapter(activityAdapter);
        listView.setOnItemClickListener(activityItemClickListener);
        CommonUtils.setListViewHeightByChildren(listView);
    }

    /**
     * One handler serves every clickable view bound here. Coupon, download and collect need a
     * logged-in user, while the other navigation works for guests too.
     */
    @OnClick({R.id.activities, R.id.appointment, R.id.collect, R.id.comment, R.id.coupon, R.id.download_record, R.id.game_gift, R.id.open_server, R.id.back, R.id.down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activities:
//                活动
                Intent activitiesIntent = new Intent(H5GameDescribeActivity.this, GameActivityGuideActivity.class);
                // The activity screen gets an empty game_tag, so it depends on game_id alone. That
                // is null when this screen came from a trade screen.
                activitiesIntent.putExtra("game_id", gameId);
                activitiesIntent.putExtra("game_tag", "");
                startActivity(activitiesIntent);
                AppUtils2.enterFromRight(H5GameDescribeActivity.this);
                break;
            case R.id.appointment:
//                预约
                appointGame();
                break;
            case R.id.collect:
//                收藏
                collectGame();
                break;
            case R.id.comment:
//                评论
                ToastUtil.showToast("H5暂时还不能评论");
                break;
            case R.id.coupon:
//                优惠券
                if (userInfo != null) {
                    Intent couponIntent = new Intent(H5GameDescribeActivity.this, ReceiveGiftTicket.class);
                    couponIntent.putExtra("id", gameId);
                    couponIntent.putExtra("tag", tag);
                    startActivity(couponIntent);
                    AppUtils2.enterFromRight(H5GameDescribeActivity.this);
                } else {
                    LoginGuard.toLogin(this);
                }
                break;
            case R.id.download_record://下载记录
                Intent DownLoadIntent = new Intent(this, DownloadActivity.class);
                startActivity(DownLoadIntent);
                break;
            case R.id.game_gift://游戏礼包
                Intent giftIntent = new Intent(H5GameDescribeActivity.this, GameGiftActivity.class);
                giftIntent.putExtra("game_id", gameId);
                // Gift and open-server screens are told the game kind through a game_type string;
                // gifts use "2" and open-server uses "3".
                giftIntent.putExtra("game_type", "2");
                startActivity(giftIntent);
                AppUtils2.enterFromRight(H5GameDescribeActivity.this);
                break;
            case R.id.open_server:
                Intent intent = new Intent(H5GameDescribeActivity.this, OpenServerActivity.class);
                intent.putExtra("game_id", gameId);
                intent.putExtra("game_type", "3");
                startActivity(intent);
                AppUtils2.enterFromRight(H5GameDescribeActivity.this);
                break;
            case R.id.back:
                // Uses the same slide-out animation as the hardware back key in onKeyDown, so both
                // ways out look alike.
                H5GameDescribeActivity.this.finish();
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                break;
            case R.id.down:
                if (userInfo != null) {
                    // Passes the stored h5_token, which requestCkCode and checkH5Token compare
                    // against a value built from a freshly fetched check code.
                    requestCkCode(userInfo.account, userInfo.h5_token);
                } else {
                    LoginGuard.toLogin(this);
                }
                break;
        }
    }

    /**
     * 添加截图
     */
    private void addScreenshots(GameDetailBean gameDetailBean) {
        // Any exception in the loop, such as a missing screenshot list, is caught and logged.
        // Thumbnails already added stay on screen, and the rest of the reply handling goes on.
        try {
            for (int i = 0; i < gameDetailBean.getData().getScreenshot().size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                FilletImageView imageView = new FilletImageView(x.app());
                // Each thumbnail is 130 dp wide and 200 dp tall, replacing the MATCH_PARENT values
                // passed to the constructor. Every image after the first gets an 8 dp left gap.
                params.height = AppUtils2.dpToPx(H5GameDescribeActivity.this, 200);
                params.width = AppUtils2.dpToPx(H5GameDescribeActivity.this, 130);
                if (i != 0) {
                    params.leftMargin = AppUtils2.dpToPx(H5GameDescribeActivity.this, 8);
                }
                imageView.setLayoutParams(params);
                // The position is stored as the view's tag. The click below opens the screenshots
                // screen with type "2" only.
                imageView.setTag(i);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                CommonUtils.loadImage(imageView, (String) gameDetailBean.getData().getScreenshot().get(i));
                gameInfoImagesLayout.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(H5GameDescribeActivity.this, ScreenshotsActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            Logger.d("空指针了", e.toString());
        }

    }

    //    列表item点击跳资讯详情
    private AdapterView.OnItemClickListener activityItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent Intent = new Intent();
            // The item's url field is sent under the "tag" key, which is the key the information
            // detail screen is given here.
            Intent.putExtra("tag", activityList.get(position).url);
            Intent.setClass(H5GameDescribeActivity.this, InformationActivityDet.class);
            startActivity(Intent);

        }
    };

    //        收藏游戏
    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a what value of 1 is handled, and the icon changes only when HttpUtils.DNSShou
            // accepts the body. Any other result leaves both the state and the icon as they were.
            if (msg.what == 1) {
                if (HttpUtils.DNSShou(msg.obj.toString())) {
                    // Flips the local state to match what was just sent: 1 (collected) becomes 2
                    // with the empty icon, and 2 becomes 1 with the filled icon. Other values are
                    // left alone.
                    switch (appInfo.Collection) {
                        case 1:
                            appInfo.Collection = 2;
                            collect_img.setBackgroundResource(R.mipmap.collection);
                            ToastUtil.showToast("取消了收藏");
                            break;
                        case 2:
                            appInfo.Collection = 1;
                            collect_img.setBackgroundResource(R.mipmap.alreadycollection);
                            ToastUtil.showToast("已成功收藏");
                            break;
                    }
                }
            }
        }
    };

    private void collectGame() {
        // Guests go to the login screen. A logged-in user with no appInfo yet, because the detail
        // reply has not arrived, gets no request and no feedback.
        if (userInfo != null) {
            Map<String, String> collectionMap = new HashMap<String, String>();
            collectionMap.put("token", userInfo.token);
            collectionMap.put("game_id", gameId + "");
            // 根据当前收藏状态决定收藏或取消收藏
            if (appInfo != null) {
                // Sends the opposite of the current state: Collection 1 posts status "2" and
                // Collection 2 posts status "1". Any other value sends the request with no status
                // key.
                switch (appInfo.Collection) {
                    case 1://1为已收藏
                        collectionMap.put("status", "2");//取消收藏
                        break;
                    case 2://2为未收藏
                        collectionMap.put("status", "1");//收藏
                        break;
                }
                HttpCom.POST(collectHandler, "https://app.example/app.php/Game/h5_collect_game", collectionMap, false);
            }
        } else {
            startActivity(new Intent(H5GameDescribeActivity.this, LoginAccountActivity.class));
            AppUtils2.enterFromRight(H5GameDescribeActivity.this);
        }
    }

    /**
     * Read once when the activity is constructed and read again in onResume, so a login finished
     * on another screen is seen when the user comes back.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo();

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = AppUtils2.getUserInfo();
    }

    //显示游戏信息
    Handler gameDetailHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Only what == 1 is handled. Everything else, and any reply whose status is not 1,
            // leaves the screen blank.
            if (msg.what == 1) {
                Gson gs = new Gson();
                gameDetail = gs.fromJson(msg.obj.toString(), GameDetailBean.class);
                //                匹配状态
                if (gameDetail.getStatus() == 1) {
                    // The booked state is shown only in appointment mode. In download mode the
                    // appointment button stays hidden whatever is_appoint says.
                    if (category.equals("1")) {
                        if (gameDetail.getData().isIs_appoint()) {
                            Logger.d("H5GameDescribeActivity", "appointment:" + gameDetail.getData().isIs_appoint());
                            appointment.setClickable(false);
                            appointment.setText("已预约");
                        }
                    }
                    Logger.v("gameDetailBean", "ArraySize:" + gameDetail.getData());
                    //                判断游戏是否有vip专享值

                    if (gameDetail.getData().getVip_price().size() != 0) {

                        vipPrices = gameDetail.getData().getVip_price();
                        Integer integer;
                        // The preview holds at most five rows. With 3 rows the loop runs 3 times;
                        // with 12 rows it runs 5 times, and the rest show only after load more is
                        // tapped.
                        if(gameDetail.getData().getVip_price().size()<5){
                            integer=gameDetail.getData().getVip_price().size();
                        }else{
                            integer=5;
                        }
                        for (Integer i = 0; i < integer; i++) {
                            //                遍历构建vipPrice
                            List<String> vipPrice = new ArrayList<>();
                            // Only the first two entries of each row are copied. A row with fewer
                            // than two entries is logged and still added with whatever was copied,
                            // so the preview keeps one cell per row.
                            try {
                                vipPrice.add(vipPrices.get(i).get(0));
                                vipPrice.add(vipPrices.get(i).get(1));
                            }catch (Exception e){
                                Logger.d("H5GameDescribeActivity","handleMessage:price "+e.getMessage());
                                e.printStackTrace();
                            }


                            vipPreviewList.add(vipPrice);

                        }
                        Logger.v("H5GameDescribeActivity", "handleMessage: viplist::" + vipPreviewList);

                        vipPriceAdapter = new VipPriceAdapter(H5GameDescribeActivity.this, vipPreviewList);
                        // The spacing decoration is added once here. The load more toggle swaps
                        // adapters and layout managers but does not add another decoration.
                        vipRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 0, false));
                        Logger.d("H5GameDescribeActivity", "Gs: " + msg.obj.toString());
                        vipRecyclerView.setAdapter(vipPriceAdapter);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(H5GameDescribeActivity.this, 5, RecyclerView.VERTICAL, false);
                        vipRecyclerView.setLayoutManager(gridLayoutManager);

                    } else {
                        (findViewById(R.id.viptitle)).setVisibility(View.GONE);
                        (findViewById(R.id.pricelayout)).setVisibility(View.GONE);
                        findViewById(R.id.vipview).setVisibility(View.GONE);
                    }
                    // The same response body is parsed a second time into appInfo, and from then
                    // on collect and appointment can act.
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    try {
                        Glide.with(H5GameDescribeActivity.this).load(gameDetail.getData().getIcon()).into(icon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The title is the name returned by AppUtils2.stripParenthetical, plus the
                    // suffix in parentheses when there is one. A name "Dragon" with suffix "Fast"
                    // shows as "Dragon(Fast)", and a null or empty suffix shows just "Dragon".
                    gameName = AppUtils2.stripParenthetical(gameDetail.getData().getGame_name());
//                有后缀显示后缀
                    if (gameDetail.getData().getGame_suffix() != null && !gameDetail.getData().getGame_suffix().equals("")) {
                        gameTitle = gameName + "(" + gameDetail.getData().getGame_suffix() + ")";
                    } else gameTitle = gameName;
                    game_name.setText(gameTitle);
                    person_num.setText(gameDetail.getData().getPlaynum() + "人在玩");
                    size.setText(gameDetail.getData().getGame_size());
                    type.setText(gameDetail.getData().getGame_type_name());
                    // The discount is shown with the 折 unit after it, so a discount of 5 shows as
                    // "5折".
                    discount.setText(gameDetail.getData().getDiscount() + "折");
                    // 首字符设为透明，用作首行缩进
                    SpannableStringBuilder ssb = new SpannableStringBuilder("缩" + gameDetail.getData().getIntroduction());
                    // The span covers only index 0, the placeholder character. Because it is
                    // inclusive at the start, text inserted in front of it would also be
                    // transparent.
                    ssb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    game_describe.setText(ssb);

                    // Only is_collect 1 changes the icon here. Otherwise the layout's default icon
                    // stays, and later taps follow appInfo.Collection rather than this field.
                    if (gameDetail.getData().getIs_collect() == 1) {
                        collect_img.setBackgroundResource(R.mipmap.alreadycollection);
                    }
                    // Resource id 0 removes the background, so an empty welfare value leaves no
                    // empty badge behind.
                    if (TextUtils.isEmpty(gameDetail.getData().getGame_welfare())) {
                        tv_welfare.setText("");
                        tv_welfare.setBackgroundResource(0);
                    } else {
                        tv_welfare.setText(gameDetail.getData().getGame_welfare());
                        tv_welfare.setBackgroundResource(R.drawable.kaifu_btn);
                    }
                    addScreenshots(gameDetail);
                }
            }
        }
    };

    //    发送手机验证码的结果
    Handler phoneCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the server JSON, and its return_code is shown to the user as is. what
            // 2 is treated as a network failure and only logged.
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
                    Logger.d("H5GameDescribeActivity", "handleMessage: 网络错误");
                    break;
                default:
                    break;
            }
        }
    };
    Handler appointHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The waiting dialog is dismissed before parsing, so it closes even if the
                    // body is not valid JSON.
                    if (loadingDialog != null) loadingDialog.dismiss();
                    try {

                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // On success the submitted phone is written to the user record and saved.
                        // The next appointment then finds a phone and goes through
                        // appointWithPhone without the SMS dialog.
                        if (jsonObject.getInt("status") == 1) {
                            userInfo.phone = phone;
                            DbHelper.getDb().saveOrUpdate(userInfo);
                            if (phoneVerifyDialog != null)
                                phoneVerifyDialog.dismiss();
                            //                            置为不可预约
                            appointment.setClickable(false);
                            appointment.setText("已预约");
                            // The tip dialog's action opens the official-account binding screen
                            // and plays the exit-to-right transition.
                            bindTipDialog = new AppointmentTipDialog(H5GameDescribeActivity.this, 1);
                            bindTipDialog.setActionListener(new AppointmentTipDialog.ActionListener() {
                                @Override
                                public void onAction() {
                                    Intent bindOfficer = new Intent(H5GameDescribeActivity.this, BindOfficialAccountActivity.class);
                                    H5GameDescribeActivity.this.startActivity(bindOfficer);
                                    AppUtils2.exitToRight(H5GameDescribeActivity.this);
                                }
                            });
                            bindTipDialog.show();
                        }
                        // return_code is shown for both success and refusal, so the server's own
                        // message tells the user why a booking failed.
                        ToastUtil.showToast(jsonObject.getString("return_code"));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    Logger.d("H5GameDescribeActivity", "handleMessage: 网络错误");
                    if (loadingDialog != null) loadingDialog.dismiss();
                    break;
                default:
                    break;
            }

        }
    };
    Handler appointHasPhoneHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // The base handler's handleMessage runs first, and then this screen's own handling
            // runs.
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) loadingDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // Same success path as appointHandler, except that no phone is saved,
                        // because the user record already holds one.
                        if (jsonObject.getInt("status") == 1) {
//                            置为已预约
                            appointment.setClickable(false);
                            appointment.setText("已预约");
                            bindTipDialog = new AppointmentTipDialog(H5GameDescribeActivity.this, 1);
                            bindTipDialog.setActionListener(new AppointmentTipDialog.ActionListener() {
                                @Override
                                public void onAction() {
                                    Intent bindOfficer = new Intent(H5GameDescribeActivity.this, BindOfficialAccountActivity.class);
                                    H5GameDescribeActivity.this.startActivity(bindOfficer);
                                    AppUtils2.exitToRight(H5GameDescribeActivity.this);
                                }
                            });
                            bindTipDialog.show();
                        }


                        ToastUtil.showToast(jsonObject.getString("return_code"));


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    Logger.d("H5GameDescribeActivity", "handleMessage: 网络错误");
                    if (loadingDialog != null) loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private void appointGame() {
        // 判断是否登录
        if (userInfo != null) {
            if (appInfo != null) {
                // Users without a saved phone must verify one by SMS. Users with a saved phone
                // book directly. Nothing happens while appInfo is still null.
                if (TextUtils.isEmpty(userInfo.phone)) {
                    showAppointmentDialog(appInfo);
                } else {
                    appointWithPhone(appInfo);
                }
            }
        }
        else {
            startActivity(new Intent(H5GameDescribeActivity.this, LoginAccountActivity.class));
            AppUtils2.enterFromRight(H5GameDescribeActivity.this);
        }

    }

    //    预约一次弹窗
    private void showAppointmentDialog(final AppInfo appInfo) {
//        预约一次创建弹窗
        phoneVerifyDialog = new AppointmentDialog(this);
        // The requester gets the typed phone, the send-code button and the input field. It moves
        // focus to the input field, sends the code request, and then locks the button for a
        // countdown.
        phoneVerifyDialog.setCodeRequester(new AppointmentDialog.CodeRequester() {
            @Override
            public void requestCode(String phone, final TextView view, TextView editText) {

                editText.requestFocus();
                Map<String, String> map = new HashMap<>();
                map.put("phone", phone);
                HttpCom.POST(phoneCodeHandler, "http://app.example/app.php/comment/send_msg", map, false);
                view.setEnabled(false);
                // A 60 second countdown that ticks once a second. With 45500 ms left the button
                // reads 重新发送(45), and when it finishes the button is enabled again with the plain
                // resend label.
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        view.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        view.setEnabled(true);
                        view.setText("重新发送");
                    }
                }.start();

            }
        });
        phoneVerifyDialog.setSubmitListener(new AppointmentDialog.SubmitListener() {
            @Override
            public void onSubmit(String phone, String code) {
//                    请求后台
                loadingDialog = new WaitingDialog(H5GameDescribeActivity.this);
                loadingDialog.setMessage("预约中...");
                loadingDialog.show();
                // The user is read again from AppUtils2 here instead of using the field. The phone
                // is stored on the activity before posting so appointHandler can save it after a
                // successful reply.
                UserInfo userInfo = AppUtils2.getUserInfo();
                H5GameDescribeActivity.this.phone = phone;
                if (userInfo != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", H5GameDescribeActivity.this.phone);
                    map.put("v_code", code);
                    map.put("user_account", userInfo.account);
                    map.put("game_id", appInfo.id + "");
                    // sdk_version "3" and type "1" are fixed values sent with every appointment.
                    // This variant also sends the SMS code and the device identifier.
                    map.put("sdk_version", 3 + "");
                    map.put("game_name", appInfo.name);
                    map.put("type", 1 + "");
                    map.put("imei", AppUtils2.getDeviceIdentifier(H5GameDescribeActivity.this));
                    HttpCom.POST(appointHandler, "https://app.example/app.php/comment/appointment_no_phone", map, false);
                }
            }
        });
        phoneVerifyDialog.show();
    }

    //    已绑定手机号码的
    private void appointWithPhone(final AppInfo appInfo) {

        Logger.d("H5GameDescribeActivity", "excuted appointment has phone");
        loadingDialog = new WaitingDialog(H5GameDescribeActivity.this);
        loadingDialog.setMessage("预约中...");
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Uses the phone already stored on the user, so no SMS code and no device identifier are
        // sent.
        map.put("phone", userInfo.phone);
        map.put("user_account", userInfo.account);
        map.put("game_id", appInfo.id + "");
        map.put("sdk_version", 3 + "");
        map.put("game_name", appInfo.name);
        map.put("type", 1 + "");
        HttpCom.POST(appointHasPhoneHandler, "http://app.example/app.php/comment/appointment_has_phone", map, false);
    }

    //    获取校验码后再校验h5_token
    private void requestCkCode(String account, String h5Token) {
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        // The account is sent as username. The callback passes the raw response to checkH5Token
        // together with the token captured when the button was tapped.
        HttpUtil.postWithCallback("http://api.example/index.php/api/open_user/getUserCkCode", map,
                response -> checkH5Token(h5Token, response));
    }

    //    本地h5_token须与 账号+校验码+账号的MD5 一致，否则视为登录过期
    private void checkH5Token(String h5Token, String response) throws JSONException {
        CkCodeBean ckCodeBean = new Gson().fromJson(response, CkCodeBean.class);
        // Any status other than 1, like a token mismatch, shows the session-expired toast and goes
        // to login.
        if (ckCodeBean.getStatus() == 1) {
            // Rebuilds the expected token as the account, then the fetched check code, then the
            // MD5 of the account. For account "abc" and code "123" this is "abc123" followed by
            // the hex digest of "abc".
            String h5TokenNow = userInfo.account + ckCodeBean.getData() + MD5.md5(userInfo.account);
            if (h5Token.equals(h5TokenNow)) {
                Intent intent = new Intent();
                intent.putExtra("tag", tag);
                // Only a matching token opens the next screen, and it receives this game's tag.
                intent.setClass(this, XiaohaoActivity.class);
                startActivity(intent);
            } else {
                LoginGuard.showToastAndLogin(this, "登录过期，请重新登录！");
            }
        } else {
            LoginGuard.showToastAndLogin(this, "登录过期，请重新登录！");
        }
    }

    /**
     * Each inner list is one price row. vipPrices holds every row from the reply, and
     * vipPreviewList holds copies of the first two entries of at most five rows.
     */
    List<List<String>> vipPrices = new ArrayList<>();
    List<List<String>> vipPreviewList = new ArrayList<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, returning true, so the activity closes with the same
        // slide-out animation as the on-screen back button. All other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回按钮
            Logger.d("测试退出", "测试退出");
            this.finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    private void initEmpty() {
    }
}
