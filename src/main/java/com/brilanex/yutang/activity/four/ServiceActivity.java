/*
 * Shows a page with three image entries, each of which opens a chat with its own contact number.
 * On a click, qqHandler first fills the three numbers. The click then builds an mqqwpa chat link
 * when com.tencent.mobileqq is installed, or a wpa.qq.com web link otherwise, and opens it with an
 * ACTION_VIEW Intent. The header views are bound by ButterKnife through
 * ServiceActivity_ViewBinding, and the three entries by findViewById.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.Logger;

import java.util.List;

public class ServiceActivity extends BaseFragmentActivity implements View.OnClickListener {

    protected ImageView h5ImageView;
    protected ImageView zkImageView;
    protected ImageView btImageView;

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Rebuilt on each click and holds the last link opened.
     */
    String targetUrl = "";

    /**
     * Empty until the first click runs qqHandler, which fills all three numbers at once.
     */
    String h5QqNumber = "";

    String zkQqNumber = "";

    String btQqNumber = "";

    /**
     * Called directly from onClick rather than through the message queue, so the numbers are set
     * before the link is built in the same click.
     */
    Handler qqHandler = new HandlerHolder.ActivityHandler(ServiceActivity.this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){

                h5QqNumber = "10000001";
                zkQqNumber = "10000002";
                btQqNumber = "10000003";
            }
        }
    };

    @Override
    public void initViews() {
        setContentView(R.layout.fragment_service);
        // ButterKnife.bind must follow setContentView, so that tou, back and title exist before
        // they are used below.
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        getIntent().getIntExtra("type", 0);
        title.setText("福利申请");
        back.setVisibility(View.VISIBLE);

        initViews7();
    }

    /**
     * The three entries share this activity as their listener; onClick tells them apart by view
     * id.
     */
    private void initViews7() {
        h5ImageView = findViewById(R.id.IM_H5);
        zkImageView = findViewById(R.id.IM_zk);
        btImageView = findViewById(R.id.IM_BT);
        h5ImageView.setOnClickListener(this);
        zkImageView.setOnClickListener(this);
        btImageView.setOnClickListener(this);
    }

    /**
     * Checks every installed package for the exact name com.tencent.mobileqq, and treats a null
     * list as not installed.
     */
    public static boolean isQqInstalled(Context cx) {
        PackageManager pm = cx.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; pinfo.size() > i; i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // A new Message with what 1 is handed straight to qqHandler.handleMessage, so the three
        // numbers are filled before the switch reads them.
        Message msg = new Message();
        msg.what = 1;
        qqHandler.handleMessage(msg);
        Uri uri;
        Intent intent;
        switch (v.getId()) {
            case R.id.IM_H5:
                if (isQqInstalled(this)) {
                     // With the app installed, the mqqwpa scheme link opens the chat in that app.
                     // Otherwise the http link goes to whatever app handles web links.
                     targetUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + h5QqNumber + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.log("ServiceActivity", "onClick: "+h5QqNumber);
                } else {
                    targetUrl = "http://wpa.qq.com/msgrd?v=3&uin=10000001&site=qq&menu=yes";
                }
                uri = Uri.parse(targetUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.IM_zk:
                if (isQqInstalled(this)) {
                     targetUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + zkQqNumber + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.log("ServiceActivity", "onClick: "+zkQqNumber);
                } else {
                    targetUrl = "http://wpa.qq.com/msgrd?v=3&uin=" + zkQqNumber + "&site=qq&menu=yes";
                }
                uri = Uri.parse(targetUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.IM_BT:
                if (isQqInstalled(this)) {
                     targetUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + btQqNumber + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.log("ServiceActivity", "onClick: "+btQqNumber);
                } else {
                    targetUrl = "http://wpa.qq.com/msgrd?v=3&uin=" + btQqNumber + "&site=qq&menu=yes";
                }
                uri = Uri.parse(targetUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }

    }

    /**
     * Bound to the back view by ServiceActivity_ViewBinding; it finishes the activity and applies
     * AppUtils2's exit transition.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
        AppUtils2.exitToRight(this);
    }

    /**
     * The hardware back key finishes with anim_stay and anim_right_out instead of the default
     * transition; any other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
