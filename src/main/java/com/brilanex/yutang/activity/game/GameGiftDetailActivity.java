/*
 * Shows one gift pack's details and lets a logged-in user claim its code. After binding views,
 * initViews sends a detail request with the account and the "giftId" intent extra. detailHandler
 * parses the reply into a GiftInfo and fills the text views, date range and icon. The claim button
 * posts the user's token and the same gift id. receiveHandler then either shows the server text in
 * a GiftDialog, or reveals the code with a copy button and hides the claim button. Both handlers
 * branch on msg.what, where 1 carries the response body in msg.obj.
 */
package com.brilanex.yutang.activity.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.GiftInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.GiftDialog;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class GameGiftDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.gameImageView)
    ImageView gameImageView;
    @BindView(R.id.giftName)
    TextView giftName;
    @BindView(R.id.gameName)
    TextView gameName;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.interval)
    TextView interval;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.instructions)
    TextView instructions;

    /**
     * code, copy and receive change visibility as a group: a successful claim shows code and copy
     * and hides receive.
     */
    @BindView(R.id.tv_gift_code)
    TextView code;
    @BindView(R.id.get_copy)
    Button copy;
    @BindView(R.id.get_receivecode)
    Button receive;

    private boolean isClaimed = false;
    private String startTimeText = "";
    private String endTimeText = "";
    /**
     * Read once, when the activity object is constructed, so a login made later is not seen here.
     * Null means no user, and it blocks both the detail request and the claim.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo();


    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, which looks the bound IDs up in it.
        setContentView(R.layout.activity_game_giftdetail);
        ButterKnife.bind(this);
        loadGiftDetail();
        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a user no request is sent; only a toast asking the user to log in
                // appears.
                if (userInfo == null) {
                    ToastUtil.showToast("请先登录");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", userInfo.token);
                    // Uses the same "giftId" extra as loadGiftDetail, so the claim targets the
                    // gift whose details are shown.
                    map.put("gift_id", getIntent().getStringExtra("giftId"));
                    HttpCom.POST(receiveHandler, "https://gamebox.example/app.php/Gift/get_novice", map, false);

                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(code);
            }
        });


    }

    /**
     * Handles the claim reply: what 1 is a response body in msg.obj, and what 2 is a network
     * failure shown as a toast.
     */
    Handler receiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result leaves every view unchanged, so the claim button stays
                    // available.
                    final String gift = HttpUtils.DNSLingQu(msg.obj.toString());
                    Logger.log("Lingqu",""+msg.obj.toString());
                    if (gift != null){
                        final GiftDialog dialog = new GiftDialog(GameGiftDetailActivity.this, R.style.MillionDialogStyle);
                        // A reply containing "已领取" (already claimed) goes into a dialog. Any other
                        // non-null text is treated as the code itself and placed in the code view.
                        if (gift.contains("已领取")){
                            dialog.setMessage(gift);
                            dialog.show();
                        } else {
                            code.setText(gift);
                            code.setVisibility(View.VISIBLE);
                            copy.setVisibility(View.VISIBLE);
                            receive.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    /**
     * With no user the request is skipped and the views keep their layout content.
     */
    private void loadGiftDetail() {
        HashMap<String, String> map = new HashMap<>();
        if (userInfo != null) {
            map.put("account", userInfo.account);
            map.put("gift_id", getIntent().getStringExtra("giftId"));
            HttpCom.GET(detailHandler, "http://gamebox.example/app.php/Gift/get_detail", map, false);
        }
    }

    /**
     * Only what 1 is handled, so a failed detail request changes nothing on screen.
     */
    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    GiftInfo info = HttpUtils.DNSGiftDetail(msg.obj.toString());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                    // start_time holds seconds and Date takes milliseconds, hence the ×1000:
                    // 1500000000 becomes 1500000000000. Non-numeric text makes Long.parseLong
                    // throw NumberFormatException.
                    startTimeText = sdf.format(new Date(Long.parseLong(info.start_time) * 1000));
                    Logger.log("start_Time", "date:" + startTimeText);
                    // An end_time of "0" means no end date and is shown as "永久" (permanent)
                    // instead of a formatted time.
                    if (info.end_time.equals("0")) {
                        endTimeText = "永久";
                    } else {
                        endTimeText = sdf.format(new Date(Long.parseLong(info.end_time) * 1000));
                    }
                    String dateText = startTimeText + " - " + endTimeText;
                    // Types 5 and 6 replace the second-precision range with day-precision "pick
                    // any one day" wording and set a fixed explanation. Other types keep the full
                    // range and leave explain untouched.
                    switch (info.giftbag_type) {
                        case 6:
                            // Checks the sentinel set above rather than end_time, so both checks
                            // agree on an open-ended gift.
                            if (endTimeText.equals("永久")) {
                                dateText = sdf2.format(new Date(Long.parseLong(info.start_time) * 1000)) + "  起任选一天";
                            } else {
                                dateText = sdf2.format(new Date(Long.parseLong(info.start_time) * 1000)) + " - " + sdf2.format(new Date(Long.parseLong(info.end_time) * 1000)) + "  期间任选一天";
                            }
                            explain.setText("单用户同类型礼包码限用一次，每个档永久只能领取一次");
                            break;
                        case 5:
                            if (endTimeText.equals("永久")) {
                                dateText = sdf2.format(new Date(Long.parseLong(info.start_time) * 1000)) + "  起任选一天";
                            } else {
                                dateText = sdf2.format(new Date(Long.parseLong(info.start_time) * 1000)) + " - " + sdf2.format(new Date(Long.parseLong(info.end_time) * 1000)) + "  期间任选一天";
                            }
                            explain.setText("单日单笔充值活动领取次数无上限");
                            break;
                    }
                    interval.setText(dateText);
                    SharedPreferences sp = getSharedPreferences("gamename", Context.MODE_PRIVATE);
                    String str = sp.getString(getResources().getString(R.string.game_name_key), null);
                    giftName.setText(info.giftbag_name);
                    detail.setText(info.jieshao);
                    gameName.setText(AppUtils2.appendParenthetical(AppUtils2.stripParenthetical(info.game_name), info.game_suffix));
                    instructions.setText(info.digest);
                    // The price is shown after a full-width yuan sign, as the server sent it.
                    money.setText("￥" + info.money);
                    ImageLoader2.loadRounded(GameGiftDetailActivity.this,info.icon,gameImageView,15);
                    break;
            }
        }
    };

    /**
     * Also reached through the generated binding's debouncing listener on the back view.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
        }
    }

    /**
     * Copies whatever the view currently shows as plain text labelled "gamebox". The copy button
     * is only made visible after the code view has been filled.
     */
    void copyToClipboard(TextView textView) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("gamebox", textView.getText().toString());
        cm.setPrimaryClip(clipData);
        ToastUtil.showToast("复制成功");
    }
}
