package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.AppointmentAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 新游预约列表（精选页"预约"入口）：AppointmentAdapter 负责预约按钮，预约成功后重新加载列表。
 */
public class AppointmentActivity extends BaseFragmentActivity {
    private ListView list;
    private RelativeLayout errorLayout;
    private TextView errorText;
    private AppointmentAdapter adapter;
    private List<AppInfo> games;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_appointment);
        AppUtils2.setStatusBarHeight(this, (ImageView) findViewById(R.id.tou));
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AppUtils2.exitToRight(AppointmentActivity.this);
            }
        });
        ((TextView) findViewById(R.id.title)).setText("新游预约");
        list = (ListView) findViewById(R.id.list);
        errorLayout = (RelativeLayout) findViewById(R.id.error_layout);
        errorText = (TextView) findViewById(R.id.error_text);
        adapter = new AppointmentAdapter(this);
        adapter.setOnRefresh(new AppointmentAdapter.RefreshListener() {
            @Override
            public void onRefresh() {
                loadGames();
            }
        });
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AppointmentActivity.this, GameDescribeActivity.class);
                intent.putExtra("id", String.valueOf(games.get(position).id));
                startActivity(intent);
                AppUtils2.enterFromRight(AppointmentActivity.this);
            }
        });
        loadGames();
    }

    private void loadGames() {
        HashMap<String, String> params = new HashMap<>();
        params.put("version", "1");
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            params.put("account", userInfo.account);
        }
        HttpCom.POST(gamesHandler, "http://api.example/app.php/Game/get_appointment_game_lists", params, false);
    }

    Handler gamesHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            games = msg.what == 1 ? HttpUtils.DNSGameListAppointment(msg.obj.toString()) : null;
            if (games != null && !games.isEmpty()) {
                errorLayout.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                adapter.setAppInfos(games);
            } else {
                errorLayout.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                errorText.setText(msg.what == 1 ? "暂无可预约的游戏" : "网络异常");
            }
        }
    };
}
