/*
 * Shows the current user's gift tickets in a pull-style list and offers a link to the user's
 * voucher page. initViews inflates and binds the views, configures the SpringView, attaches the
 * adapter and then sends one HTTP request. The "tag" intent extra chooses the endpoint: with no
 * tag the list is fetched by game_id, otherwise by tag. Each endpoint has its own Handler, and
 * both handlers parse the reply with the same parser, append the parsed tickets to the shared
 * giftTickets list and pass that list to the adapter. A message code of 1 means success; a code of
 * 2 hides the list and shows a network-error toast.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftTicket;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.Vip.MyVoucherActivity;
import com.brilanex.yutang.adapter.GiftTicketAdapter2;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.brilanex.Tools.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReceiveGiftTicket extends BaseFragmentActivity {
        @BindView(R.id.back)
        ImageView back;
        @BindView(R.id.status_bar)
        ImageView status_bar;
        @BindView(R.id.springview)
        SpringView springview;
        @BindView(R.id.my_giftticket)
        TextView my_giftticket;
        /**
         * Results from both handlers are appended here, not substituted, and the whole list is
         * handed to the adapter.
         */
        private List<GiftTicket> giftTickets = new ArrayList<>();
        private GiftTicketAdapter2 adapter;
        private ListView listView;
        /**
         * Read once when the activity object is created. Its account is sent with either request.
         */
        private UserInfo userInfo = AppUtils2.getUserInfo();

        // 我的代金券
        private View.OnClickListener myVoucherClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent i = new Intent();
                        i.setClass(ReceiveGiftTicket.this, MyVoucherActivity.class);
                        startActivity(i);
                        AppUtils2.enterFromRight(ReceiveGiftTicket.this);
                }
        };

        @Override
        public void initViews() {
                setContentView(R.layout.activity_receivegift);
                ButterKnife.bind(this);
                AppUtils2.setStatusBarHeight(this, status_bar);
                // The list view has no binding annotation, so it is looked up by hand after
                // setContentView.
                listView = (ListView) findViewById(R.id.listview);
                springview.setType(SpringView.Type.FOLLOW);
                springview.setHeader(new DefaultHeader(ReceiveGiftTicket.this));
                my_giftticket.setOnClickListener(myVoucherClickListener);
                adapter = new GiftTicketAdapter2(ReceiveGiftTicket.this);
                listView.setAdapter(adapter);
                // The request goes out last because the handlers call adapter.setTickets and need
                // the adapter to exist.
                requestGiftTickets();
        }

        private void requestGiftTickets() {
                // isEmpty is true for both a missing extra (null) and an empty string, and both
                // cases take the game_id branch.
                if (TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
                        // If the extra is absent, game_id is null, and HashMap stores that null
                        // value as-is.
                        String game_id = getIntent().getStringExtra("game_id");
                        HashMap<String, String> params = new HashMap<>();
                        params.put("game_id", game_id);
                        params.put("account", userInfo.account);
                        HttpCom.POST(djjHandler, "http://games.example/app.php/Djj/get_djj_lists", params, false);
                } else {
                        String tag = getIntent().getStringExtra("tag");
                        HashMap<String, String> params = new HashMap<>();
                        params.put("tag", tag);
                        params.put("account", userInfo.account);
                        HttpCom.POST(h5djjHandler, "http://games.example/app.php/Djj/get_h5djj_lists", params, false);
                }
        }

        /**
         * Handles replies from the game_id endpoint. The no-argument Handler constructor attaches
         * it to the looper of the thread that creates the activity.
         */
        Handler djjHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                        // The refresh animation is stopped before the code is checked, so it ends
                        // on success, on failure and on any other code.
                        springview.onFinishFreshAndLoad();
                        switch (msg.what) {
                                case 1:
                                        springview.setVisibility(View.VISIBLE);
                                        // A null parse result leaves the list unchanged, but the
                                        // list is still made visible.
                                        List<GiftTicket> giftTickets2 = HttpUtils.DNSGiftTicket(msg.obj.toString());
                                        if (giftTickets2 != null) {
                                                giftTickets.addAll(giftTickets2);
                                                adapter.setTickets(giftTickets);
                                        }
                                        break;
                                case 2:
                                        // On failure the whole list area is hidden, including any
                                        // tickets already shown.
                                        springview.setVisibility(View.GONE);
                                        ToastUtil.showToast("网络异常~");
                                        break;
                        }
                }
        };

        /**
         * Handles replies from the tag endpoint in the same way as djjHandler.
         */
        Handler h5djjHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                        springview.onFinishFreshAndLoad();
                        switch (msg.what) {
                                case 1:
                                        springview.setVisibility(View.VISIBLE);
                                        List<GiftTicket> giftTickets2 = HttpUtils.DNSGiftTicket(msg.obj.toString());
                                        if (giftTickets2 != null) {
                                                giftTickets.addAll(giftTickets2);
                                                adapter.setTickets(giftTickets);
                                        }
                                        break;
                                case 2:
                                        springview.setVisibility(View.GONE);
                                        ToastUtil.showToast("网络异常~");
                                        break;
                        }
                }
        };


        /**
         * The exit animation is applied after finish so it replaces the default close transition.
         */
        @OnClick(R.id.back)
        public void onClick() {
                finish();
                AppUtils2.exitToRight(this);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
                // The back key finishes with an explicit slide-out transition and returns true,
                // which stops the default back handling from running as well.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish();
                        overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                        return true;
                } else {
                        return super.onKeyDown(keyCode, event);
                }
        }
}
