/*
 * Shows a new-user red packet screen: tapping the image as a logged-in user asks the server to
 * grant a coupon, and the outcome appears in a toast. initViews binds views by id, sets the title
 * and status bar styling, and starts the running number display. The tap handler signs an empty
 * parameter map and sends a GET whose reply comes back through handler. A user who is not logged
 * in gets a login prompt instead of a request, and the loading dialog opened before a request is
 * closed at the start of every reply.
 */
package com.brilanex.yutang.activity.game;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.LoginGuard;
import com.brilanex.Tools.StatusBarUtil;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.DcTextViewRunNumberText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新人红包（发放优惠券）
 */
public class CoupleRedPacketsActivity extends BaseFragmentActivity {
    private ImageView picView;
    private LinearLayout baseLayout;
    private RelativeLayout backView;
    private TextView titleView;
    private DcTextViewRunNumberText numberRunView;
    /**
     * userInfo is read when the activity is created and read again on each click, so a login
     * after that is seen by the click handler.
     */
    private UserInfo userInfo=AppUtils2.getUserInfo();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_couple_red_packets);

        picView = (ImageView) findViewById(R.id.ivPic);
        baseLayout = (LinearLayout) findViewById(R.id.base_layout);
        backView = (RelativeLayout) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.base_title);

        titleView.setText("新人红包");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.applyStatusBar(CoupleRedPacketsActivity.this);
        StatusBarUtil.applyLightStatusBar(CoupleRedPacketsActivity.this);
        StatusBarUtil.addStatusBarPadding(CoupleRedPacketsActivity.this, baseLayout);

        numberRunView = (DcTextViewRunNumberText) findViewById(R.id.numberRunView);
        // The number display is set to 10000, given a run count of 36 and started; onResume calls
        // startRun again each time the screen returns.
        numberRunView.setNumber("10000", 0);
        numberRunView.setRunCount(36);
        numberRunView.startRun();

        picView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                userInfo = AppUtils2.getUserInfo();
                if (null != userInfo) {
                    LoadingDialog.showLoadingWithMessage(CoupleRedPacketsActivity.this, "领取中");

                    Map<String, String> map = new HashMap<>();
                    // The request carries no fields of its own: buildSignedRequest fills the map
                    // that is sent, and its result replaces the empty map.
                    map = AppUtils2.buildSignedRequest((HashMap) map);
                    HttpUtil.getToHandler("https://api.example/app.php/djj/getCouponRedPackets",map, handler);

                } else {
                    LoginGuard.showToastAndLogin(CoupleRedPacketsActivity.this, "请先登录");
                }
            }
        });
    }

    /**
     * what 1 means a reply body arrived in obj; any other what shows a try-again-later failure
     * toast.
     */
    Handler handler = new HandlerHolder.ActivityHandler(CoupleRedPacketsActivity.this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingDialog.dismissLoading(CoupleRedPacketsActivity.this);

            if (msg.what == 1) {
                try {
                    JSONObject jsonArray = new JSONObject(msg.obj.toString());
                    // status 1 is success, 2 means the account does not meet the rules, 3 means
                    // the coupon was already claimed; any other status shows no toast.
                    int isGet=jsonArray.getInt("status");
                    switch(isGet){
                        case 1:
                            ToastUtil.showToast("领取成功！");
                            break;
                        case 2:
                            ToastUtil.showToast("当前登录账号不符合领取规则");
                            break;
                        case 3:
                            ToastUtil.showToast("您已领取该优惠券了，请勿重复领取");
                            break;
                    }

                } catch (Exception e) {
                    // A body that is not JSON or lacks an integer status is only logged, so the
                    // user sees nothing beyond the closed dialog.
                    e.printStackTrace();
                }
            } else {

                ToastUtil.showToast("领取失败，请稍后再尝试");

            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the number run each time the activity returns to the foreground, not only on
        // first display.
        numberRunView.startRun();
    }
}
