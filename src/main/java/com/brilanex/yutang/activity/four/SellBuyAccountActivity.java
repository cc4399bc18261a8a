/*
 * Shows one account listing that is for sale and lets the signed-in user buy it with platform
 * currency. initViews reads the listing JSON from the launching intent, fills the header views and
 * opens a blocking notice dialog. If a user is stored, it also requests the balance. Each network
 * reply arrives at one of three Handlers, which parse it with Gson and update the screen. The pay
 * button compares the balance and price parsed back out of their TextViews, then either warns or
 * posts a signed purchase request; both purchase outcomes end in a dialog whose confirm button
 * opens MainActivity.
 */
package com.brilanex.yutang.activity.four;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.bean.BuyCallBack;
import com.brilanex.bean.SellDetailBean;
import com.brilanex.bean.TransNoticeBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellBuyAccountActivity extends BaseFragmentActivity {


    private ImageView icon;
    private TextView sellTitle;
    private TextView gameNameText;
    private ImageView backButton;
    private TextView moneyText;
    private TextView ptbText;
    private TextView rmbText;
    private TextView confirmPayButton;
    /**
     * Holds the listing JSON from the intent's "json" extra. bindSellDetail derives platform and
     * sellId from it, and sellId is the id sent with the purchase.
     */
    private String json;
    private String sellId;
    private String platform;

    /**
     * The five text lines of the notice dialog, filled in by noticeHandler.
     */
    private TextView buyerText1;
    private TextView buyerText2;
    private TextView buyerText3;
    private TextView buyerText4;
    private TextView buyerText5;

    /**
     * Fills the five notice lines, in order, from the buyer list of a TransNoticeBean reply. It
     * expects at least five entries, since it reads indexes 0 to 4. A message with a null obj
     * leaves the lines as they were.
     */
    Handler noticeHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                Logger.info("SellBuyAccountActivity", "noticeHandler： " + msg.obj.toString());

                Gson gson = new Gson();
                TransNoticeBean transNoticeBean = gson.fromJson(msg.obj.toString(), TransNoticeBean.class);
                List<String> buyerList = transNoticeBean.getData().getBuyer();
                buyerText1.setText(buyerList.get(0));
                buyerText2.setText(buyerList.get(1));
                buyerText3.setText(buyerList.get(2));
                buyerText4.setText(buyerList.get(3));
                buyerText5.setText(buyerList.get(4));
            }
        }
    };

    private UserInfoBean userInfoBean;

    /**
     * Shows the balance from get_user_info as "<balance> 平台币", for example "120 平台币". The pay
     * button later strips that suffix to read the number back. The loading dialog is dismissed for
     * any message, but only what == 1 is parsed, and only status 1 changes the text. Parse errors
     * are logged and leave the previous text in place.
     */
    Handler userInfoHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            LoadingDialog.dismissLoading(SellBuyAccountActivity.this);

            if (msg.what == 1) {
                try {
                    Gson gson = new Gson();
                    userInfoBean = gson.fromJson(msg.obj.toString(), UserInfoBean.class);

                    if (userInfoBean.getStatus() == 1) {
                        try {
                            String ptb = userInfoBean.getData().getBalance();
                            ptbText.setText(ptb + " 平台币");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Logger.error("SellBuyAccountActivity", "handleMessage: " + e.toString());
                }
            }
        }
    };

    /**
     * Handles the commodityTrades reply. Status 1 shows a success dialog; any other status shows a
     * warning with return_code as its text. Either confirm button opens MainActivity. A message
     * other than what == 1 only dismisses the loading dialog.
     */
    Handler buyHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            LoadingDialog.dismissLoading(SellBuyAccountActivity.this);
            super.handleMessage(msg);
            if (msg.what == 1) {
                Gson gson = new Gson();
                BuyCallBack buyCallBack = gson.fromJson(msg.obj.toString(), BuyCallBack.class);

                Logger.debug("SellBuyAccountActivity", "handleMessage:123 " + msg.obj.toString());
                Logger.debug("SellBuyAccountActivity", "handleMessage:123 " + buyCallBack.getStatus());
                if (buyCallBack.getStatus() == 1) {
                    new SweetAlertDialog(SellBuyAccountActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("交易成功!")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    openMainActivity();
                                }
                            })
                            .show();
                } else {
                    new SweetAlertDialog(SellBuyAccountActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("交易失败!")
                            .setContentText(buyCallBack.getReturn_code())
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    openMainActivity();
                                }
                            })
                            .show();
                }
            }


        }
    };

    @Override
    public void initViews() {

        Intent intent = getIntent();
        json = intent.getStringExtra("json");
        // The layout must be set before findViews and bindSellDetail run, because they look up its
        // views and then fill them.
        setContentView(R.layout.activity_sell_buy);
        findViews();
        bindSellDetail(json);

        Logger.debug("SellBuyAccountActivity", "initView: " + json);
        Logger.debug("SellBuyAccountActivity", "initView:plat: " + platform);

        showWarnDialog();

        // With no stored user, no balance request is made and ptbText keeps whatever text the
        // layout gave it. The pay listener below is attached either way.
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            //通过的登录
            LoadingDialog.showLoading(SellBuyAccountActivity.this);
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("token", userInfo.token);
            HttpUtil.getToHandler("https://api.example/app.php/user/get_user_info", paramMap, userInfoHandler);
        }

        confirmPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both numbers are read back from the displayed text: "120 平台币" becomes "120" and
                // "50币" becomes "50". Since 120 < 50 is false, the purchase goes ahead. Equal
                // amounts also pass, because only a strictly smaller balance is refused.
                String ptbText1 = ptbText.getText().toString().replaceAll(" 平台币", "");
                String moneyText1 = moneyText.getText().toString().replaceAll("币", "");
                if (Float.valueOf(ptbText1) < Float.valueOf(moneyText1)) {
                    new SweetAlertDialog(SellBuyAccountActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("余额不足!")
                            .setConfirmText("确定")
                            .show();
                } else {
                    LoadingDialog.showLoading(SellBuyAccountActivity.this);
                    // The user is looked up again at click time instead of reusing the one from
                    // initViews.
                    UserInfo userInfo = AppUtils2.getUserInfo();
                    Map<String, String> m = new HashMap<>();
                    m.put("account", userInfo.account);
                    m.put("token", userInfo.token);
                    m.put("time", AppUtils2.currentTimestamp());
                    m.put("id", sellId);

                    // The fields pass through AppUtils2.toSortedJson and are parsed back into a
                    // Map. The sign is computed from that map before the "sign" key itself is
                    // added.
                    String json = (String) AppUtils2.toSortedJson(m, SellBuyAccountActivity.this);

                    Gson gson = new Gson();
                    Map signedMap = gson.fromJson(json, Map.class);

                    Logger.debug("SellBuyAccountActivity", "onClick:m: " + signedMap);

                    signedMap.put("sign", AppUtils2.getSign(SellBuyAccountActivity.this, signedMap));

                    HttpUtil.postToHandler("https://api.example/app.php/transaction/commodityTrades", signedMap, buyHandler);
                }
            }
        });

        // The back button closes this screen without making a purchase.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Looks up the main layout's views by id. The recharge link opens ChongActivity on top of this
     * screen.
     */
    private void findViews() {
        icon = (ImageView) findViewById(R.id.icon);
        sellTitle = (TextView) findViewById(R.id.sell_title);
        gameNameText = (TextView) findViewById(R.id.gamename);
        moneyText = (TextView) findViewById(R.id.money);
        ptbText = (TextView) findViewById(R.id.ptb);
        confirmPayButton = (TextView) findViewById(R.id.confirm_pay);
        backButton = (ImageView) findViewById(R.id.back);
        rmbText = (TextView) findViewById(R.id.rmb);
        TextView rechargePtb = (TextView) findViewById(R.id.recharge_ptb);
        rechargePtb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SellBuyAccountActivity.this, ChongActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Parses the listing with Gson and fills in the icon (loaded by Glide), title, game name,
     * price and RMB line. The price text is "<sellmoney>币", for example "50币". For plat "h5" it is
     * rewritten through Integer.parseInt, so "050" becomes "50币". "android" and any other plat
     * keep the text set just before the switch. The RMB line always uses the raw sellmoney, for
     * example "= ￥50元".
     */
    private void bindSellDetail(String json) {
        Gson gson = new Gson();
        SellDetailBean sellDetailBean = gson.fromJson(json, SellDetailBean.class);
        SellDetailBean.DataBean dataBean = sellDetailBean.getData();
        Glide.with(this)
                .load(dataBean.getIcon())
                .into(icon);

        sellTitle.setText(dataBean.getTitle());
        gameNameText.setText(dataBean.getGame_name());
        moneyText.setText(dataBean.getSellmoney() + "币");

        platform = dataBean.getPlat();
        switch (platform) {
            case "h5":
                moneyText.setText(Integer.parseInt(dataBean.getSellmoney()) + "币");
                break;
            case "android":
                moneyText.setText(dataBean.getSellmoney() + "币");
                break;
            default:
                break;
        }

        rmbText.setText("= ￥" + dataBean.getSellmoney() + "元");
        // sellId becomes the id field of the purchase request.
        sellId = dataBean.getId();
    }


    /**
     * Shows a notice that cannot be cancelled and that the buyer must acknowledge. The confirm
     * view dismisses it only while the checkbox is ticked, and its background switches between the
     * blue and plain drawables as the box changes. The buyer lines are assigned before the notice
     * request goes out, so noticeHandler has them when the reply arrives.
     */
    private void showWarnDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();

        // The custom layout is set on the dialog's window after show(). The text views are then
        // looked up in that window, not in the activity.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_buyer_warn);
        buyerText1 = (TextView) window.findViewById(R.id.text1);
        buyerText2 = (TextView) window.findViewById(R.id.text2);
        buyerText3 = (TextView) window.findViewById(R.id.text3);
        buyerText4 = (TextView) window.findViewById(R.id.text4);
        buyerText5 = (TextView) window.findViewById(R.id.text5);
        HttpUtil.getToHandler("http://api.example/app.php/transaction/getNotice", new HashMap<String, String>(), noticeHandler);

        final CheckBox checkBox = (CheckBox) window.findViewById(R.id.cb);
        final TextView confirmView = (TextView) window.findViewById(R.id.confirm);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkBox.isChecked()) {
                    confirmView.setBackgroundResource(R.drawable.button_know_blue);
                } else {
                    confirmView.setBackgroundResource(R.drawable.button_know);
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Starts MainActivity with a dealHome extra. This activity is not finished here.
     */
    public void openMainActivity() {
        Intent intent = new Intent(SellBuyAccountActivity.this, MainActivity.class);
        intent.putExtra("dealHome","dealHome");
        startActivity(intent);
    }

}
