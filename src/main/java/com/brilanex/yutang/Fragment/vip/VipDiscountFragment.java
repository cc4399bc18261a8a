/*
 * Shows the VIP recharge-discount page with static text, a tappable customer-service contact and a
 * tappable link that opens a games dialog. initViews fills the four TextViews. setupServiceLinks
 * then appends ClickableSpans, which need LinkMovementMethod on their TextView to receive taps.
 * The games dialog is shown first, and then loadData requests the list. The reply on
 * gameListHandler writes a comma-joined list of names into the dialog TextView held in gamesText.
 */
package com.brilanex.yutang.Fragment.vip;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.bean.VipSysBean.VipBanGamesBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ServiceActivity;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.HashMap;

public class VipDiscountFragment extends BaseFragment {
    private TextView privilegeText;
    private TextView priceDescText;
    private TextView serviceText;
    private TextView supportText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No request is made here; the only network call happens when the games dialog is opened.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_vip_privileges_discount, null);
        initViews(inflate);
        return inflate;
    }

    private void initViews(View inflate) {
        privilegeText = inflate.findViewById(R.id.one);
        priceDescText = inflate.findViewById(R.id.two);
        serviceText = inflate.findViewById(R.id.three);
        supportText = inflate.findViewById(R.id.four);
        privilegeText.setText(Html.fromHtml("仅<b><b>VIP1及以上</b></b>会员专享"));
        priceDescText.setText("在10折报价游戏内付费时可直接享受特惠充值折扣，不同的VIP等级可享受的折扣福利不同。有特权任意充，祝您用最少的钱霸服~");
        serviceText.setText("如果不能享受充值折扣或者遇到其他问题，请联系客服QQ: ");
        supportText.setText("支持绝大部分保价游戏，少部分游戏不适用。 ");

        setupServiceLinks();
    }

    private void setupServiceLinks() {
        // The span covers the whole number, so a tap anywhere on it opens the chat.
        SpannableString qqString = new SpannableString("1000000001");
        qqString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url;
                // If ServiceActivity.isQqInstalled reports the app present, a mqqwpa deep link
                // built from the span's text is used; otherwise an http page is opened by whatever
                // handles it.
                if (ServiceActivity.isQqInstalled(getContext())) {
                    url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqString + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.info("VipDiscountFragment", "onClick: " + qqString);
                } else {
                    url = "http://wpa.qq.com/msgrd?v=3&uin=1000000002&site=qq&menu=yes";
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // startActivity throws ActivityNotFoundException if nothing can handle the URI.
                startActivity(intent);
            }
        }, 0, qqString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended after the sentence set in initViews, so setupServiceLinks must run after those
        // setText calls or the link would be overwritten.
        serviceText.append(qqString);
        serviceText.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString supportString = new SpannableString("点击查看");
        supportString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showGamesDialog();
            }
        }, 0, supportString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        supportText.append(supportString);
        supportText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Points at the TextView of the most recently opened dialog; gameListHandler writes into it
     * when the list arrives.
     */
    private TextView gamesText;

    private void showGamesDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.custom_dialog).create();
        dialog.setCancelable(true);
        // The custom layout is set after show() so it replaces what AlertDialog installs when
        // shown, and the window lookups below find its views.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_vip_discount);

        TextView know = window.findViewById(R.id.know);
        gamesText = window.findViewById(R.id.games);

        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Every opening sends a new request; the list is not cached.
        loadData();
    }

    Handler gameListHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Gson gson = new Gson();
                VipBanGamesBean vipBanGamesBean = gson.fromJson(msg.obj.toString(), VipBanGamesBean.class);
                // A null parse or a status other than 1 leaves the dialog text as the layout
                // defines it.
                if (vipBanGamesBean != null && vipBanGamesBean.getStatus() == 1) {
                    String games = "";
                    for (VipBanGamesBean.DataBean bean : vipBanGamesBean.getData()) {
                        // e.g. names A and B build A,B, here, and the trim below turns it into
                        // A,B.
                        games += bean.getGame_name() + ",";
                    }
                    // drop the trailing separator
                    if (games.length() > 0) {
                        games = games.substring(0, games.length() - 1);
                    }
                    // An empty data array leaves games empty, so the dialog shows blank text.
                    gamesText.setText(games);
                }
            }
        }
    };

    private void loadData() {
        HttpUtil.getToHandler("http://api.example/app.php/game/get_prohibit_pay_game", new HashMap<>(), gameListHandler);
    }
}
