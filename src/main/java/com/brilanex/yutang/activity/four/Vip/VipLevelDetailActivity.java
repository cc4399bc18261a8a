/*
 * Shows a table of VIP levels. loadLevelData sends a request whose reply HttpUtil.getToHandler
 * posts to levelHandler, and a message with what equal to 1 carries the body in obj. The handler
 * parses the body with Gson and builds one row per level from its number, its experience and a
 * ticket total. TicketUtils gets that total by turning the level's ticket strings into integers
 * with splitPairs and then reducing them with calculateTotal under TicketTypeEnum.LEVEL. The rows
 * then go to VipLevelDetailAdapter in a vertical list.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.TicketUtils;
import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.VipSysBean.VipLevelTicketsBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.VipLevelDetailAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipLevelDetailActivity extends BaseFragmentActivity {
    private ImageView ImageTitle;
    private TextView title;
    private RelativeLayout back;
    private RecyclerView recyclerView;
    private VipLevelDetailAdapter levelAdapter;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_vip_lvl_detail);
        initToolBar();
        initRecycler();
        // Turns off nested scrolling for the list, so it does not hand scroll gestures to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Runs after the recycler is bound, because the handler it installs sets the adapter on
        // that view.
        loadLevelData();
    }

    private void initRecycler() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * Each inner list is one table row holding the level, the experience and the ticket total, all
     * as strings.
     */
    List<List<String>> levelRows = new ArrayList<>();

    private void loadLevelData() {
        levelHandler = new HandlerHolder.ActivityHandler(
                VipLevelDetailActivity.this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only a message with what equal to 1 is handled; any other code is ignored and
                // the list stays empty.
                switch (msg.what) {
                    case 1:
                        try {
                            VipLevelTicketsBean bean = new Gson().fromJson(msg.obj.toString(), VipLevelTicketsBean.class);
                            if (bean != null) {
                                List<Integer> originalList = new ArrayList<>();
                                List<VipLevelTicketsBean.DataBean> dataBeans = bean.getData();
                                if (dataBeans != null) {
                                    // For a level of 3 with an experience of 500, the row becomes
                                    // ["3", "500", total], where total is the string that
                                    // calculateTotal returns for that level's tickets.
                                    for (int i = 0; i < dataBeans.size(); i++) {

                                        originalList = new ArrayList<>();
                                        List<String> ticketsBeans = dataBeans.get(i).getTickets();
                                        originalList = TicketUtils.splitPairs(ticketsBeans);
                                        String total = TicketUtils.calculateTotal(originalList, TicketTypeEnum.LEVEL);
                                        List<String> levelRow = new ArrayList<>();
                                        int level = dataBeans.get(i).getLevel();
                                        int experience = dataBeans.get(i).getExperience();

                                        levelRow.add(String.valueOf(level));
                                        levelRow.add(String.valueOf(experience));
                                        levelRow.add(total);
                                        levelRows.add(levelRow);
                                    }
                                }
                                // The adapter is set even when data is null, and then the list is
                                // empty.
                                levelAdapter = new VipLevelDetailAdapter(VipLevelDetailActivity.this, levelRows);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(VipLevelDetailActivity.this, LinearLayoutManager.VERTICAL, false);

                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(levelAdapter);
                            }

                        } catch (Exception e) {
                            // Any exception during parsing or row building is only logged, so the
                            // screen shows whatever rows were added before it.
                            Logger.d("VipLevelDetailActivity", "Exception: " + e.getMessage());
                        }
                        break;
                }

            }
        };

        // Sends no parameters, and the reply is delivered to levelHandler rather than to a
        // callback.
        HttpUtil.getToHandler("http://app.example/app.php/game/get_vip_level_data", new HashMap(),
                levelHandler);
    }

    /**
     * Assigned in loadLevelData just before the request that posts to it is sent.
     */
    Handler levelHandler;

    private void initToolBar() {
        ImageTitle = (ImageView) findViewById(R.id.tou1);
        title = (TextView) findViewById(R.id.title);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title reads "等级说明", meaning level explanation.
        title.setText("等级说明");
        AppUtils2.setStatusBarHeight(this, ImageTitle);
    }
}
