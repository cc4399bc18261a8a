/*
 * Shows the accounts listed under the logged-in user and opens a chosen one in HGameWebActivity.
 * loadData runs from initViews and again from onResume, and sends two requests. The account-list
 * reply goes to accountHandler, which replaces accounts and pushes the list to the adapter. The
 * cache-control reply goes to cacheHandler, which stores its code in offCache for the item click
 * to forward. The add button opens CreateAccountPopup, and the question icon shows a notice
 * dialog.
 */
package com.brilanex.yutang.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.HGameWebActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.adapter.AccountAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.dialog.ConfirmDialog;
import com.brilanex.yutang.view.CreateAccountPopup;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaohaoActivity extends BaseFragmentActivity {
    private TextView addButton;
    private ImageView backButton,questionIcon,statusBar;
    private ListView accountList;
    private AccountAdapter accountAdapter;
    private CreateAccountPopup menuPopup;
    /**
     * Each list reply replaces this list as a whole; clicked positions index into it, so it must
     * match the list the adapter shows.
     */
    private List<String> accounts =new ArrayList<>();
    private String tag;
    private ConfirmDialog noticeDialog = null;
    /**
     * Stays 0 until the cache-control reply arrives; only the value 1 is forwarded to the game
     * page.
     */
    private int offCache;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_xiaohao);
        tag = getIntent().getStringExtra("tag");
        statusBar = (ImageView) findViewById(R.id.status_bar);
        backButton = (ImageView) findViewById(R.id.back);
        AppUtils2.setStatusBarHeight(this, statusBar);
        questionIcon = (ImageView) findViewById(R.id.icon_question) ;
        addButton = (TextView) findViewById(R.id.add);
        accountList = (ListView) findViewById(R.id.xiaohao_list) ;
        addButton.setOnClickListener(buttonClickListener);
        backButton.setOnClickListener(buttonClickListener);
        questionIcon.setOnClickListener(buttonClickListener);

        // loadData runs before accountAdapter is assigned, and accountHandler uses accountAdapter,
        // so the list reply must not be handled before initViews returns.
        loadData();

        initPopup();

        accountAdapter = new AccountAdapter(this);
        accountList.setAdapter(accountAdapter);
        accountList.setOnItemClickListener(itemClickListener);
    }

    public void loadData() {
        UserInfo userInfo = AppUtils2.getUserInfo();
        // With no logged-in user nothing is requested, so accounts and offCache keep their
        // previous values.
        if (userInfo != null) {
            String username = userInfo.account;

            Map<String, String> paramsDNS = new HashMap<String, String>();
            paramsDNS.put("act", "find");
            paramsDNS.put("username", username);
            paramsDNS.put("format", "json");
            // 查询该账号下的小号列表
            HttpCom.POSTHeader(accountHandler, "http://member.gamesite.example/api/user/createuser.php", paramsDNS, false);

            HttpUtil.getToHandler("http://app.gamesite.example/api.php/Hgame/controlAppCache", new HashMap<String, String>(), cacheHandler);
        }
    }

    private void initPopup() {
        menuPopup = CreateAccountPopup.create(this).
                setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both popup buttons act only while the popup is showing, and each hides
                        // the soft keyboard first.
                        if (menuPopup.isPopupShowing()) {
                            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(XiaohaoActivity.this);
                            menuPopup.hideKeyboard().dismissPopup();
                        }
                    }
                }).
                setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuPopup.isPopupShowing()) {
                            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(XiaohaoActivity.this);
                            menuPopup.checkUsername(XiaohaoActivity.this);
                            menuPopup.dismissPopup();
                        }
                    }
                }).build();
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;

                case R.id.add:
                    menuPopup.showKeyboard().showAt(v, 80, 0, 0);
                    break;

                case R.id.icon_question:
                    showNoticeDialog();
                    break;
            }
        }
    };
    Handler accountHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled; a failed request leaves both the list and the adapter
            // unchanged.
            if (msg.what == 1) {
                // If parsing yields null, accounts becomes null while the adapter keeps its
                // earlier list; notifyDataSetChanged runs in either case.
                accounts =  HttpUtils.DNSXiaohaoList(msg.obj.toString());
                Logger.d("XiaohaoActivity", "handleMessage: " + String.valueOf(accounts));
                if (accounts != null) {
                    accountAdapter.setAccounts(accounts);
                }

                accountAdapter.notifyDataSetChanged();
                Logger.d("解析完的列表", String.valueOf(accounts));
            }
        };
    };
    Handler cacheHandler = new HandlerHolder.ActivityHandler(this) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    try {
                        Logger.w("XiaohaoActivity", "handleMessage: " + msg.obj.toString());
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // A parse failure or what 2 leaves offCache at its previous value; codes
                        // other than 1 are stored but never forwarded.
                        offCache = object.getInt("code");
                        Logger.w("XiaohaoActivity", "offcache: " + offCache);

                        if (offCache == 1) {
                            Logger.w("XiaohaoActivity", "offCache " );
                        }else
                            Logger.w("XiaohaoActivity", "onCache"  );

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("XiaohaoActivity", "handleMessage: " + e.getMessage());
                    }
                    break;

                case 2:
                    Logger.w("XiaohaoActivity", "handleMessage: api_error");
                    break;
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Login is checked again at click time, so a user with no stored login goes to
            // LoginAccountActivity instead of the game page.
            if (AppUtils2.getUserInfo() != null) {
                String userinfo = accounts.get(position);
                Intent intent = new Intent();
                intent.putExtra("tag",tag);
                intent.putExtra("account",userinfo);
                // The game page gets either an offCache extra equal to 1 or no such extra at all.
                if (offCache == 1) {
                    intent.putExtra("offCache",offCache);
                }

                intent.setClass(XiaohaoActivity.this, HGameWebActivity.class);
                startActivity(intent);
            }else {
                Intent intent=new Intent(XiaohaoActivity.this,LoginAccountActivity.class);
                startActivity(intent);
            }
        }
    };

    private void showNoticeDialog() {

        // Each tap builds and shows a new dialog and keeps it in noticeDialog, so dismissNotice
        // closes the one most recently shown.
        noticeDialog = ConfirmDialog.newBuilder(this)
                .setTitle("小号说明")
                .setMessage("1、H5游戏中主号最多添加10个小号，小号可用于后期交易，主号不可以。\n" +
                        "2、相同、不相同游戏下每个小号相互独立。\n" +
                        "3、出售某1个小号时，该小号下所有角色将一并出售。")
                .setButton("我知道了", v -> dismissNotice(v))
                .build()
                .display();
    }

    private void dismissNotice(View v) {
        noticeDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the account list and cache code again on every resume, so both reflect the
        // server each time the screen returns.
        loadData();
    }
}
