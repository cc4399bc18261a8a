/*
 * Shows the signed-in user's vouchers in two lists: general vouchers, fetched with exclusive set
 * to 0, and exclusive vouchers, fetched with exclusive set to 1, both from the same endpoint with
 * the user's token. onCreate binds the views first and then sends both requests. Each callback
 * parses the reply with Gson, keeps the voucher list in a field, builds an adapter and writes the
 * count into the section heading. The item click listeners read those kept lists by position to
 * fill a details dialog, and a link appended to the expired-text view opens the history voucher
 * screen.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.SpaceItemDecoration;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.campagin.MyVoucherBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.MyVoucherNewAdapter;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:我的代金券
 */
public class MyVoucherActivity extends BaseCommonActivity {
    private RecyclerView useableRecyclerView;
    private TextView useableText;
    private TextView expiredText;
    private RecyclerView activityRecyclerView;
    private TextView activityText;
    private MyVoucherNewAdapter activityAdapter;
    private MyVoucherNewAdapter useableAdapter;
    /**
     * Kept after each successful reply so the click listeners can look up the tapped voucher by
     * adapter position; each stays null until its own callback succeeds.
     */
    private List<MyVoucherBean.Data> activityVouchers;
    private List<MyVoucherBean.Data> useableVouchers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_voucher_tickets);
        setTitleText("我的代金券");
        setMoreVisible(false);
        // Must run before the requests and before initExpiredLink, because the callbacks and the
        // link setup write to the views that initViews binds.
        initViews();
        Map<String, String> params= new HashMap<>();
        params.put("token", AppUtils2.getUserInfo().token);
        params.put("exclusive","0");// 1 为专属 0 为不专属
        // The general list gets its layout manager, spacing and adapter inside loadUsableVouchers
        // once this reply arrives.
        HttpUtil.getWithCallback("https://app.example/app.php/Djj/get_personal_using_djj",params, s -> loadUsableVouchers(s));
        params.put("exclusive","1");// 1 为专属 0 为不专属
        // Same endpoint and token; with exclusive set to 1 the reply fills activityRecyclerView,
        // which initViews has already given a layout manager and spacing.
        HttpUtil.getWithCallback("https://app.example/app.php/Djj/get_personal_using_djj",params, s -> loadActivityVouchers(s));
        // Only needs expiredText, which initViews has bound, so it does not wait for either reply.
        initExpiredLink();
    }

    /**
     * Parses the whole body with Gson and fills the general section only when status is 1; any
     * other status leaves the section as laid out and shows no message. For a reply with 3
     * vouchers the heading becomes "通用代金券(3张)".
     */
    private void loadUsableVouchers(String s) throws JSONException {
        Gson gson = new Gson();
        MyVoucherBean myVoucherBean = gson.fromJson(s, MyVoucherBean.class);
        if (myVoucherBean.getStatus() == 1) {
            useableText.setText("通用代金券(" + myVoucherBean.getData().size() + "张)");
            useableVouchers = myVoucherBean.getData();
            useableAdapter = new MyVoucherNewAdapter(useableVouchers);
            useableAdapter.setHasStableIds(true);
            useableAdapter.setOnItemClickListener(useableItemClickListener);
            // Unlike the exclusive list, this list gets its layout manager and spacing decoration
            // here rather than in initViews.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            useableRecyclerView.setHasFixedSize(true);
            useableRecyclerView.setDrawingCacheEnabled(true);
            useableRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            useableRecyclerView.setLayoutManager(layoutManager);
            int margin = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
            RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(margin);
            useableRecyclerView.addItemDecoration(itemDecoration);
            useableRecyclerView.setAdapter(useableAdapter);
            AppUtils2.setMaxFlingVelocity(useableRecyclerView,15000);
        }
    }

    /**
     * Reads status with org.json before running Gson, so a failing status shows the "获取信息失败" toast
     * instead of filling the list. A body that is not valid JSON is caught below and only printed,
     * leaving the section empty.
     */
    private void loadActivityVouchers(String s) throws JSONException {
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = (int) jsonObject.get("status");
            Logger.log("MyVoucherActivity", "infoHandler: " + status);
            if (status == 1) {
                Gson gson = new Gson();
                MyVoucherBean myVoucherBean = gson.fromJson(s, MyVoucherBean.class);
                activityText.setText("专属代金券(" + myVoucherBean.getData().size() + "张)");
                activityVouchers = myVoucherBean.getData();
                activityAdapter = new MyVoucherNewAdapter(activityVouchers);
                // The layout manager and spacing for this list were set in initViews, so only the
                // adapter and click listener are needed here.
                activityRecyclerView.setAdapter(activityAdapter);
                activityAdapter.setOnItemClickListener(activityItemClickListener);
            } else {
                ToastUtil.showToast("获取信息失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 专属代金券点击事件
     */
    OnItemClickListener activityItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The dialog is shown first and its window content is then replaced with
            // myticket_dialog, so every view below is looked up in that window rather than in the
            // activity layout.
            final AlertDialog dialog = new AlertDialog.Builder(MyVoucherActivity.this).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.myticket_dialog);
            TextView tv1 = window.findViewById(R.id.gname);
            // Exclusive vouchers show the game name followed by "专用" as the dialog title.
            tv1.setText(activityVouchers.get(position).getGamename()  + "专用");
            TextView tv2 = window.findViewById(R.id.etime);
            tv2.setText(AppUtils2.normalizeDate(AppUtils2.formatDateTimeSeconds(activityVouchers.get(position).getEtime())));
            TextView tv3 = window.findViewById(R.id.full);
            // Appending "" makes the value text, so setText always gets a string.
            tv3.setText(activityVouchers.get(position).getFull() + "");
            TextView jieshao1 = window.findViewById(R.id.jieshao1);
            TextView jieshao2 = window.findViewById(R.id.jieshao2);
            TextView jieshao3 = window.findViewById(R.id.jieshao3);
            TextView tubiao1 = window.findViewById(R.id.tubiao1);
            TextView tubiao2 = window.findViewById(R.id.tubiao2);
            TextView tubiao3 = window.findViewById(R.id.tubiao3);
            String user_method = activityVouchers.get(position).getUser_method();
            TextView wozhidao = window.findViewById(R.id.wozhidaol);
            // This button only closes the dialog; the voucher list is left as it is.
            wozhidao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView youxixiangqing = window.findViewById(R.id.youxixiangqing);
            youxixiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // A game_id of "0" opens the H5 detail screen with tag and category. Any other
                    // id, such as "25", opens GameDescribeActivity with that id and the category.
                    if (activityVouchers.get(position).getGame_id().equals("0")){
                        intent.putExtra("tag",activityVouchers.get(position).getTag());
                        intent.putExtra("category",activityVouchers.get(position).getCategory());
                        intent.setClass(MyVoucherActivity.this, H5GameDescribeActivity.class);
                    }else {
                        intent.putExtra("id", activityVouchers.get(position).getGame_id()+"");
                        intent.putExtra("category",activityVouchers.get(position).getCategory());
                        intent.setClass(MyVoucherActivity.this, GameDescribeActivity.class);
                    }
                    startActivity(intent);
                    AppUtils2.enterFromRight(MyVoucherActivity.this);
                }
            });
        }
    };

    /**
     * 通用代金券点击事件
     */
    OnItemClickListener useableItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Builds the same dialog as the exclusive listener, but the title line shows the
            // user_introduce text instead of a game name.
            final AlertDialog dialog = new AlertDialog.Builder(MyVoucherActivity.this).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.myticket_dialog);
            TextView tv1 = window.findViewById(R.id.gname);
            tv1.setText(useableVouchers.get(position).getUser_introduce());
            TextView tv2 = window.findViewById(R.id.etime);
            tv2.setText(AppUtils2.normalizeDate(AppUtils2.formatDateTimeSeconds(useableVouchers.get(position).getEtime())));
            TextView tv3 = window.findViewById(R.id.full);
            tv3.setText(useableVouchers.get(position).getFull() + "");
            TextView jieshao1 = window.findViewById(R.id.jieshao1);
            TextView jieshao2 = window.findViewById(R.id.jieshao2);
            TextView jieshao3 = window.findViewById(R.id.jieshao3);
            TextView tubiao1 = window.findViewById(R.id.tubiao1);
            TextView tubiao2 = window.findViewById(R.id.tubiao2);
            TextView tubiao3 = window.findViewById(R.id.tubiao3);
            String user_method = useableVouchers.get(position).getUser_method();
            TextView wozhidao = window.findViewById(R.id.wozhidaol);
            wozhidao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView youxixiangqing = window.findViewById(R.id.youxixiangqing);
            // Hidden so this dialog offers only the dismiss button, since a general voucher has no
            // game detail page to open.
            youxixiangqing.setVisibility(View.GONE);
        }
    };
    /**
     * 初始化view
     */
    private void initViews() {
        useableRecyclerView = findViewById(R.id.useable_recyclerView);
        useableText = findViewById(R.id.useable);
        expiredText = findViewById(R.id.expired);
        activityRecyclerView = findViewById(R.id.activity_recyclerView);
        activityText = findViewById(R.id.activity_text);
        // Only the exclusive list gets its layout manager and spacing here; the general list gets
        // them in loadUsableVouchers.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        int margin = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(margin);
        activityRecyclerView.setLayoutManager(layoutManager);
        activityRecyclerView.addItemDecoration(itemDecoration);
    }
    /**
     * 点击进入历史代金券
     */
    private void initExpiredLink() {
        // The span covers the whole "点击查看" text and is appended after any text expiredText already
        // shows from the layout.
        SpannableString spannableString = new SpannableString("点击查看");
        //开启一个新的Activity
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the history screen with no custom transition, unlike the game detail link
                // in the exclusive dialog.
                Intent intent = new Intent(activity, MyHistoryVoucherActivity.class);
                startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        expiredText.append(spannableString);
        // Without LinkMovementMethod the ClickableSpan gets no taps and the appended text does
        // nothing.
        expiredText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
