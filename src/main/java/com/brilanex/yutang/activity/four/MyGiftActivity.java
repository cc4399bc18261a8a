/*
 * Shows the user's gift records as a paged list that can be swiped to delete, and opens a detail
 * screen when a record is tapped. initViews wires the RecyclerView, the adapter callbacks and the
 * refresh layout, then fetches page 1. loadGiftRecords posts a page request, and giftListHandler
 * appends the reply to gifts, the list the adapter was built on. Refresh clears gifts and resets
 * page before fetching; load-more raises page first, and the failure branch lowers it again. A
 * swipe keeps the swiped record and asks for confirmation, then either posts a delete through
 * deleteHandler or puts the record back.
 */
package com.brilanex.yutang.activity.four;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.MyGiftBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameGiftDetailActivity;
import com.brilanex.yutang.activity.game.GameGiftOrdiDetailActivity;
import com.brilanex.yutang.adapter.MyGiftListAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import http.HttpCom;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGiftActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Re-read from AppUtils2 on every page request; when it is null, no request is sent.
     */
    private UserInfo userInfo;
    /**
     * Page last requested, starting at 1 and sent as the p parameter. Load-more raises it before
     * the request, and a failed request lowers it again, never below 1.
     */
    private int page = 1;

    MyGiftListAdapter giftAdapter;
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list for the adapter. The handlers append to it, and the click listeners index it by
     * adapter position, so it must stay in step with the rows on screen.
     */
    List<MyGiftBean.DataBean> gifts = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mygift);

        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);

        title.setText("我的礼包");
        back.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = findViewById(R.id.listView_my_gift);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        giftAdapter = new MyGiftListAdapter(gifts);

        // swipedGift is captured at swipe start because the dialog callbacks run after the swipe
        // ends and need that record, not whatever sits at pos by then.
        giftAdapter.getDraggableModule().setOnItemSwipeListener(new OnItemSwipeListener() {
            MyGiftBean.DataBean swipedGift;
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.debug("MyGiftActivity", "onItemSwipeStart: " + pos);
                swipedGift = giftAdapter.getData().get(pos);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.debug("MyGiftActivity", "clearView: " + pos);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.debug("MyGiftActivity", "onItemSwiped: " + pos);
                // The dialog cannot be cancelled, so one button must be chosen. Confirm posts the
                // delete for the captured record. Cancel re-inserts it at pos and redraws every
                // row. Confirming does not reload the list.
                new AlertDialog.Builder(MyGiftActivity.this)
                        .setTitle("是否删除该礼包")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteGift(swipedGift);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                giftAdapter.addData(pos, swipedGift);
                                giftAdapter.notifyDataSetChanged();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {
                Logger.debug("MyGiftActivity", "onItemSwipeMoving: ");
                // On every move, paints the swiped area deep green and draws the label at x 20, y
                // 160 in 60 px text.
                canvas.drawColor(ContextCompat.getColor(MyGiftActivity.this, R.color.deep_green));
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(12); // 笔宽像素
                paint.setTextSize(60); // 字体大小
                canvas.drawText("删除礼包                                               ", 20, 160, paint);
            }
        });
        // Both START and END are allowed, so a row can be swiped either way.
        giftAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        recyclerView.setAdapter(giftAdapter);

        // Registers the fuzhi view so that taps on it reach the child-click listener below.
        giftAdapter.addChildClickViewIds(R.id.fuzhi);

        giftAdapter.setOnItemClickListener(itemClickListener);

        giftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the record's novice field to the clipboard, indexing gifts directly by
                // the clicked position.
                AppUtils2.copyToClipboard(gifts.get(position).getNovice());
            }
        });

        giftAdapter.getDraggableModule().setSwipeEnabled(true);

        refreshLayout = findViewById(R.id.smartRefreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The success handler only appends, so clearing first is what keeps a refresh from
                // duplicating rows.
                gifts.clear();
                giftAdapter.notifyDataSetChanged();
                page = 1;
                loadGiftRecords(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Raised before the request; giftListHandler lowers it if the request fails.
                page ++;
                loadGiftRecords(page);
            }
        });

        loadGiftRecords(page);
    }

    /**
     * Posts the record's gift_id with the current token. The reply goes to deleteHandler, which
     * only shows a toast, so the shown list is not re-fetched.
     */
    private void deleteGift(MyGiftBean.DataBean swipedGift) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gift_id", swipedGift.getGift_id() + "");
        params.put("token", AppUtils2.getUserInfo().token);
        Log.e("adapter的删除参数", swipedGift.getGift_id());
        String url = "https://gamebox.example/app.php/Gift/delete_gift_record";

        HttpCom.POST(deleteHandler, url, params, false);
    }

    /**
     * what 2 is handled as a failed request, and what 1 as a reply with its body in obj. getInt on
     * status throws if the field is missing or not a number, so such a reply is only logged.
     * Otherwise return_code is shown whatever the status is.
     */
    Handler deleteHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                //请求失败
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
                //请求成功
                case 1:
                    Log.e("删除已领取礼包结果",msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        object.getInt("status");
                        ToastUtil.showToast(object.getString("return_code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析删除礼包异常",e.toString());
                    }

                    break;
            }
        }
    };

    /**
     * The parameter shadows the page field, but every caller passes that field. If there is no
     * user info, nothing is posted.
     */
    private void loadGiftRecords(int page) {
        //获取个人信息
        userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", userInfo.token);
            params.put("p", "" + page);
            String url = "https://gamebox.example/app.php/Gift/get_my_gift_record";

            HttpCom.POST(giftListHandler, url, params, false);
        }
    }

    /**
     * Status 1 ends both refresh and load-more, parses the whole body with Gson and appends its
     * data to gifts. Any other status marks the refresh failed, sets the footer to no-more-data
     * and shows return_code, so a non-1 reply ends paging.
     */
    Handler giftListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //请求成功
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.optInt("status");
                        if(status == 1){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            MyGiftBean bean = new Gson().fromJson(msg.obj.toString(), MyGiftBean.class);
                            List<MyGiftBean.DataBean> nextGiftRecords = bean.getData();
                            gifts.addAll(nextGiftRecords);
                            giftAdapter.notifyDataSetChanged();
                        }else {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            String returnCode = jsonObject.optString("return_code");
                            ToastUtil.showToast(returnCode);
                            giftAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                //请求失败
                case 2:
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Rolls back the load-more increment so the next load-more retries the same
                    // page. For example, a failed page 3 leaves page at 2, and the next load-more
                    // asks for 3 again. A failed first page stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Only records with both end_time and game_name set open a screen. end_time is read as Unix
     * seconds and compared with the current time in seconds. A past value is treated as expired
     * and the tap is ignored, except for "0", which parses lower than any current time but is let
     * through.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MyGiftBean.DataBean data = gifts.get(position);
            if (data.getEnd_time() != null && data.getGame_name() != null){
                if(Long.parseLong(data.getEnd_time()) < (Calendar.getInstance().getTimeInMillis() / 1000) && !data.getEnd_time().equals("0")){
                    return;
                }

                // If money is "0", GameGiftOrdiDetailActivity opens with only game_type and
                // giftId. game_type is "2" when giftbag_version is "3", and "1" for anything else,
                // including null. Any other money value opens GameGiftDetailActivity with the
                // record's fields copied into extras.
                if (data.getMoney().equals("0")){
                    Intent intent1 = new Intent(MyGiftActivity.this, GameGiftOrdiDetailActivity.class);
                    if (data.getGiftbag_version() != null && data.getGiftbag_version().equals("3")){
                        intent1.putExtra("game_type", "2");
                    } else {
                        intent1.putExtra("game_type","1");
                    }
                    Logger.info("MyGiftActivity", data.getGift_id());
                    intent1.putExtra("giftId", data.getGift_id());
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(MyGiftActivity.this, GameGiftDetailActivity.class);
                    intent1.putExtra("giftbag_type",data.getGiftbag_type());
                    intent1.putExtra("giftName", data.getGift_name());
                    intent1.putExtra("giftDesribe", data.getDesribe());
                    intent1.putExtra("id", data.getGame_id());
                    intent1.putExtra("giftId", data.getGift_id());
                    intent1.putExtra("icon", data.getIcon());
                    intent1.putExtra("money",data.getMoney());
                    intent1.putExtra("start_time", data.getStart_time());
                    intent1.putExtra("end_time", data.getEnd_time());
                    intent1.putExtra("game_name", data.getGame_name());
                    intent1.putExtra("game_suffix", data.getGame_suffix());
                    intent1.putExtra("digest", data.getDigest());
                    startActivity(intent1);
                }
                // Runs after either detail screen starts, but never for an expired record, which
                // returned earlier.
                AppUtils2.enterFromRight(MyGiftActivity.this);
            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
