/*
 * Shows the rules of the gift campaign as five text lines and makes two phrases in them clickable.
 * One link opens a chat with customer service. The other opens a dialog and fills it with the
 * games the discount excludes. The dialog's game view is held in a field so that the response
 * handler can write into it. That handler fires only after the network call made when the dialog
 * opens.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.bean.VipSysBean.VipBanGamesBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ServiceActivity;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.HashMap;

public class CampaginGiftFragment extends BaseFragment {

/**
 * Kept so onCreateView can return the same view it built.
 */
View rootView;
    private TextView one;
    private TextView two;
    private TextView three;
    private TextView four;
    private TextView five;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_campagin_gift, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Must run after inflation, because every view is looked up in the inflated layout. The fixed
     * texts are set before setupLinks, since setupLinks appends its links to the end of views four
     * and five.
     */
    void initViews(View view) {
        one = view.findViewById(R.id.one);
        two = view.findViewById(R.id.two);
        three = view.findViewById(R.id.three);
        four = view.findViewById(R.id.four);
        five = view.findViewById(R.id.five);
        one.setText(Html.fromHtml("全部VIP都可享受"));
        two.setText("邀请的好友充值100元以上，您可获得10元无门槛代金券（无上限）");
        three.setText("邀请的好友必须添加客服微信，一个好友只可领取一次");
        four.setText("如果不能享受充值折扣或者遇到其他问题，请联系客服QQ: ");
        five.setText("支持绝大部分保价游戏，少部分游戏不适用。 ");

        setupLinks();
    }

    /**
     * Each link is a SpannableString with a ClickableSpan over its whole text, appended after a
     * line's existing text.
     */
    private void setupLinks() {
        final SpannableString qq = new SpannableString("10000000");
        ClickableSpan qqClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url;
                // If QQ is installed, the mqqwpa scheme opens the app chat. Otherwise a web URL is
                // opened in whatever handles http.
                if (ServiceActivity.isQqInstalled(getContext())) {
                    // Concatenating the SpannableString inserts its plain text, the number shown
                    // in the link.
                    url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.info("CampaginGiftFragment", "onClick: " + qq);
                } else {
                    url = "http://wpa.qq.com/msgrd?v=3&uin=10000001&site=qq&menu=yes";
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text added later at either
        // edge.
        qq.setSpan(qqClick, 0, qq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        four.append(qq);
        // A ClickableSpan gets no taps unless the TextView has LinkMovementMethod, so without this
        // line the number would not react.
        four.setMovementMethod(LinkMovementMethod.getInstance());

        final SpannableString cang = new SpannableString("点击查看");
        ClickableSpan cangClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showProhibitedGamesDialog();
            }
        };
        cang.setSpan(cangClick,0,cang.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        five.append(cang);
        five.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * The dialog's game list view, assigned on each dialog opening and written by the handler.
     */
    private TextView textView1;
    private void showProhibitedGamesDialog() {
        // The window content is set after show(), and know and games are looked up only after
        // that. Looking them up earlier would find nothing.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.custom_dialog).create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_vip_discount);

        TextView know = window.findViewById(R.id.know);
        textView1 = window.findViewById(R.id.games);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The request starts only after textView1 is assigned, so the handler has a view to fill.
        // The map is empty, so the request carries no parameters.
        HttpUtil.getToHandler("http://app.example/app.php/game/get_prohibit_pay_game", new HashMap<>(), handler);
    }

    // Fills the dialog with the names of games excluded from the VIP discount
    Handler handler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only a message whose what is 1 is parsed. Any other message passes through the base
            // handling only.
            if (message.what == 1) {
                VipBanGamesBean vipBanGamesBean = new Gson().fromJson(message.obj.toString(), VipBanGamesBean.class);
                // An entry is shown only when the parsed status is 1.
                if (vipBanGamesBean != null && vipBanGamesBean.getStatus() == 1) {
                    String game = "";
                    for (VipBanGamesBean.DataBean dataBean : vipBanGamesBean.getData()) {
                        // Each name gets a trailing ", ", so names A and B build "A, B, ".
                        game += dataBean.getGame_name() + ", ";
                    }
                    // With no entries, game stays "" and the view is cleared. The check keeps
                    // substring from getting a negative end index.
                    if (!game.isEmpty()) {
                        // Removes the last two characters, turning "A, B, " into "A, B".
                        game = game.substring(0, game.length() - 2);
                    }
                    textView1.setText(game);
                }
            }
        }
    };

}
