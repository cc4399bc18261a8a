/*
 * Lists the games the user has reserved, paged by account and page number, and lets the user open
 * a game or cancel its reservation. The initial load and pull-to-refresh go through loadFirstPage
 * and refreshHandler, which replace the contents of appointments. Pull-up goes through
 * loadNextPage and loadMoreHandler, which append to it. The appointments list backs the adapter,
 * so each change to it is followed by notifyDataSetChanged. A confirmed cancel posts to the server
 * and, on status 1, reloads from page 1.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.MyReservationAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.MillionDialog;
import com.weldatra.paysdk.common.Logger;
import com.weldatra.paysdk.common.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReservationActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_my_reservation)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Mutated in place and never reassigned, since the adapter was built with this list; each
     * mutation is followed by notifyDataSetChanged.
     */
    private List<AppInfo> appointments=new ArrayList<>();
    /**
     * Fetched once when the activity object is created; every request below takes the account from
     * it.
     */
    private UserInfo userInfo= AppUtils2.getUserInfo();
    private MyReservationAdapter adapter;
    private WaitingDialog loadingDialog;
    /**
     * Last page requested. loadFirstPage resets it to 1, loadNextPage raises it before sending,
     * and loadMoreHandler lowers it again when nothing new arrives.
     */
    private int page=1;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_reservation);
        ButterKnife.bind(this);

        AppUtils2.setStatusBarHeight(this,tou);
        title.setText("我的预约");
        back.setVisibility(View.VISIBLE);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter=new MyReservationAdapter(appointments);
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(itemClickListener);
        // Only taps on the start view inside a row reach childClickListener; taps elsewhere on the
        // row go to itemClickListener.
        adapter.addChildClickViewIds(R.id.start);
        adapter.setOnItemChildClickListener(childClickListener);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before the request so stale rows disappear while loading;
                // refreshHandler clears it again before adding results.
                appointments.clear();
                adapter.notifyDataSetChanged();
                loadFirstPage();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                loadNextPage();

            }
        });

        // The initial load runs without the refresh animation, but its result still ends in
        // refreshHandler.
        loadFirstPage();

    }

    @OnClick(R.id.back)
    public void onClick() {
        this.finish();
    }

    /**
     * 加载游戏列表数据
     */
    private void loadFirstPage() {
        // Resetting here means a later pull-up continues from page 2 after a refresh or a cancel.
        page=1;
        HashMap<String, String> params = new HashMap<>();

        params.put("account", userInfo.account);
        params.put("page", page+"");

        HttpCom.POST(refreshHandler, "http://portal.example/app.php/comment/personal_appointment", params,false);

    }

    Handler refreshHandler=new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // what 1 carries the response body in obj; HttpUtils.DNSGameType turns it into the
                // list of games.
                case 1:
                    List<AppInfo> appInfoList=HttpUtils.DNSGameType(msg.obj.toString());
                    if(appInfoList!=null&&appInfoList.size()!=0){
                        appointments.clear();
                        appointments.addAll(appInfoList);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.showMessage(MyReservationActivity.this, "暂时还没有预约游戏~");
                        appointments.clear();
                        adapter.notifyDataSetChanged();
                    }
                    smartRefreshLayout.finishRefresh();
                    break;

                // what 2 is the failure path; the list stays as it was, which is empty after a
                // pull-to-refresh.
                case 2:
                    smartRefreshLayout.finishRefresh();
                    Logger.d("MyReservationActivity", "网络异常，MessageError：" + msg.obj.toString());
                    break;

            }
        }
    };

    private void loadNextPage(){
        // Incremented before sending so the request asks for the next page, e.g. with pages 1 and
        // 2 shown this requests page 3.
        page++;
        HashMap<String, String> params = new HashMap<>();

        params.put("account", userInfo.account);
        params.put("page", page+"");

        HttpCom.POST(loadMoreHandler, "http://portal.example/app.php/comment/personal_appointment", params,false);

    }

    Handler loadMoreHandler=new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    List<AppInfo> appInfoList=HttpUtils.DNSGameType(msg.obj.toString());
                    if(appInfoList!=null&&appInfoList.size()!=0){
                        appointments.addAll(appInfoList);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.showMessage(MyReservationActivity.this, "已经到底了");
                        page--;
                        adapter.notifyDataSetChanged();
                    }
                    smartRefreshLayout.finishLoadMore();
                    break;

                case 2:
                    // The same rollback on failure, so a retry asks for the page that failed.
                    page--;
                    smartRefreshLayout.finishLoadMore();
                    Logger.d("MyReservationActivity", "网络异常，MessageError：" + msg.obj.toString());
                    break;

            }
        }
    };




    /**
     * Rows with an empty tag open the native detail screen; any other tag, including null, opens
     * the H5 detail screen, which also receives the tag.
     */
    private OnItemClickListener itemClickListener=new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            AppInfo appInfo = appointments.get(position);
            Intent intent;
            // Comparing from the literal side means a null tag does not throw; it simply takes the
            // else branch.
            if("".equals(appInfo.tag))
            {
                intent = new Intent(MyReservationActivity.this, GameDescribeActivity.class);
                intent.putExtra("id", appInfo.id + "");
                intent.putExtra("category",appInfo.category);
            }else {
                intent = new Intent(MyReservationActivity.this, H5GameDescribeActivity.class);
                intent.putExtra("id", appInfo.id + "");
                intent.putExtra("tag",appInfo.tag);
                intent.putExtra("category",appInfo.category);
            }

            startActivity(intent);
            AppUtils2.enterFromRight(MyReservationActivity.this);
        }
    };

    private OnItemChildClickListener childClickListener=new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            // The row's object is captured at tap time, so the confirm button cancels the game
            // that was tapped.
            final AppInfo reservation = appointments.get(position);
            final MillionDialog dialog = new MillionDialog(MyReservationActivity.this,R.style.MillionDialogStyle);
            dialog.setTitleText("取消预约");
            dialog.setTitleSize(22);
            dialog.setContentSize(18);
            dialog.setContentText("您确认取消当前游戏的预约吗？");
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // A new waiting dialog is created on each confirm; cancelHandler dismisses the
                    // one created last.
                    loadingDialog=new WaitingDialog(MyReservationActivity.this);
                    loadingDialog.setMessage("加载中...");
                    loadingDialog.show();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("user_account",userInfo.account);
                    params.put("game_id",""+reservation.id);
                    HttpCom.POST(cancelHandler, "http://portal.example/app.php/comment/appointment_game_cancel", params, false);
                }
            });

            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    };

    /**
     * Dismisses the waiting dialog on both the success and failure paths.
     */
    Handler cancelHandler=new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    try {
                        // Both status and return_code are read before the status check, so a body
                        // without return_code throws here, skipping both the reload and the toast.
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int status = object.getInt("status");
                        String return_code = object.getString("return_code");
                        if (status == 1) {
                            // Reloading from page 1 replaces the whole list with the server's
                            // current reservations.
                            loadFirstPage();
                        }
                        // The server's return_code text is shown whether or not the cancel
                        // succeeded.
                        com.brilanex.Tools.ToastUtil.showToast(return_code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("数据获取失败", e.toString());
                    }
                    break;

                case 2:
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    Logger.d("MyReservationActivity", "handleMessage: 网络异常");
                    break;

            }
        }

    };

    /**
     * The back key is handled here so the screen leaves with the right-out animation; the event is
     * consumed and not passed to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyReservationActivity.this.finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
