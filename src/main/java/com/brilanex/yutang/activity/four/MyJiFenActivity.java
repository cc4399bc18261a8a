package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.JiFenFragmentAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.HashMap;

import http.HttpCom;
import http.HttpUtils;

/**
 * 我的积分：显示当前积分，两页记录（获取 / 使用），可进入积分指南。
 * getInstance 供积分指南页在跳去兑换时关闭本页。
 */
public class MyJiFenActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static MyJiFenActivity instance;
    private TextView jifen, tabGet, tabUse;
    private ViewPager viewPager;

    public static MyJiFenActivity getInstance() {
        return instance;
    }

    @Override
    public void initViews() {
        instance = this;
        setContentView(R.layout.activity_my_jifen);
        ((TextView) findViewById(R.id.title)).setText("我的积分");
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        jifen = (TextView) findViewById(R.id.jifen);
        tabGet = (TextView) findViewById(R.id.huoqu);
        tabUse = (TextView) findViewById(R.id.shiyong);
        tabGet.setOnClickListener(this);
        tabUse.setOnClickListener(this);
        findViewById(R.id.guide).setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new JiFenFragmentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
        UserInfo user = AppUtils2.getUserInfo();
        if (user != null) {
            jifen.setText(user.jifen);
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            HttpCom.POST(userHandler, "https://app.example/app.php/user/get_user_info", map, false);
        }
    }

    private void selectTab(int position) {
        tabGet.setSelected(position == 0);
        tabUse.setSelected(position == 1);
    }

    Handler userHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                UserInfo info = HttpUtils.DNSUser(msg.obj.toString());
                if (info != null) {
                    jifen.setText(info.jifen);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.huoqu:
                viewPager.setCurrentItem(0);
                break;
            case R.id.shiyong:
                viewPager.setCurrentItem(1);
                break;
            case R.id.guide:
                startActivity(new Intent(this, JiFenguideActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
