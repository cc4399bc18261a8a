/*
 * Shows a game's list of server openings and lets a logged-in user book or cancel a reminder for
 * each server. The list is fetched by a POST with the game id and type from the intent and the
 * account. serverListHandler refills servers and refreshes the adapter, or shows the reply's
 * return_code. Tapping a row's remind view flips that row's flag locally, then posts a book or
 * cancel request. requestHandler either refreshes the rows or, on a what 2 reply, restores the
 * saved flag. onResume reloads the user and the list each time the screen returns to the front.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.StartFuBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.BindOfficialAccountActivity;
import com.brilanex.yutang.activity.four.BindPhoneActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.RemindersActivity;
import com.brilanex.yutang.adapter.OpenServerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.dialog.AppointmentTipDialog;
import com.brilanex.yutang.dialog.BindPhoneDialog;
import com.brilanex.yutang.view.MillionDialog;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenServerActivity extends BaseFragmentActivity {

    @BindView(R.id.rv_service)
    RecyclerView mRecyclerView; //开服列表
    @BindView(R.id.note)
    TextView note; //说明
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.tv_reminders)
    TextView tv_remind;
    /**
     * Both come from the launching intent's extras and are sent unchanged in the list request;
     * gameId is also sent with every book or cancel request.
     */
    private String gameId;
    private String gameType;
    private OpenServerAdapter adapter;
    /**
     * Rows shown by the list, cleared and refilled in place on each non-empty list reply; the
     * click listener indexes it by adapter position, so its order must match what the adapter
     * shows.
     */
    private List<StartFuBean> servers = new ArrayList<>();
    private WaitingDialog loadingDialog;
    private AppointmentTipDialog bindOfficialDialog;
    private BindPhoneDialog bindPhoneDialog;
    /**
     * Read when the activity is built and read again on every resume, so every login check
     * below uses the latest snapshot.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo()  ;
    /**
     * The row last sent in a book or cancel request and its remind value from before the flip,
     * kept for the what 2 rollback in requestHandler. Only the latest tap is kept, so a second tap
     * before a reply replaces both.
     */
    private StartFuBean remindServer;
    private String remindBefore;

    @Override
    public void initViews() {

        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_openserver);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);

        gameId = getIntent().getStringExtra("game_id");
        gameType = getIntent().getStringExtra("game_type");

        // The adapter is set up before the first request so the reply handler has an adapter to
        // refresh.
        initRecyclerView();
        loadServerList();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        adapter = new OpenServerAdapter(servers);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        // Only clicks on a row's remind child view reach itemChildClickListener; taps elsewhere in
        // a row are not handled here.
        adapter.addChildClickViewIds(R.id.remind);
    }

    /**
     * 获取开服列表
     */
    private void loadServerList() {
        Map<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("game_type", gameType);
        // A logged-out user sends an empty account instead of leaving the key out.
        params.put("account", userInfo != null ? userInfo.account : "");
        HttpCom.POST(serverListHandler, "https://games.example/app.php/Server/get_server_lists", params, false);
    }

    @OnClick({R.id.back, R.id.tv_reminders})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
            // Logged-in users open their reminders and others are sent to login first, both with
            // the same transition.
            case R.id.tv_reminders:
                if (userInfo != null){
                    Intent intent = new Intent(this, RemindersActivity.class);
                    startActivity(intent);
                    AppUtils2.exitToRight(this);
                } else {
                    Intent intent = new Intent(this, LoginAccountActivity.class);
                    startActivity(intent);
                    AppUtils2.exitToRight(this);
                }
                break;
        }
    }

    /**
     * Handles taps on a row's remind view. A logged-out user is sent to login. Otherwise a request
     * is built from the tapped row: a row whose remind is "1" asks for confirmation and then
     * cancels, and any other value is booked at once. For example, a row with "0" becomes "1"
     * before the booking request is sent.
     */
    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (userInfo != null) {
                // When TextUtils.isEmpty(phone) returns true the user is sent to bind a phone instead of
                // booking, and no request is made.
                if (TextUtils.isEmpty(userInfo.phone)) {
                    bindPhoneDialog = new BindPhoneDialog(OpenServerActivity.this);
                    bindPhoneDialog.setBindListener(new BindPhoneDialog.BindListener() {
                        @Override
                        public void onBind() {
                            Intent intent = new Intent(OpenServerActivity.this, BindPhoneActivity.class);
                            startActivity(intent);
                            AppUtils2.enterFromRight(OpenServerActivity.this);
                        }
                    });
                    bindPhoneDialog.show();
                } else {
                    // The waiting dialog goes up before the confirm choice. On the cancel path it
                    // is closed either by the confirm dialog's cancel button or by requestHandler.
                    loadingDialog = new WaitingDialog(OpenServerActivity.this);
                    loadingDialog.setMessage("加载中...");
                    loadingDialog.show();
                    Map<String, String> params = new HashMap<>();
                    params.put("account", userInfo.account);
                    params.put("phone", userInfo.phone);
                    // The server name is passed through AppUtils2.toUnicodeEscaped; the cancel
                    // request later drops this key.
                    params.put("server_name", AppUtils2.toUnicodeEscaped(servers.get(position).getQu()));
                    params.put("start_time", servers.get(position).getTime());
                    params.put("game_id", gameId);
                    params.put("server_id", servers.get(position).getServer_id());
                    // Saved before the flag is changed, so remindBefore holds the value from
                    // before the tap for rollback.
                    remindServer = servers.get(position);
                    remindBefore = remindServer.getRemind();
                    // Only the exact string "1" counts as reminded; any other value takes the
                    // booking branch.
                    if (servers.get(position).getRemind().equals("1")) {
                        final MillionDialog dialog = new MillionDialog(OpenServerActivity.this, R.style.MillionDialogStyle);
                        dialog.setTitleText("取消提醒");
                        dialog.setTitleSize(22);
                        dialog.setContentSize(18);
                        dialog.setContentText("您确认取消当前区服的提醒吗？");
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The flag is set to "0" before the request goes out, and the
                                // cancel request is sent without server_name.
                                servers.get(position).setRemind("0");
                                params.remove("server_name");
                                HttpCom.POST(requestHandler, "https://games.example/app.php/Comment/appointment_server_cancel", params, false);
                            }
                        });
                        dialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining leaves the flag unchanged, sends nothing and only
                                // closes both dialogs.
                                dialog.dismiss();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        // The flag flips to "1" at once, but the adapter is only refreshed on a
                        // status 1 reply; a what 2 reply puts the saved value back.
                        servers.get(position).setRemind("1");
                        HttpCom.POST(requestHandler, "https://games.example/app.php/Comment/appiontment_server", params, false);
                    }
                }
            } else {
                Intent intent = new Intent(OpenServerActivity.this, LoginAccountActivity.class);
                startActivity(intent);
                AppUtils2.enterFromRight(OpenServerActivity.this);
            }
        }
    };

    /**
     * Acts only on what 1. A non-empty parsed list replaces servers. A null or empty list keeps
     * the old rows and shows return_code in the note view, or shows a toast when return_code is
     * empty.
     */
    Handler serverListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        ArrayList<StartFuBean> startfus = HttpUtils.DNSQUfu(msg.obj.toString());
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // getString throws when return_code is missing, which skips the list
                        // update below even if rows were parsed; the exception is only logged.
                        String return_code = object.getString("return_code");
                        if (startfus != null && startfus.size() != 0) {
                            servers.clear();
                            servers.addAll(startfus);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!return_code.equals("")) {
                                note.setText(return_code);
                                note.setVisibility(View.VISIBLE);
                            }else{
                                com.weldatra.paysdk.common.ToastUtil.showMessage(OpenServerActivity.this,"暂时还没有开服信息");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("数据获取失败", e.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 预约
     */
    Handler requestHandler = new HandlerHolder.ActivityHandler(OpenServerActivity.this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On what 1 the reply is parsed. Status 1 refreshes the rows so the flipped flag
            // shows, and opens AppointmentTipDialog in mode 2, whose action opens the official
            // account binding screen. Any other status shows return_code as a toast.
            switch (msg.what) {
                case 1:
                    // The waiting dialog is closed before parsing, so a JSON failure does not
                    // leave it on screen.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int status = object.getInt("status");
                        String return_code = object.getString("return_code");
                        if (status == 1) {
                            adapter.notifyDataSetChanged();
                            bindOfficialDialog = new AppointmentTipDialog(OpenServerActivity.this, 2);
                            bindOfficialDialog.setActionListener(new AppointmentTipDialog.ActionListener() {
                                @Override
                                public void onAction() {
                                    Intent intent = new Intent(OpenServerActivity.this, BindOfficialAccountActivity.class);
                                    startActivity(intent);
                                    AppUtils2.exitToRight(OpenServerActivity.this);
                                }
                            });
                            bindOfficialDialog.show();
                        } else {
                            ToastUtil.showToast(return_code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("数据获取失败", e.toString());
                    }
                    break;
                // Failure is logged and the local remind flag is set back to its earlier value.
                case 2:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (remindServer != null) {
                        remindServer.setRemind(remindBefore);
                    }
                    Logger.d("OpenServerActivity", "handleMessage: 网络异常");
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        // A non-empty reply to this reload replaces every row, including any remind flags flipped
        // locally.
        userInfo = AppUtils2.getUserInfo();
        loadServerList();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key closes with the slide-out animation directly and returns true, so the
            // default back handling does not also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
