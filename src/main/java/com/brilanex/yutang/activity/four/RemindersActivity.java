/*
 * Shows the signed-in user's server-opening reminders in a paged, pull-to-refresh list and lets
 * each one be cancelled. onCreate reads the cached user, wires the list, then calls loadReminders.
 * A pull-down repeats that from page 1, and a pull-up calls loadMoreReminders for the next page.
 * All three requests answer through handlers, and the refresh and load-more handlers append into
 * the shared reminders list that backs the adapter, so page and that list must move together.
 * Cancelling posts the tapped row's fields and, on a status of 2, reloads from page 1; tapping a
 * row opens one of two game detail screens.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.RemindersBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.RemindersAdapter;
import com.brilanex.yutang.base.BaseNoScrollActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindersActivity extends BaseNoScrollActivity {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RemindersAdapter adapter;
    private UserInfo userInfo;
    private WaitingDialog loadingDialog;
    /**
     * Number of the last page requested; loadReminders resets it to 1, loadMoreReminders advances
     * it, and loadMoreHandler steps it back when a load-more request fails.
     */
    private int page;

    /**
     * Backing list handed to the adapter by reference, so rows change by editing this list and
     * then notifying the adapter, never by replacing the list.
     */
    private List<RemindersBean.DataBean> reminders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_reminders);
        setTitleText("我的提醒");
        setMoreVisible(false);

        // The token, account and phone from this cached user go with every request below, so it is
        // read before the first load.
        userInfo = AppUtils2.getUserInfo();

        initViews();
        loadReminders();
    }

    private void initViews() {

        recyclerView = findViewById(R.id.rv_reminders);


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        adapter = new RemindersAdapter(reminders);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        // Only the cancel view inside a row is registered, so taps there go to
        // itemChildClickListener while taps elsewhere in the row go to itemClickListener.
        adapter.addChildClickViewIds(R.id.tv_cancel);
        adapter.setOnItemChildClickListener(itemChildClickListener);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadReminders();
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreReminders();
            }
        });

    }

    /**
     * Restarts from page 1: the list is emptied and the adapter told at once, so old rows vanish
     * while the request is in flight, and refreshHandler then fills it. For example, after pages 1
     * and 2 were loaded, a pull-down leaves page at 1 with only the fresh first page.
     */
    private void loadReminders(){
        page = 1;
        reminders.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap<>();
        params.put("token", userInfo.token);
        params.put("p","" + page);
        HttpCom.POST(refreshHandler, "https://api.example/app.php/Comment/my_reminders", params, false);
    }

    private void loadMoreReminders(){
        // Incremented before the request so the server is asked for the next page; loadMoreHandler
        // undoes this on failure so a retry asks for the same page again.
        page++;

        Map<String, String> params = new HashMap<>();
        params.put("token", userInfo.token);
        params.put("p","" + page);
        HttpCom.POST(loadMoreHandler, "https://api.example/app.php/Comment/my_reminders", params, false);
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Intent intent;
            // A sdk_version of "1" opens the native detail screen with id and category; any other
            // value opens the H5 detail screen, which also gets the tag.
            if (reminders.get(position).getSdk_version().equals("1")) {//游戏详情
                intent = new Intent(RemindersActivity.this, GameDescribeActivity.class);
                intent.putExtra("id", reminders.get(position).getGame_id());
                intent.putExtra("category", reminders.get(position).getCategory());
            } else {//h5游戏详情
                intent = new Intent(RemindersActivity.this, H5GameDescribeActivity.class);
                intent.putExtra("id", reminders.get(position).getGame_id());
                intent.putExtra("tag", reminders.get(position).getTag());
                intent.putExtra("category", reminders.get(position).getCategory());
            }
            startActivity(intent);
            AppUtils2.enterFromRight(RemindersActivity.this);
        }
    };

    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // A new dialog is created on each tap and kept in loadingDialog so cancelHandler can
            // dismiss it when the reply comes.
            loadingDialog = new WaitingDialog(RemindersActivity.this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.show();

            Map<String, String> params = new HashMap<>();
            params.put("account", userInfo.account);
            params.put("phone", userInfo.phone);
            // The reminder is identified to the server by the tapped row's start time, game id and
            // server id, together with the user's account and phone.
            params.put("start_time", reminders.get(position).getStart_time());
            params.put("game_id", reminders.get(position).getGame_id());
            params.put("server_id", reminders.get(position).getServer_id());

            HttpCom.POST(cancelHandler, "http://api.example/app.php/Comment/appointment_server_cancel",
                    params, false);
        }
    };

    /**
     * Case 1 treats msg.obj as the response body and case 2 is the failure path; both end the
     * refresh animation so the header does not stay spinning.
     */
    Handler refreshHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        RemindersBean bean = new Gson().fromJson(msg.obj.toString(), RemindersBean.class);
                        // Only status 1 adds rows; any other status leaves the list empty, as
                        // loadReminders cleared it, and tells the user there are no reminders.
                        if (bean.getStatus() == 1) {
                            reminders.addAll(bean.getData());
                        }else {
                            ToastUtil.showToast("暂时没有设置提醒的区服");
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Logger.d("RemindersActivity","handleMessage: " + e.toString());
                    }
                    refreshLayout.finishRefresh();
                    break;
                case 2:
                    refreshLayout.finishRefresh();
                    break;
            }
        }
    };

    Handler loadMoreHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        RemindersBean bean = new Gson().fromJson(msg.obj.toString(), RemindersBean.class);
                        // Rows from the next page are appended after the existing ones; any other
                        // status is treated as the end of the data.
                        if (bean.getStatus() == 1) {
                            reminders.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.showToast("已经没有更多啦！");
                        }
                    } catch (Exception e) {
                        Logger.d("RemindersActivity", "handleMessage: " + e.toString());
                    }
                    refreshLayout.finishLoadMore();
                    break;
                case 2:
                    // Rolls back the increment from loadMoreReminders: a failed request for page 3
                    // leaves page at 2, so the next pull-up asks for page 3 again.
                    page--;
                    refreshLayout.finishLoadMore();
                    break;
            }
        }
    };

    Handler cancelHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Dismissed before parsing so the dialog closes even when the body is not
                    // valid JSON.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        String return_code = jsonObject.getString("return_code");
                        // Status 2 marks a successful cancel here and triggers a full reload from
                        // page 1; the server's return_code text is shown whatever the status.
                        if (status == 2) {
                            loadReminders();
                        }
                        ToastUtil.showToast(return_code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("数据获取失败", e.toString());
                    }
                    break;
                case 2:
                    // On failure the dialog is closed and the error only logged, so the list is
                    // left unchanged.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Logger.d("RemindersActivity","handleMessage: 网络异常");
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the activity closes with the right-side exit animation instead
        // of the default transition.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
