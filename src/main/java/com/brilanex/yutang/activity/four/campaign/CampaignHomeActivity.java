/*
 * Campaign home screen that shows the user's balance and point totals from the server and routes
 * taps to related screens. onCreate binds the views and listeners and then starts two requests;
 * onResume starts them again, so the values refresh whenever the screen returns. Replies arrive as
 * Messages on three Handler fields, each treating what == 1 as a response whose obj is the body
 * text, which it parses as JSON to update views. The four team buttons pass their own label as the
 * "title" extra, and CampaignFragmentsContainerActivity uses that label to pick its opening tab.
 * The invite tap fills the fixed fields of shareInfo and requests a code; inviteHandler completes
 * shareUrl and opens ShareActivity.
 */
package com.brilanex.yutang.activity.four.campaign;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.bean.campagin.InvitationCodeBean;
import com.brilanex.bean.campagin.PointInfoBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ChongActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.brilanex.yutang.activity.four.Vip.VipMemberActivity;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignHomeActivity extends BaseCommonActivity {
    private LinearLayout newPlayerLayout, inviteLayout, convertLayout, voucherLayout;
    private TextView regularView, nowPointView, addUpVoucherView, addUpPointView, balanceView;
    private Button teamButton1, teamButton2, teamButton3, teamButton4;
    private Context context;
    /**
     * Shared by the invite click, which sets title, text and logo, and by inviteHandler, which
     * adds shareUrl; the same instance is reused on every tap.
     */
    private ShareInfo shareInfo = new ShareInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_campaign_home);
        setTitleText("活动");
        setMoreVisible(false);
        context = this;
        initViews();
        loadUserInfo();
        loadPointInfo();
        Logger.b("CampaignHomeActivity", "UniqueCode: " + AppUtils2.getDeviceIdentifier((Context) this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
        loadPointInfo();
    }

    void initViews() {
        regularView = findViewById(R.id.regular);
        convertLayout = findViewById(R.id.convert);
        newPlayerLayout = findViewById(R.id.newplayer);
        inviteLayout = findViewById(R.id.invite);
        voucherLayout = findViewById(R.id.voucher);
        teamButton1 = findViewById(R.id.team_button1);
        teamButton2 = findViewById(R.id.team_button2);
        teamButton3 = findViewById(R.id.team_button3);
        teamButton4 = findViewById(R.id.team_button4);
        balanceView = findViewById(R.id.ptb);
        nowPointView = findViewById(R.id.now_point);
        addUpVoucherView = findViewById(R.id.addUpVoucher);
        addUpPointView = findViewById(R.id.addUpPoint);
        bindClickListeners();
    }

    void bindClickListeners() {
        teamButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's visible text is the extra, so it must match one of the container's
                // tab titles for that tab to open; any other label opens the first tab.
                startActivity(new Intent(context, CampaignFragmentsContainerActivity.class).
                        putExtra("title", String.valueOf(teamButton1.getText())));
            }
        });
        teamButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, CampaignFragmentsContainerActivity.class)
                        .putExtra("title", String.valueOf(teamButton2.getText())));
            }
        });
        teamButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, CampaignFragmentsContainerActivity.class)
                        .putExtra("title", String.valueOf(teamButton3.getText())));
            }
        });
        teamButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, CampaignFragmentsContainerActivity.class)
                        .putExtra("title", String.valueOf(teamButton4.getText())));
            }
        });

        newPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This literal must equal the string that
                // CampaignFragmentsContainerActivity.showContent checks to show the single
                // new-player page.
                startActivity(new Intent(context, CampaignFragmentsContainerActivity.class)
                        .putExtra("title", "newPlayer"));
            }
        });

        convertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ChongActivity.class));

            }
        });

        regularView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWithdrawRules();
            }
        });

        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without stored user info the tap does nothing: no dialog, no request.
                if (AppUtils2.getUserInfo() != null) {
                    // This dialog is closed by inviteHandler as soon as any reply message arrives.
                    LoadingDialog.showLoadingWithMessage(context, "加载中");
                    HttpUtil.getToHandler("https://app.example/app.php/ActivityPoint/getInvitationCode", AppUtils2.buildSignedRequest(new HashMap<String, String>()), inviteHandler);
                    // These fields are set while the request is in flight; shareUrl is added only
                    // when the reply succeeds.
                    shareInfo.title = "邀请好友，一起来赚钱";
                    shareInfo.text = "下载SampleAPP，填写邀请码注册得积分，积分可提现";
                    shareInfo.logoUrl = "http://app.example/Uploads/App/logo.png";
                }
            }
        });
        voucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, VipMemberActivity.class));
            }
        });
    }

    /**
     * A purely informational dialog whose button has no action beyond the default dismissal.
     */
    private void showWithdrawRules() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提现规则");
        builder.setMessage("1.积分提现RMB需找客服手动发放红包，1积分=1RMB=1平台币。\n" +
                "2.积分可兑换平台币，第一次兑换为1.5倍。\n3.积分≥30可提现，一个月提现上限100，兑换平台币则无限制。");
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Sends the stored token by POST; the loading dialog shown here is closed by userInfoHandler
     * after it handles the reply.
     */
    private void loadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils2.getUserInfo().token);
        HttpCom.POST(userInfoHandler, "https://app.example/app.php/user/get_user_info", params, false);
        LoadingDialog.showLoadingWithMessage(context, "加载中");
    }

    /**
     * No loading dialog here; the reply is handled only by pointInfoHandler, which never touches
     * the dialog.
     */
    private void loadPointInfo() {

        HttpUtil.getToHandler("https://app.example/app.php/ActivityPoint/activityUserInfo", AppUtils2.buildSignedRequest(new HashMap<String, String>()), pointInfoHandler);

    }

    /**
     * Updates the balance only when the reply has what == 1 and status 1. Parse errors or a
     * missing data object are caught and logged, and the dialog is dismissed after the switch for
     * every message type.
     */
    Handler userInfoHandler = new HandlerHolder.ActivityHandler(com.brilanex.yutang.activity.four.campaign.CampaignHomeActivity.this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    try {
                        UserInfoBean userInfoBean = new Gson().fromJson(msg.obj.toString(), UserInfoBean.class);
                        if (userInfoBean.getStatus() == 1) {
                            balanceView.setText(userInfoBean.getData().getBalance());
                        }
                    } catch (Exception e) {
                        Logger.d("CampaignHomeActivity", "handleMessage: " + e.toString());
                    }
                    break;
                default:
                    break;
            }
            LoadingDialog.dismissLoading(context);
        }
    };

    private Handler pointInfoHandler = new HandlerHolder.ActivityHandler(com.brilanex.yutang.activity.four.campaign.CampaignHomeActivity.this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what == 1 is handled; other message types are ignored without a toast.
            switch (msg.what) {
                case 1:
                    int statusCode = 0;
                    Logger.b("CampaignHomeActivity", "infoHandler: " + msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // The status is read with org.json first, so the full Gson mapping into
                        // PointInfoBean runs only when status is 1.
                        statusCode = (int) jsonObject.get("status");

                        Logger.b("CampaignHomeActivity", "infoHandler: " + statusCode);
                        if (statusCode == 1) {
                            Gson gson = new Gson();
                            PointInfoBean pointInfoBean = gson.fromJson(msg.obj.toString(), PointInfoBean.class);
                            PointInfoBean.DataBean dataBean = pointInfoBean.getData();
                            nowPointView.setText(dataBean.getNow_point());
                            addUpPointView.setText(String.valueOf(dataBean.getCount_point()));
                            // Total voucher value is the sum of each coupon's reduction string
                            // parsed as an int: coupons with "5" and "10" give 15, and an empty
                            // coupon list gives 0.
                            int addUpVoucher = 0;
                            List<PointInfoBean.DataBean.CouponBean> couponList = dataBean.getCoupon();
                            for (PointInfoBean.DataBean.CouponBean couponBean : couponList) {
                                String reduction = couponBean.getReduction();
                                addUpVoucher += Integer.parseInt(reduction);
                            }
                            addUpVoucherView.setText(String.valueOf(addUpVoucher));

                        } else {
                            // Any status other than 1 leaves the three point views unchanged and
                            // only shows a toast.
                            ToastUtil.showToast("获取信息失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;


            }

        }
    };

    /**
     * Dismisses the loading dialog from the invite click first, so it closes whatever the reply
     * holds.
     */
    private Handler inviteHandler = new HandlerHolder.ActivityHandler(com.brilanex.yutang.activity.four.campaign.CampaignHomeActivity.this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingDialog.dismissLoading(context);
            try {
                switch (msg.what) {
                    case 1:
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // getInt also accepts a numeric string, so a status sent as "1" still
                        // counts as success.
                        int statusCode = jsonObject.getInt("status");

                        if (statusCode == 1) {
                            Gson gson = new Gson();
                            InvitationCodeBean invitationCodeBean = gson.fromJson(msg.obj.toString(), InvitationCodeBean.class);
                            InvitationCodeBean.DataBean dataBean = invitationCodeBean.getData();
                            Logger.b("CampaignHomeActivity", "inviteHandler: " + dataBean.getInvitation_code());
                            // The returned invitation code becomes the query value of the share
                            // link, so each user shares a link carrying their own code.
                            shareInfo.shareUrl = "http://app.example/web/201013/index.php?invitation=" + dataBean.getInvitation_code();
                            Intent intent = new Intent(context, ShareActivity.class);
                            Bundle bundle = new Bundle();
                            // shareInfo goes to ShareActivity as a Serializable extra under the
                            // key "shareInfo".
                            bundle.putSerializable("shareInfo", shareInfo);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            ToastUtil.showToast("未知错误");
                        }

                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("未知错误");
            }
        }
    };
}
