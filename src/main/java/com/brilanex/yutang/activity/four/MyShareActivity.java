/*
 * Shows the invite-friends screen: a rule text with the reward percentage highlighted, and the
 * user's invited-friend count and earned coins fetched by token. Tapping the count opens
 * MyInvitationActivity. Tapping the invite button fetches the about-us info and, when it parses,
 * opens ShareAppActivity with a ShareInfo built from it. Each network call reports back through
 * its own handler, where what 1 carries the response body and what 2 marks a failure.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShareActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.pingtaibi)
    TextView pingtaibi;
    @BindView(R.id.haoyou)
    TextView haoyou;
    @BindView(R.id.yaoqing)
    TextView yaoqing;
    @BindView(R.id.guize)
    TextView guize;

    /**
     * Set by aboutHandler from the latest about-us response; it stays null until the invite button
     * has been used once.
     */
    private AboutUs aboutUs;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_myhomeyao);
        ButterKnife.bind(this);

        AppUtils2.setStatusBarHeight(this, tou);
        title.setText("邀请好友");
        back.setVisibility(View.VISIBLE);

        setRuleText();
        loadInviteInfo();

    }

    private void setRuleText(){
        // Characters 34 and 35 of this text (span end 36 is exclusive) are the 5% figure, drawn
        // red and 1.3 times larger by the two spans. Editing the wording before it shifts those
        // offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder("邀请您的好友在乐玩手游下载游戏并进行现金充值，您将会获得充值支付金额5%的平台币邀请奖励，每位好友给您的奖励100平台币封顶，邀请人数不限");
//设置指定位置文字的颜色
        builder.setSpan(new ForegroundColorSpan(Color.RED), 34, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//设置指定位置文字的大小
        builder.setSpan(new RelativeSizeSpan(1.3f), 34, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        guize.setText(builder);
    }

    private void loadInviteInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils2.getUserInfo().token);
        HttpCom.POST(inviteHandler, "https://portal.example/app.php/Share/get_user_invite_info", params, false);
    }

    Handler inviteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    Logger.d("用户分享json", msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int status = object.getInt("status");
                        // Only status 1 shows server values; both fields are read with getString,
                        // so numeric JSON values are shown as text.
                        if (status == 1) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            String invite_num = jsonObject.getString("invite_num");
                            String award_coin = jsonObject.getString("award_coin");
                            pingtaibi.setText(award_coin);
                            // The count is underlined to look like a link; the tap itself opens
                            // MyInvitationActivity through onClick.
                            haoyou.setMovementMethod(LinkMovementMethod.getInstance());
                            SpannableStringBuilder builder = new SpanUtils().append(invite_num).setUnderline().create();
                            haoyou.setText(builder);
                        } else {
                            String return_code = object.getString("return_code");
                            Logger.d("用户分享返回码", return_code);
                            pingtaibi.setText("0");
                            haoyou.setMovementMethod(LinkMovementMethod.getInstance());
                            SpannableStringBuilder builder = new SpanUtils().append("0").setUnderline().create();
                            haoyou.setText(builder);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("解析用户分享出错", e.toString());
                        pingtaibi.setText("0");
                        haoyou.setText("0");
                    }
                    break;

                // On failure both values show 0.
                case 2:
                    pingtaibi.setText("0");
                    haoyou.setText("0");
                    break;
            }
        }
    };


    /**
     * One method serves three views, told apart by view id.
     */
    @OnClick({R.id.back, R.id.haoyou, R.id.yaoqing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;

            case R.id.haoyou:
                Intent intent = new Intent(MyShareActivity.this, MyInvitationActivity.class);
                startActivity(intent);
                break;

            case R.id.yaoqing:
                loadAboutUs();
                break;
        }
    }

    private void loadAboutUs() {
        // Posts with no parameters.
        HttpCom.POST(aboutHandler, "http://portal.example/app.php/Base/about_us_h5", null, false);
    }

    Handler aboutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // A null parse result leaves the screen as it is; no share screen opens and no
                    // message is shown.
                    aboutUs = HttpUtils.DNSAboutUs(msg.obj.toString());
                    if (aboutUs != null) {
                        ShareInfo shareInfo=new ShareInfo();
                        // The app name fills both the title and the text of the share, the icon
                        // URL gives the logo, and the guanwang field gives the link.
                        shareInfo.logoUrl = aboutUs.iconUrl;
                        shareInfo.shareUrl=aboutUs.guanwang;
                        shareInfo.text=aboutUs.appname;
                        shareInfo.title=aboutUs.appname;
                        Intent intent=new Intent(MyShareActivity.this, ShareAppActivity.class);
                        Bundle mBundle=new Bundle();
                        // ShareInfo goes in as a Serializable extra under shareInfo, alongside an
                        // integer extra name set to 1.
                        mBundle.putSerializable("shareInfo",shareInfo);
                        intent.putExtras(mBundle);
                        intent.putExtra("name", 1);
                        startActivity(intent);

                    }
                    break;
            }
        }
    };

}
