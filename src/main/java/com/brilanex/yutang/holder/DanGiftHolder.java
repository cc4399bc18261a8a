/*
 * Shows one gift bag row and claims its code when the look view is tapped. bindView stores the
 * item and the activity in fields. onClick reads them, picks one of two endpoints by whether the
 * game name ends in "h5", and posts the request. The matching Handler then shows the returned code
 * in a GiftDialog on that activity. A user who is not logged in gets a toast and no request.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.brilanex.yutang.view.GiftDialog;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 单个礼包显示
 */
public class DanGiftHolder extends BaseViewHolder2 {
    @BindView(R.id.gift_icon)
    FilletImageView giftIcon;
    @BindView(R.id.gift_name)
    TextView giftName;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.shengyu)
    TextView shengyu;
    @BindView(R.id.gift_context)
    TextView giftContext;
    /**
     * Set on each bind and read later by onClick and both Handlers, so a tap always claims the
     * last bound gift.
     */
    private GiftInfo giftInfo;
    private Activity activity;

    @Override
    protected void onBind(Object item, int position, Activity activity) {
        bindView((GiftInfo) item, position, activity);
    }

    protected void bindView(GiftInfo item, int position, Activity activity) {
        this.activity = activity;
        giftInfo = item;
        look.setText("领取");
        // The last two characters of game_name choose the icon source. A name such as "abch5" gets
        // a fixed host put in front of the relative icon path; any other name uses icon as a
        // complete URL.
        if (item.game_name.substring(item.game_name.length() - 2).equals("h5")) {
            AppUtils2.showImage(giftIcon, "http://img.example" + item.icon);
        } else {
            AppUtils2.showImage(giftIcon, item.icon);
        }

        giftName.setText(item.giftbag_name);
        // For an empty num the label is shown with no count; for num "12" the label is followed by
        // 12.
        if (!("".equals(item.num))) {
            shengyu.setText("剩余：" + item.num);
        } else {
            shengyu.setText("剩余:");
        }
        if (!("".equals(item.jieshao))) {
            giftContext.setText(item.jieshao);
        } else {
            giftContext.setText("");
        }

    }

    @Override
    protected View createView() {
        View inflate = View.inflate(x.app(), R.layout.holder_gift_dan, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }


    /**
     * A null user info means not logged in. H5 games post the account, game name, gift name and
     * act "app", and the reply goes to h5GiftHandler. Other games post the token and gift_id, and
     * the reply goes to giftHandler.
     */
    @OnClick(R.id.look)
    public void onClick() {
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo == null) {
            ToastUtil.showToast("请先登录");
        } else {
            if (giftInfo.game_name.substring(giftInfo.game_name.length() - 2).equals("h5")) {//H5游戏礼包
                HashMap<String, String> map = new HashMap<>();
                map.put("rname", userInfo.account);
                map.put("gname", giftInfo.game_name);//游戏名称
                map.put("ggifts", giftInfo.giftbag_name);//礼包名
                map.put("act", "app");
                HttpCom.POST(h5GiftHandler, "http://card.example/card/cardzc.php?server=s0&xyx=xyx", map, false);
            } else {//正常游戏
                HashMap<String, String> map = new HashMap<>();
                map.put("token", userInfo.token);
                map.put("gift_id", giftInfo.gift_id + "");//礼包ID
                HttpCom.POST(giftHandler, "https://api.example/app.php/Gift/get_novice", map, false);
            }
        }
    }

    /**
     * The response body goes through HttpUtils.DNSLingQu, and a dialog appears only when that
     * returns a non-null code. A network failure (what 2) is only logged, so the user sees
     * nothing.
     */
    Handler giftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String gift = HttpUtils.DNSLingQu(msg.obj.toString());
                    if (gift != null) {
                        GiftDialog dialog = new GiftDialog(activity, R.style.MillionDialogStyle);
                        dialog.setGiftCode(gift);
                        dialog.show();
                    }
                    break;

                case 2:
                    Logger.d("DanGiftHolder", "handleMessage: 网络异常");
                    break;

            }
        }
    };
    /**
     * Reads the msg field of the JSON reply and drops its last two characters to get the code for
     * the dialog; for example, msg "ABCD12" gives "ABCD". A JSON error is only printed, and only
     * what 1 is handled.
     */
    Handler h5GiftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    try {
                        Logger.d("解析H5游戏礼包码", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        String code = jsonObject.getString("msg");
                        String gift = code.substring(0, code.length() - 2);
                        if (gift != null) {
                            GiftDialog dialog = new GiftDialog(activity, R.style.MillionDialogStyle);
                            dialog.setGiftCode(gift);
                            dialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };
}
