/*
 * Lists the current user's accounts for one game, either an H5 game or a native game, chosen by
 * the "plat" extra. onCreate builds the RecyclerView and its adapter over the shared accounts
 * list, then picks both the click listener and the loader from the platform. With "h5" it reads
 * "tag" and posts to account_manage_h5; with any other value it reads "gameId" and posts to
 * account_manage_android. Both requests reply through responseHandler, which parses the JSON with
 * Gson into AccountManageBean, appends its data and dismisses the loading dialog the loader
 * showed.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.SpaceItemDecoration;
import com.brilanex.bean.AccountManageBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.XiaohaoInfoAdapter;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账号管理
 */
public class XiaohaoInfoActivity extends BaseCommonActivity {
    SearchView searchView;
    RecyclerView recyclerView;
    Context context;
    /**
     * Read once when the activity object is constructed; its account field is sent with both
     * requests.
     */
    UserInfo userInfo = AppUtils2.getUserInfo();
    /**
     * Backing list given to the adapter; responseHandler appends to it in place.
     */
    List<AccountManageBean.DataBean> accounts = new ArrayList<>();
    XiaohaoInfoAdapter adapter;
    String platform;
    String gameName;
    String gameId;
    String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentLayout(R.layout.activity_xiaohao_manage);
        setTitleText("账号管理");
        setMoreVisible(false);
        initView();
        // The adapter is attached after initView because recyclerView is looked up only there.
        this.adapter = new XiaohaoInfoAdapter(R.layout.item_xiaohao_info, accounts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        recyclerView.setAdapter(adapter);

        platform = getIntent().getStringExtra("plat");
        gameName = getIntent().getStringExtra("gameName");
        // platform must be non-null, and the comparison is exact: "H5" or any other value takes
        // the native branch.
        if (platform.equals("h5")) {
            // Each branch reads its extra before calling its loader, since loadH5Accounts sends
            // tag and loadAndroidAccounts sends gameId.
            tag = getIntent().getStringExtra("tag");
            adapter.setOnItemClickListener(h5ItemClickListener);
            loadH5Accounts();
        } else {
            gameId = getIntent().getStringExtra("gameId");
            adapter.setOnItemClickListener(gameItemClickListener);
            loadAndroidAccounts();
        }
    }

    OnItemClickListener h5ItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Intent intent = new Intent(XiaohaoInfoActivity.this, HGameWebActivity.class);
            // Passes the tapped row's username together with the game tag, so the next screen
            // knows which account was chosen.
            intent.putExtra("account", accounts.get(position).getUsername());
            intent.putExtra("tag", tag);
            startActivity(intent);
            AppUtils2.enterFromRight(XiaohaoInfoActivity.this);
        }
    };

    OnItemClickListener gameItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Every row opens the same detail page: only gameId and a fixed category "0" are
            // passed, not the tapped account.
            Intent intent = new Intent(XiaohaoInfoActivity.this, GameDescribeActivity.class);
            intent.putExtra("id", gameId);
            intent.putExtra("category", "0");
            startActivity(intent);
            AppUtils2.enterFromRight(XiaohaoInfoActivity.this);
        }
    };

    //未使用搜索功能
    void initView() {
        searchView = findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void loadH5Accounts() {
        // Shown here and dismissed in both reply branches of responseHandler.
        LoadingDialog.showLoadingWithMessage(context, "加载中");

        HashMap<String, String> params = new HashMap<>();
        params.put("account", userInfo.account);
        params.put("tag", tag);
        HttpCom.POST(responseHandler, "http://api.example/app.php/User/account_manage_h5", params, false);
    }

    private void loadAndroidAccounts() {
        LoadingDialog.showLoadingWithMessage(context, "加载中");

        HashMap<String, String> params = new HashMap<>();
        params.put("account", userInfo.account);
        params.put("game_id", gameId);
        HttpCom.POST(responseHandler, "http://api.example/app.php/User/account_manage_android", params, false);
    }

    /**
     * Shared by both loaders, so the H5 and native replies go through the same parsing.
     */
    Handler responseHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    AccountManageBean data = new Gson().fromJson(msg.obj.toString(), AccountManageBean.class);
                    // Appends without clearing; the list starts empty and onCreate runs a single
                    // load, so rows are not doubled.
                    accounts.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    // Dismissed only after the adapter has been told about the new rows.
                    LoadingDialog.dismissLoading(context);
                    break;
                case 2:
                    Logger.d("XiaohaoInfo", "handleMessage: 网络异常");
                    LoadingDialog.dismissLoading(context);
                    break;
                default:
                    break;
            }
        }
    };
}
