/*
 * Shows the detail of one gift bag and lets the user claim it. initViews reads the gift id from
 * the launching intent and posts it to the detail endpoint; it also fills the support contact line
 * from a locally stored record. The detail reply arrives later on detailHandler, which parses it
 * with Gson and fills the icon, remaining count, expiry, title and text views. Tapping the claim
 * button posts the user token and the same id to a second endpoint, and exchangeHandler shows the
 * returned code in a GiftDialog. Both handlers treat msg.what 1 as a reply body and 2 as the
 * failure case.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.GiftDetBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.GiftDialog;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class GiftDetActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.gift_cont)
    TextView giftCont;
    @BindView(R.id.shuming)
    TextView shuming;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.duihuan)
    TextView duihuan;
    /**
     * Gift id from the intent extra "id". It is set once in initViews and reused by the claim
     * request, so both calls refer to the same gift. It is null if the launcher passed no extra.
     */
    private String giftId;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_giftdet);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        back.setVisibility(View.VISIBLE);
        giftId = getIntent().getStringExtra("id");
        HashMap<String, String> map = new HashMap<>();
        map.put("gift_id", giftId);
        // The reply comes back through detailHandler. Until then the views keep their layout
        // defaults.
        HttpCom.POST(detailHandler, "http://api.example/app.php/Gift/get_detail", map, false);
        // 从本地数据库读取客服QQ
        DbManager dbManager = DbHelper.getDb();
        try {
            // Reads the AboutUs row with id 2. If that row is absent, the contact line keeps its
            // layout text, and a database error is only printed.
            AboutUs aboutUs = dbManager.findById(AboutUs.class, 2);
            if (aboutUs != null) {
                qq.setText("客服QQ：" + aboutUs.kefuQQ);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.duihuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
                // Without a stored user, the claim request is never sent and only a toast is
                // shown.
                UserInfo info = AppUtils2.getUserInfo();
                if (info == null) {
                    ToastUtil.showToast("请先登录");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("token", info.token);
                map.put("gift_id", giftId);
                HttpCom.POST(exchangeHandler, "https://api.example/app.php/Gift/get_novice", map, false);
                break;
        }
    }

    /**
     * Created as a field initializer during activity construction on the main thread, so it is
     * bound to the main looper and may update views directly.
     */
    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.d("礼包详情json", msg.obj.toString());
                    // Gson returns null for an empty body, hence the null check. A status other
                    // than 1 shows the return code as a toast instead of filling the views.
                    GiftDetBean detBean = new Gson().fromJson(msg.obj.toString(), GiftDetBean.class);
                    if (detBean != null) {
                        if (detBean.getStatus() == 1) {
                            GiftDetBean.DataBean data = detBean.getData();
                            CommonUtils.loadImage(icon, data.getIcon());
                            shuliang.setText("剩余数量：" + data.getNum());
                            // An end_time of "0" is shown as permanently valid. Any other value is
                            // passed to CommonUtils.formatDate for display.
                            if (data.getEnd_time().equals("0")) {
                                riqi.setText("有效日期：永久有效");
                            } else {
                                riqi.setText("有效日期：" + CommonUtils.formatDate(data.getEnd_time()));
                            }
                            // The name passes through AppUtils2.removeAndroidSuffix before
                            // display, the same treatment GiftListActivity gives its title.
                            String name = AppUtils2.removeAndroidSuffix(data.getGiftbag_name());
                            title.setText(name);
                            giftCont.setText(data.getDesribe());
                            shuming.setText(data.getDigest());
                        } else {
                            ToastUtil.showToast("" + detBean.getReturn_code());
                        }
                    }
                    break;
                case 2:
                    Logger.d("GiftDetActivity","handleMessage: 网络异常");
                    break;
            }
        }
    };

    Handler exchangeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // HttpUtils.DNSLingQu pulls the code out of the reply. When it returns null,
                    // no dialog opens and this handler shows no message.
                    String num = HttpUtils.DNSLingQu(msg.obj.toString());
                    if (num != null) {
                        GiftDialog dialog = new GiftDialog(GiftDetActivity.this, R.style.MillionDialogStyle);
                        dialog.setGiftCode(num);
                        dialog.show();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

}
