/*
 * Shows the signed-in user's VIP membership screen. It works out the current and next level from
 * the experience score, shows progress toward the next level, and lets the user claim three
 * things: monthly level coupons, birthday coupons and a campaign gift. initViews takes experience
 * and birthday from the launching intent, or fetches them through userInfoHandler. bindUserData
 * then fills the views and starts the network requests. The string fields currentLevel, nextLevel
 * and maxLevel are set by updateLevel and parsed by almost every later step. The network callbacks
 * fill the ticket text fields that the dialogs later show. stateHandler writes the claim labels,
 * and the click handlers switch on the text of those labels.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.ResultCallback;
import com.brilanex.Tools.TicketUtils;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.BaseBean;
import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.bean.VipSysBean.VipBirthdayTicketsBean;
import com.brilanex.bean.VipSysBean.VipLevelTicketsBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;
import com.xw.repo.BubbleSeekBar;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity whose claim labels also act as state: the words currently shown on
 * receiveThisText, receiveBirthText and receiveCampText decide what a tap does.
 */
public class VipMemberActivity extends BaseFragmentActivity {
    /**
     * Set to this in initViews; the handlers use it to reach resources and to dismiss the loading
     * dialog.
     */
    protected Context context;

    private RelativeLayout backLayout;
    private TextView titleText;
    /**
     * Growth score that decides the level; -1 after reading the intent means it was not supplied.
     */
    private int experience;
    /**
     * Birthday string; it is checked against today through AppUtils2 and shown with "-" replaced
     * by the month character.
     */
    private String birthday;
    private TextView usernameText;
    private LinearLayout vipDiscountLayout;
    private LinearLayout birthdayLayout;
    private LinearLayout upgradeTicketsLayout;
    private LinearLayout vipBarButtonLayout;
    private ImageView vipLevelLeft;
    private ImageView vipLevelRight;
    private TextView nowLevelText;
    private TextView nextLevelText;
    private TextView requiredLevelText;
    private TextView requiredScoreText;
    private TextView nowScoreText;
    private BubbleSeekBar seekBar;
    private ImageView questionIcon;
    private TextView receiveThisText;
    private TextView receiveNextText;
    private TextView receiveBirthText;
    private LinearLayout nextLevelNoticeLayout;
    private TextView overMaxText;
    private ImageView discountImage;
    private ImageView birthdayImage;
    private AlertDialog vipDialog;
    private AlertDialog birthdayDialog;
    /**
     * Levels are kept as decimal strings and turned back into ints with Integer.parseInt wherever
     * arithmetic or lookup is needed, so they must hold digits only.
     */
    private String currentLevel;
    private String nextLevel;
    private String maxLevel;
    /**
     * These three texts start empty and are filled by the network listeners; a dialog opened
     * before a response arrives gets empty or partial text.
     */
    private String levelTicketText = "";
    private String birthdayTicketText = "";
    private String upgradeTipText = "";
    private TextView ticketNextLevelText;
    private TextView levelTicketSumText;
    private TextView birthTicketSumText;
    private TextView birthMonthText;
    private TextView monthlyTicketAmountText;
    private TextView birthTicketRequestText;
    private LinearLayout thisVipTicketLayout;
    private TextView thisLevelText;
    private TextView thisTicketSumText;
    private TextView thisTicketAmountText;
    private LinearLayout nextLayout;
    private LinearLayout campaignGiftLayout;
    private ImageView headImage;
    private TextView receiveCampText;

    @Override
    public void initViews() {
        // Set before anything else, because updateLevel, hideNextLevelNotice and the listeners all
        // compare against it.
        maxLevel = "16";
        context = this;
        // This loading dialog stays up until stateHandler gets its first reply, or until
        // userInfoHandler fails and finishes the screen.
        LoadingDialog.showLoadingWithMessage(this, "加载中");
        setContentView(R.layout.activity_vip_member);
        findViews();
        Intent startIntent = getIntent();
        // When opened as an ACTION_VIEW link with no signed-in user, it goes to login with the
        // "from_sdk" key and finishes; the return stops the code below from reading the token of a
        // missing user.
        if (Intent.ACTION_VIEW.equals(startIntent.getAction())) {
            startIntent.getData();
            Logger.debug("VipMemberActivity", "intent DataString: " + startIntent.getDataString());
            if (AppUtils2.getUserInfo() == null) {
                Intent intent = new Intent(context, LoginAccountActivity.class);
                intent.putExtra("key", "from_sdk");
                startActivity(intent);
                finish();
                return;
            }
        }
        // Both values must come from the intent to skip the fetch; a missing experience (default
        // -1) or a missing birthday sends a user-info request instead.
        experience = startIntent.getIntExtra("experience", -1);
        birthday = startIntent.getStringExtra("birthday");
        if (experience == -1 || birthday == null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("token", AppUtils2.getUserInfo().token);
            // The reply arrives in userInfoHandler, which fills experience and birthday and then
            // calls bindUserData.
            HttpCom.POST(userInfoHandler, "https://api.example/app.php/user/get_user_info", param, false);
        } else {
            bindUserData();
        }
    }

    /**
     * updateLevel must run first, because it sets currentLevel and nextLevel, which every later
     * step parses. loadTicketData runs last, because its listeners read the level fields and the
     * text of requiredScoreText.
     */
    private void bindUserData() {
        updateLevel(experience);
        updateBirthdayState(currentLevel, birthday);
        initTitleBar();
        initSeekBar();
        hideNextLevelNotice();
        updateBackgrounds();
        bindClickListeners();
        usernameText.setText(AppUtils2.getUserInfo().account);
        nowScoreText.setText(String.valueOf(experience));
        requiredLevelText.setText("V" + nextLevel);
        // Points still needed equal the next level's threshold minus experience; e.g. a threshold
        // of 1000 and experience 640 shows 360. At max level nextLevel equals maxLevel, so this
        // uses the top threshold.
        requiredScoreText.setText(String.valueOf(TicketUtils.amountForLevel(Integer.parseInt(nextLevel)) - experience));
        ticketNextLevelText.setText("V" + nextLevel);
        loadTicketData();
    }

    /**
     * The parameter shadows the field of the same name. The level comes from
     * TicketUtils.levelForAmount. At max level the next-level layout is hidden and nextLevel is
     * clamped to maxLevel, so later parseInt calls and list lookups still get a valid number.
     * Below max, level "7" gives nextLevel "8".
     */
    private void updateLevel(int experience) {
        currentLevel = String.valueOf(TicketUtils.levelForAmount(experience));
        thisLevelText.setText("V" + currentLevel);
        if (currentLevel.equals(maxLevel)) {
            nextLayout.setVisibility(View.GONE);
            nextLevel = maxLevel;
        } else
            nextLevel = String.valueOf(Integer.parseInt(currentLevel) + 1);
        // Level 0 has no monthly pack, so its sums show zero and the label shows "nothing to
        // claim" in grey. stateHandler leaves this label alone for level 0.
        if (currentLevel.equals("0")) {
            thisTicketSumText.setText("0");
            thisTicketAmountText.setText("0");
            receiveThisText.setText("无可领取");
            receiveThisText.setTextColor(getResources().getColor(R.color.silvery));
            thisTicketSumText.setTextColor(getResources().getColor(R.color.silvery));
        }
        // The level string goes to levelHandler with what 1. It is handled only after this method
        // returns, and by then nextLevel has been set for levelHandler to read.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = currentLevel;
        levelHandler.sendMessage(msg);
    }

    /**
     * The birthday pack needs level 5 or higher; below that the label says the level is too low.
     * At level 5 or higher a valid, non-today birthday such as "03-15" becomes "03月15日 可领取". If
     * the birthday is today, the label keeps its layout text until stateHandler runs. A birthday
     * that does not match shows "not real-name verified".
     */
    private void updateBirthdayState(String currentLevel, String birthday) {
        if (Integer.parseInt(currentLevel) < 5) {
            receiveBirthText.setText("等级不足");
            receiveBirthText.setTextColor(getResources().getColor(R.color.silvery));
        } else {
            if (AppUtils2.matchesMonthDay(birthday)) {
                if (!AppUtils2.isToday(birthday)) {
                    receiveBirthText.setText(birthday.replace("-", "月") + "日 可领取");
                    receiveBirthText.setTextColor(getResources().getColor(R.color.silvery));
                }
            } else {
                receiveBirthText.setText("未实名认证");
                receiveBirthText.setTextColor(getResources().getColor(R.color.silvery));
            }
        }
    }

    /**
     * Only at max level: the over-max text replaces the next-level notice and the next-level badge
     * text.
     */
    private void hideNextLevelNotice() {
        if (currentLevel.equals(maxLevel)) {
            overMaxText.setVisibility(View.VISIBLE);
            nextLevelNoticeLayout.setVisibility(View.GONE);
            nextLevelText.setVisibility(View.GONE);
        }
    }

    /**
     * The title-bar views are looked up here, not in findViews. The back button closes the screen,
     * and the header image is sized by AppUtils2 to the status bar height.
     */
    private void initTitleBar() {
        headImage = findViewById(R.id.tou1);
        titleText = findViewById(R.id.title);
        backLayout = findViewById(R.id.back);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText("VIP会员");
        AppUtils2.setStatusBarHeight(this, headImage);
    }

    private void initSeekBar() {
        seekBar = findViewById(R.id.seekBar);
        // Returning true uses up every touch, so the user cannot drag the bar; it only displays
        // progress.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // configure the bar from the current level's threshold, getSeekProgress() and the experience
        seekBar.getConfigBuilder()
                .a(TicketUtils.amountForLevel(Integer.parseInt(currentLevel)))
                .b(getSeekProgress())
                .c(experience)
                .b()
                .a();
    }

    /**
     * Below max level, returns the next level's threshold. At or above max there is no next
     * threshold, so it returns the experience itself.
     */
    private int getSeekProgress() {
        if (Integer.parseInt(currentLevel) >= Integer.parseInt(maxLevel)) {
            return experience;
        } else {
            return TicketUtils.amountForLevel(Integer.parseInt(nextLevel));
        }
    }

    /**
     * Must run after setContentView, or findViewById returns null. The two badge images start
     * hidden until levelHandler decides how many to show.
     */
    private void findViews() {
        usernameText = findViewById(R.id.username);
        vipDiscountLayout = findViewById(R.id.vip_discount);
        birthdayLayout = findViewById(R.id.birthday);
        upgradeTicketsLayout = findViewById(R.id.upgrade_ticktes);
        vipBarButtonLayout = findViewById(R.id.vip_bar_button_linearlayout);
        vipLevelLeft = findViewById(R.id.vip_level_left);
        vipLevelRight = findViewById(R.id.vip_level_right);
        vipLevelLeft.setVisibility(View.GONE);
        vipLevelRight.setVisibility(View.GONE);
        nowLevelText = findViewById(R.id.now_lvl);
        nextLevelText = findViewById(R.id.next_lvl);
        requiredLevelText = findViewById(R.id.required_lvl);
        requiredScoreText = findViewById(R.id.required_score);
        nowScoreText = findViewById(R.id.now_score);
        questionIcon = findViewById(R.id.question_icon);
        receiveThisText = findViewById(R.id.receive_this);
        receiveNextText = findViewById(R.id.receive_next);
        receiveBirthText = findViewById(R.id.receive_birth);
        nextLevelNoticeLayout = findViewById(R.id.next_lvl_notice);
        overMaxText = findViewById(R.id.over_max);
        discountImage = findViewById(R.id.discount_img);
        birthdayImage = findViewById(R.id.birthday_img);
        ticketNextLevelText = findViewById(R.id.ticket_next_level);
        levelTicketSumText = findViewById(R.id.level_ticket_sum);
        birthTicketSumText = findViewById(R.id.birth_ticket_sum);
        birthMonthText = findViewById(R.id.birth_month);
        monthlyTicketAmountText = findViewById(R.id.monthly_ticket_amount);
        birthTicketRequestText = findViewById(R.id.birth_ticket_request);
        thisVipTicketLayout = findViewById(R.id.this_vip_ticket);
        thisLevelText = findViewById(R.id.this_level);
        thisTicketSumText = findViewById(R.id.this_ticket_sum);
        thisTicketAmountText = findViewById(R.id.this_ticket_amount);
        nextLayout = findViewById(R.id.next_layout);
        campaignGiftLayout = findViewById(R.id.campagin_gift);
        receiveCampText = findViewById(R.id.receive_camp);
    }

    /**
     * The layout is set on the dialog's window after show(), replacing the builder's default
     * content. The cancelable dialog closes on its "know" button or on an outside tap.
     */
    private void showRuleDialog() {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this, R.style.custom_dialog).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_vip_alert);
        TextView know = window.findViewById(R.id.know);
        TextView games = window.findViewById(R.id.games);
        games.setTextSize(12);
        String s = "（1）据2020年1.1日至今，累计实付达到的成长值，计算会员等级。\n" +
                "（2）每产生一笔实际充值，实时计算会员等级,1元=1成长值。\n" +
                "（3）永不降级。\n" +
                "每月1号，根据上个月最终会员等级发放对应代金券\n" +
                "若每月代金券尚未领取，再晋升新的等级，则当月可领取的代金券将展示最新等级对应的每月代金券。\n" +
                "若您每月代金券已领取，当月再晋升新的等级，需下个月才能领取新等级对应的每月代金券。";
        games.setText(s);
        games.setTextColor(getResources().getColor(R.color.commo_text_color));
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * One intent is shared by the four privilege tiles. Each tap overwrites its "type" extra just
     * before starting, so the started activity gets the value of the tile tapped.
     */
    private void bindClickListeners() {
        Intent vipIntent = new Intent(this, VipPrivilegesActivity.class);
        vipDiscountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipIntent.putExtra("type", "discount");
                startActivity(vipIntent);
            }
        });
        birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipIntent.putExtra("type", "birthday");
                startActivity(vipIntent);
            }
        });
        upgradeTicketsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipIntent.putExtra("type", "upgrade");
                startActivity(vipIntent);
            }
        });
        vipBarButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipMemberActivity.this, VipLevelDetailActivity.class);
                startActivity(intent);
            }
        });

        questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog();
            }
        });

        // What this does depends on the label text set by updateLevel and stateHandler; see
        // showReceiveDialog.
        receiveThisText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReceiveDialog(receiveThisText, vipDialog, levelTicketText, "vip");
            }
        });

        // Shows upgradeTipText, which stays empty until vipLevelListener has replied. The button
        // only closes the dialog.
        receiveNextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(VipMemberActivity.this, R.style.custom_dialog).create();
                dialog.setCancelable(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_vip);
                TextView know = window.findViewById(R.id.know);
                TextView text2 = window.findViewById(R.id.text2);
                TextView title = window.findViewById(R.id.title);
                TextView text1 = window.findViewById(R.id.text1);
                text2.setText(upgradeTipText);
                title.setText("升到V" + nextLevel);
                text1.setText("距离下一级：");
                text2.setTextColor(getResources().getColor(R.color.commo_text_color));
                know.setText("去获得成长值");
                know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        receiveBirthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReceiveDialog(receiveBirthText, birthdayDialog, birthdayTicketText, "birthday_vip");
            }
        });

        campaignGiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipIntent.putExtra("type", "campagin");
                startActivity(vipIntent);
            }
        });

        // It claims only while the label reads "去领取". Once stateHandler marks it claimed, a tap
        // just shows a toast. The request sends an empty map through AppUtils2.buildSignedRequest,
        // and the reply goes to receiveHandler.
        receiveCampText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveCampText.getText().toString().equals("去领取")) {
                    LoadingDialog.showLoadingWithMessage(VipMemberActivity.this, "领取中");
                    HashMap<String, String> param = new HashMap<>();
                    HttpUtil.getToHandler("https://api.example/app.php/djj/getCouponRedPackets", AppUtils2.buildSignedRequest(param), receiveHandler);
                } else {
                    ToastUtil.showToast("已领取过,前往‘我的代金券’查看");
                }
            }
        });
    }

    /**
     * The loading dialog is dismissed before the reply is parsed, so it closes even on failure.
     * Status 1 shows a success toast; any other status shows the server's return_code. Both paths
     * refresh the claim state. A message with what other than 1 shows the "only new users may
     * claim" toast. JSON errors are only printed.
     */
    Handler receiveHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingDialog.dismissLoading(VipMemberActivity.this);
            if (msg.what == 1) {
                try {
                    JSONObject resData = new JSONObject(msg.obj.toString());
                    if (resData.getInt("status") == 1) {
                        ToastUtil.showToast("领取成功");
                        requestReceiveState();
                    } else {
                        ToastUtil.showToast(resData.optString("return_code"));
                        requestReceiveState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showToast("只有新注册用户才能领取！您可能不符合领取要求！");
            }
        }
    };

    /**
     * Acts only on two label texts. "待领取" opens the claim dialog; "已领取" shows a toast. Any other
     * text, such as the level-too-low or date labels, does nothing. The title is picked by view
     * id. The vip argument is sent as the "vip" parameter: "vip" or "birthday_vip", the same keys
     * stateHandler reads back.
     */
    private void showReceiveDialog(TextView receiveText, AlertDialog vipDialog, String dataText, String vip) {
        switch (String.valueOf(receiveText.getText())) {
            case "待领取":
                final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this, R.style.custom_dialog).create();
                dialog.setCancelable(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_vip);
                TextView know = window.findViewById(R.id.know);
                TextView text2 = window.findViewById(R.id.text2);
                TextView title = window.findViewById(R.id.title);
                TextView text1 = window.findViewById(R.id.text1);
                if (receiveText.getId() == R.id.receive_this) {
                    title.setText("领取VIP" + currentLevel + "尊享礼包");
                } else {
                    title.setText("领取VIP" + currentLevel + "生日礼包");
                }
                text1.setText("代金券礼包内容包含：");
                // With no loaded ticket text, text2 keeps whatever the layout defines.
                if (!dataText.equals("")) {
                    text2.setText(dataText);
                    text2.setTextColor(getResources().getColor(R.color.commo_text_color));
                }
                know.setText("一键领取");
                know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> param = new HashMap<>();
                        param.put("token", AppUtils2.getUserInfo().token);
                        param.put("vip", vip);
                        HttpUtil.getWithCallback("https://api.example/app.php/Djj/receive_vip_coupon/", param, couponListener);
                        // The dialog closes two seconds after the tap, whether or not the coupon
                        // reply has come back. The Handler is tied to the main looper, since click
                        // listeners run on the main thread.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                    }
                });
                break;
            case "已领取":
                ToastUtil.showToast("当月已领取过代金券,前往‘我的代金券’查看");
                break;
        }
    }

    /**
     * Gets the coupon-claim reply. On status 1 it adds a pointer to "my coupons" to the server
     * message and refreshes the claim labels; otherwise it shows the server message as is.
     */
    private ResultCallback couponListener = new ResultCallback() {
        @Override
        public void success(String response) {
            Logger.debug("VipMemberActivity", "handleMessage: " + response);
            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
            if (baseBean.getStatus() == 1) {
                ToastUtil.showToast((String) baseBean.getReturn_code() + "。可到“我的代金券”查看");
                requestReceiveState();
            } else {
                ToastUtil.showToast((String) baseBean.getReturn_code());
            }
        }
    };

    /**
     * Handler form of the same parsing as couponListener. Here parse failures are logged rather
     * than thrown, and messages whose what is not 1 are ignored.
     */
    Handler couponHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    Logger.debug("VipMemberActivity", "handleMessage: " + msg.obj.toString());
                    BaseBean baseBean = new Gson().fromJson(msg.obj.toString(), BaseBean.class);
                    if (baseBean.getStatus() == 1) {
                        ToastUtil.showToast((String) baseBean.getReturn_code() + "。可到“我的代金券”查看");
                        requestReceiveState();
                    } else {
                        ToastUtil.showToast((String) baseBean.getReturn_code());
                    }
                } catch (Exception e) {
                    Logger.error("VipMemberActivity", e.getMessage());
                }
            }
        }
    };

    /**
     * Level 5 and up gets both the birthday and the discount artwork; levels 1 to 4 get only the
     * discount artwork; level 0 keeps the layout's images.
     */
    private void updateBackgrounds() {
        if (Integer.parseInt(currentLevel) >= 5) {
            birthdayImage.setBackgroundResource(R.mipmap.birthday);
            discountImage.setBackgroundResource(R.mipmap.vip_discount);
        } else if (Integer.parseInt(currentLevel) >= 1)
            discountImage.setBackgroundResource(R.mipmap.vip_discount);
    }

    /**
     * Starts three requests at once; their replies can come in any order, so each one writes only
     * its own views and fields. The two level-data requests are sent with empty maps.
     */
    private void loadTicketData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", AppUtils2.getUserInfo().token);
        requestReceiveState();
        HttpUtil.getWithCallback("http://api.example/app.php/game/get_vip_level_data", new HashMap<String, String>(), vipLevelListener);
        HttpUtil.getWithCallback("http://api.example/app.php/game/get_birthday_level_data", new HashMap<String, String>(), birthdayListener);
    }

    /**
     * Called on load and after every claim, so the labels show the server's claimed flags and not
     * local guesses.
     */
    private void requestReceiveState() {
        Map<String, String> param = new HashMap<>();
        param.put("token", AppUtils2.getUserInfo().token);
        HttpUtil.getToHandler("https://api.example/app.php/Djj/coupon_receive_state", param, stateHandler);
    }

    /**
     * The data object has int flags vip, birthday_vip and newbies, where -1 means claimed. A vip
     * flag other than -1 turns the label to "待领取" unless the level is 0. Birthday is marked
     * claimed only when today is the birthday, so on other days the date label stays.
     */
    Handler stateHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                BaseBean baseBean = new Gson().fromJson(msg.obj.toString(), BaseBean.class);
                if (baseBean.getStatus() == 1) {
                    Logger.debug("VipMemberActivity", "baseBean.getData(): " + baseBean.getData().toString());
                    try {
                        JSONObject res = new JSONObject(baseBean.getData().toString());
                        int vip = res.getInt("vip");
                        int birthday_vip = res.getInt("birthday_vip");
                        int newbies = res.getInt("newbies");//-1 已领取，其他 待领取
                        if (vip == -1) {//已领取
                            receiveThisText.setText("已领取");
                            receiveThisText.setTextColor(context.getResources().getColor(R.color.silvery));
                        } else if (!currentLevel.equals("0")) {
                            receiveThisText.setText("待领取");
                        }
                        if (birthday_vip == -1 && AppUtils2.isToday(birthday)) {//已领取
                            receiveBirthText.setText("已领取");
                            receiveBirthText.setTextColor(context.getResources().getColor(R.color.silvery));
                        }
                        if (newbies == -1) {//已领取
                            receiveCampText.setText("已领取");
                            receiveCampText.setTextColor(context.getResources().getColor(R.color.silvery));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Dismissed for any reply with what 1, even when status is not 1; this is where
                // the loading dialog from initViews closes on the normal path.
                LoadingDialog.dismissLoading(context);
            }
        }
    };

    /**
     * Below max, finds the entry whose level equals nextLevel: its tickets are the upgrade
     * rewards, and the entry just before it in the list is used as the current level's monthly
     * pack. At max, the last entry supplies both. With currentLevel "3", the level-4 entry gives
     * upgrade tickets and the entry before it the current pack.
     */
    private final ResultCallback vipLevelListener = new ResultCallback() {
        @Override
        public void success(String response) {
            VipLevelTicketsBean vipLevelTicketsBean = new Gson().fromJson(response, VipLevelTicketsBean.class);
            if (vipLevelTicketsBean == null || vipLevelTicketsBean.getStatus() != 1)
                return;
            List<String> vipLevelTickets = new ArrayList<>();
            List<String> currentLevelTook = new ArrayList<>();
            List<String> levelTickets = new ArrayList<>();
            List<VipLevelTicketsBean.DataBean> levelData = vipLevelTicketsBean.getData();
            if (levelData == null || levelData.size() == 0)
                return;
            if (!currentLevel.equals(maxLevel)) {
                for (int i = 0; i < levelData.size(); i++) {
                    if (levelData.get(i).getLevel() == Integer.parseInt(nextLevel)) {
                        vipLevelTickets = levelData.get(i).getTickets();
                        currentLevelTook = levelData.get(i - 1).getTickets();
                        break;
                    }
                }
            } else {
                vipLevelTickets = levelData.get(levelData.size() - 1).getTickets();
                currentLevelTook = vipLevelTickets;
            }
            Logger.debug("VipMemberActivity", "vipLevelTicketsBean: " + vipLevelTickets);
            List couPonPairs = new ArrayList<>();
            couPonPairs = TicketUtils.splitPairs(vipLevelTickets);

            // sum goes to monthlyTicketAmountText and the LEVEL total goes to levelTicketSumText,
            // both worked out by TicketUtils from the split ticket pairs.
            String sum = TicketUtils.sumCounts(couPonPairs);
            String ticketSum = TicketUtils.calculateTotal(couPonPairs, TicketTypeEnum.LEVEL);
            List<String> couponStrings = TicketUtils.formatTicketPairs(couPonPairs);

            levelTickets = TicketUtils.buildTicketLabels(couponStrings, TicketTypeEnum.LEVEL);

            levelTicketSumText.setText(ticketSum);
            monthlyTicketAmountText.setText(sum);
            // Rebuilt from scratch on each reply. It reads the points-needed figure that
            // bindUserData already wrote into requiredScoreText.
            upgradeTipText = "升至VIP" + nextLevel + "还需要" + requiredScoreText.getText() + "成长值。\n升级可获得：\n";
            upgradeTipText += joinTickets(levelTickets);
            if (!currentLevel.equals("0")) {
                List vipCouPonPairs = new ArrayList<>();
                vipCouPonPairs = TicketUtils.splitPairs(currentLevelTook);
                String vipSum = TicketUtils.sumCounts(vipCouPonPairs);
                String vipTicketSum = TicketUtils.calculateTotal(vipCouPonPairs, TicketTypeEnum.LEVEL);
                Logger.debug("VipMemberActivity", "VipSystemTools.splitForVipTickets: " + vipCouPonPairs);
                List<String> vipTickets = TicketUtils.formatTicketPairs(vipCouPonPairs);
                List<String> vipTicketsList = TicketUtils.buildTicketLabels(vipTickets, TicketTypeEnum.LEVEL);
                Logger.debug("VipMemberActivity", "VipSystemTools.ticketsToCN: " + vipTicketsList);
                // Added to with +=, not reset, so a second reply would add its labels after the
                // first.
                levelTicketText += joinTickets(vipTicketsList);

                thisTicketSumText.setText(vipTicketSum);
                thisTicketAmountText.setText(vipSum);
            }
        }
    };

    /**
     * The first entry's level is the lowest level with a birthday pack. Below it, the first
     * entry's tickets are shown with a "reach V{vip} to claim" note; e.g. current 3 and first
     * level 5 shows the level-5 tickets and "晋升V5可领". Otherwise the entry for nextLevel is used,
     * or the last entry at max level.
     */
    private final ResultCallback birthdayListener = new ResultCallback() {
        @Override
        public void success(String response) {
            VipBirthdayTicketsBean vipBirthdayTicketsBean = new Gson().fromJson(response, VipBirthdayTicketsBean.class);
            if (vipBirthdayTicketsBean == null)
                return;
            List<VipBirthdayTicketsBean.DataBean> birthdayData = vipBirthdayTicketsBean.getData();
            List<String> birthTickets = new ArrayList<>();
            if (birthdayData == null)
                return;
            int vip = birthdayData.get(0).getLevel();
            if (Integer.parseInt(currentLevel) < vip) {//等级不足
                birthTickets = birthdayData.get(0).getTickets();
                birthMonthText.setText("晋升V" + vip + "可领");
            } else if (!currentLevel.equals(maxLevel)) {
                for (int i = 0; i < birthdayData.size(); i++) {
                    if (birthdayData.get(i).getLevel() == Integer.parseInt(nextLevel)) {
                        birthTickets = birthdayData.get(i).getTickets();
                        break;
                    }
                }
            } else {
                birthTickets = birthdayData.get(birthdayData.size() - 1).getTickets();
            }
            Logger.debug("VipMemberActivity", "vipBirthdayTicketsBean: " + birthTickets);
            List<String> newBirthTickets = new ArrayList<>();
            List vipCouPonPairs = new ArrayList<>();
            vipCouPonPairs = TicketUtils.splitPairs(birthTickets);
            String birthVipTicketSum = TicketUtils.calculateTotal(vipCouPonPairs, TicketTypeEnum.BIRTHDAY);
            List<String> vipTickets = TicketUtils.formatTicketPairs(vipCouPonPairs);
            newBirthTickets = TicketUtils.buildTicketLabels(vipTickets, TicketTypeEnum.BIRTHDAY);

            birthTicketSumText.setText(birthVipTicketSum);
            // Uses the first formatted label, so the birthday ticket list must yield at least one
            // entry.
            birthTicketRequestText.setText(TicketUtils.parseRangeText(newBirthTickets.get(0)));
            // Added to like levelTicketText, and shown by showReceiveDialog for the birthday
            // label.
            birthdayTicketText += joinTickets(newBirthTickets);
        }
    };

    /**
     * On success it stores birthday and experience, runs bindUserData and returns, leaving the
     * loading dialog for stateHandler to close. Every other outcome (what not 1, status not 1, or
     * a parse exception) dismisses the loading dialog, shows a network-error toast and closes the
     * screen.
     */
    Handler userInfoHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    UserInfoBean userInfoBean = new Gson().fromJson(msg.obj.toString(), UserInfoBean.class);
                    if (userInfoBean.getStatus() == 1) {
                        UserInfoBean.DataBean userInfo = userInfoBean.getData();
                        birthday = userInfo.getBirthday();
                        experience = userInfo.getExperience();
                        Logger.debug("VipMemberActivity", "birthday/vipScore: " + birthday + " / " + experience);
                        bindUserData();
                        return;
                    }
                } catch (Exception e) {
                    Logger.error("VipMemberActivity", e.getMessage());
                }
            }
            LoadingDialog.dismissLoading(VipMemberActivity.this);
            ToastUtil.showToast("网络错误");
            finish();
        }
    };

    /**
     * Case 1 gets the level string from updateLevel and shows one or two badge images from the
     * integers AppUtils2 extracts. Lists of any other size leave both badges hidden. Case 2 shows
     * a network error and closes the screen.
     */
    Handler levelHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://返回的会员等级
                    List<Integer> levels = new ArrayList<>();
                    levels = AppUtils2.toIntegerList(msg.obj.toString());
                    if (levels.size() == 1) {
                        int left = levels.get(0);
                        vipLevelLeft.setVisibility(View.VISIBLE);
                        TicketUtils.setVipBackground(left, vipLevelLeft);
                    }
                    if (levels.size() == 2) {
                        int left = levels.get(0);
                        int right = levels.get(1);
                        vipLevelLeft.setVisibility(View.VISIBLE);
                        vipLevelRight.setVisibility(View.VISIBLE);
                        TicketUtils.setVipBackground(left, vipLevelLeft);
                        TicketUtils.setVipBackground(right, vipLevelRight);
                    }
                    nowLevelText.setText(("V" + currentLevel));
                    // nextLevel goes through parseInt, so the shown text is the plain integer.
                    nextLevelText.setText("V" + Integer.parseInt(nextLevel));

                    break;
                case 2:
                    ToastUtil.showToast("网络错误");
                    finish();
                    break;
            }

        }
    };


    /**
     * Adds ",\n" after every label and then cuts the last two characters, e.g. ["A","B"] →
     * "A,\nB,\n" → "A,\nB". Callers must pass a non-empty list, because the trim assumes at least
     * one trailing separator.
     */
    private String joinTickets(List<String> tickets) {
        String temp = "";
        for (String s : tickets) {
            temp += s + ",\n";
        }
        return temp.substring(0, temp.length() - 2);
    }
}
