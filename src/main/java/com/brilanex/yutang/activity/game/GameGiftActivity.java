/*
 * Shows a game's gift packs in two lists, ordinary and paid, and opens a gift's detail screen or
 * the login screen when a row is tapped. initViews reads the game id, type and name from the
 * launching intent, saves the name to preferences, wires both lists to adapters and calls
 * requestGifts. requestGifts posts the same parameters twice, once per handler. Each handler
 * parses the reply with its own parser, then either refills its list in place and refreshes its
 * adapter or hides its section when nothing comes back. onResume rereads the user and repeats the
 * request, so the lists follow login changes.
 */
package com.brilanex.yutang.activity.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.MyGiftActivity;
import com.brilanex.yutang.adapter.GiftReceiveAdapter;
import com.brilanex.yutang.adapter.GiftRecordAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.Logger;
import com.weldatra.paysdk.common.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏详情的游戏礼包
 */
public class GameGiftActivity extends BaseFragmentActivity {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.paygift_title)
    TextView paygift_title;
    @BindView(R.id.listview_pay)
    ListView listView_pay;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    private GiftReceiveAdapter giftAdapter;
    /**
     * Created at declaration and only ever cleared and refilled, so the instance handed to the
     * adapter stays the one the handlers update.
     */
    private List<GiftInfo> giftList = new ArrayList<>();
    private List<GiftInfo> payGiftList = new ArrayList<>();
    /**
     * Both come from the launching intent as strings and are sent unchanged in every gift request;
     * a missing extra gives null.
     */
    private String gameId, gameType;

    @BindView(R.id.get_record)
    TextView get_record;
    @BindView(R.id.ordinary_gift_bag)
    RelativeLayout ordinary;
    @BindView(R.id.pay_package)
    RelativeLayout pay;
    private GiftRecordAdapter payGiftAdapter;
    private String gameName;
    private UserInfo userInfo;
    /**
     * Shared by the click handlers; each reassigns it before starting an activity, so it holds
     * only the last intent built.
     */
    private Intent intent;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_game_gift);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        gameId = getIntent().getStringExtra("game_id");
        gameType = getIntent().getStringExtra("game_type");
        gameName = getIntent().getStringExtra("game_name");
        userInfo = AppUtils2.getUserInfo();

        // The game name goes into the "gamename" preferences file under a key read from string
        // resources; apply writes it without blocking this thread.
        SharedPreferences sharedPreferences = getSharedPreferences("gamename", Context.MODE_PRIVATE);
        String gamekey = getResources().getString(R.string.game_name_key);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(gamekey, gameName);
        editor.apply();

        for (int i = 0; i < giftList.size(); i++) {
            Logger.d("TAGObject", "  Object " + giftList.get(i));
        }

        // The paid title stays hidden until payGiftHandler receives a non-empty list; INVISIBLE
        // keeps its space in the layout.
        paygift_title.setVisibility(View.INVISIBLE);

        // The adapters must exist before requestGifts runs, because the handlers call
        // notifyDataSetChanged on them.
        initListViews();
        requestGifts();


    }

    /**
     * 点击事件
     */
    @OnClick({R.id.back, R.id.get_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
            //我的礼包 查询领取记录
            case R.id.get_record:
                // Login is checked live through AppUtils2 here, not through the userInfo field;
                // both branches end with the enter-from-right transition.
                if (AppUtils2.getUserInfo() != null) {
                    intent = new Intent(this, MyGiftActivity.class);
                    startActivity(intent);
                } else
                    startActivity(new Intent(this, LoginAccountActivity.class));
                AppUtils2.enterFromRight(this);
                break;
        }
    }

    /**
     * 将集合和 适配器关联
     */
    private void initListViews() {
        // The ordinary adapter also receives gameType and the activity; the paid adapter gets only
        // its list.
        giftAdapter = new GiftReceiveAdapter(this, giftList, gameType,this);
        payGiftAdapter = new GiftRecordAdapter(this, payGiftList);
        /**
         * 普通礼包
         */
        listView.setAdapter(giftAdapter);
        listView.setOnItemClickListener(giftItemClickListener);
        /**
         * 付费礼包
         */
        listView_pay.setAdapter(payGiftAdapter);
        listView_pay.setOnItemClickListener(payGiftItemClickListener);
    }

    /**
     * 请求礼包
     */
    private void requestGifts() {
        Map<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        map.put("game_type", gameType);
        // A logged-out user is sent as an empty account rather than left out, so the account key
        // is always present.
        map.put("account", userInfo != null ? userInfo.account : "");
        // Both posts send the same map to the same endpoint; only the handler differs, and each
        // handler applies its own parser to the reply.
        HttpCom.POST(giftHandler, "http://games.example/app.php/Gift/get_gift_lists_test", map, false);
        HttpCom.POST(payGiftHandler, "http://games.example/app.php/Gift/get_gift_lists_test", map, false);
    }

    /**
     * 普通礼包解析
     */
    Handler giftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled; any other message leaves the list and its section unchanged.
            if (msg.what == 1) {
                List<GiftInfo> gift = HttpUtils.DNSGiftList(msg.obj.toString());
                // An empty result shows a toast and hides the whole ordinary section; for example,
                // a game with no ordinary gifts shows only the paid list, if that list has
                // entries.
                if (gift != null && gift.size() != 0) {
                    Logger.log("libao1", "msg " + msg.obj.toString());
                    // 1.清除集合中的数据
                    giftList.clear();

                    // 2.关联数据
                    giftList.addAll(gift);

                    // 3.刷新adapter
                    giftAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showMessage(GameGiftActivity.this, "该游戏暂时还没有礼包");
                    ordinary.setVisibility(View.GONE);
                }

            }
        }
    };


    /**
     * 付费礼包
     */
    Handler payGiftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                List<GiftInfo> gift = HttpUtils.DNSPayGiftList(msg.obj.toString());
                // Unlike the ordinary list, an empty paid result hides its section without a
                // toast.
                if (gift != null && gift.size() != 0) {
                    Logger.log("libao2", "msg " + msg.obj.toString());
                    // 1.清除集合中的数据
                     paygift_title.setVisibility(View.VISIBLE);
                    payGiftList.clear();
                    // 2.关联数据
                    payGiftList.addAll(gift);
                    // 3.刷新adapter
                    payGiftAdapter.notifyDataSetChanged();


                } else {
                    //付费礼包为空隐藏
                    pay.setVisibility(View.GONE);
                }

            }
        }
    };

    /**
     * 付费手游 的点击事件
     */
    private AdapterView.OnItemClickListener payGiftItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // userInfo is the value read in initViews and refreshed in onResume.
            if (userInfo != null) {
                // position indexes payGiftList, the list behind listView_pay's adapter.
                GiftInfo gift = payGiftList.get(position);
                //礼包详情
                intent = new Intent(GameGiftActivity.this, GameGiftDetailActivity.class);
                //传递礼包id
                intent.putExtra("giftId", gift.gift_id + "");
                startActivity(intent);
                AppUtils2.enterFromRight(GameGiftActivity.this);
            } else {
                startActivity(new Intent(GameGiftActivity.this, LoginAccountActivity.class));
            }
        }
    };
    /*
     * 普通手游 item 点击事件
     */
    private AdapterView.OnItemClickListener giftItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
             // This uses the cached userInfo, so a new login counts here only after onResume has
             // refreshed it.
             if (userInfo != null) {
                 GiftInfo gift = giftList.get(position);
                 Logger.d("GameGiftActivity", "GiftId:" + gift.gift_id);
                 /**
                  * 跳转到礼包详情
                  */
                 intent = new Intent(GameGiftActivity.this, GameGiftOrdiDetailActivity.class);
                 //传递礼包id
                 intent.putExtra("giftId", gift.gift_id + "");

                 startActivity(intent);
                 AppUtils2.enterFromRight(GameGiftActivity.this);
             } else {
                 startActivity(new Intent(GameGiftActivity.this, LoginAccountActivity.class));
             }

        }
    };



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the slide-out animation runs instead of the default transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            this.overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        Logger.d("GameGiftActivity", "onResume");
        // Refreshing userInfo before requestGifts makes the request carry the account of a user
        // who has just logged in.
        userInfo = AppUtils2.getUserInfo();
        requestGifts();
        super.onResume();
    }
}
