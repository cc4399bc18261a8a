package com.brilanex.yutang.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.brilanex.bean.PublicityBean;
import com.brilanex.mybaselibrary.view.floating.FloatingViewInstaller;
import com.brilanex.yutang.Fragment.PublicityDialogFragment;
import com.brilanex.yutang.Fragment.gift.GiftFragment;
import com.brilanex.yutang.Fragment.home.HomeH5;
import com.brilanex.yutang.Fragment.information.InformationFragment;
import com.brilanex.yutang.Fragment.shop.ShopFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.MainPagerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.service.PollingService;
import com.brilanex.yutang.view.VersionDialog;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 主界面：底部单选标签栏。首页(HomeH5)、礼包(GiftFragment)、积分商城(ShopFragment)与资讯(InformationFragment)放在 main_frame 中，
 * 游戏/开服/交易/我的 四页由 MainPagerAdapter 放在 main_pager 中。
 */
public class MainActivity extends BaseFragmentActivity {
    /** 积分商城标签；积分兑换后由 JiFenguideActivity 选中 */
    public static RadioButton defaultRadioButton;
    /** "我的"标签，HomeH5 头像点击时选中 */
    public RadioButton mineTab;

    private FrameLayout mainFrame;
    private ViewPager mainPager;
    private RadioGroup mainTabs;
    private RadioButton homeTab, gameTab, kaifuTab, dealTab;
    private MainPagerAdapter pagerAdapter;
    /** main_frame 中的标签页：首页、礼包、积分商城、资讯 */
    private final Map<Integer, Fragment> frameTabs = new LinkedHashMap<>();

    /** 请求签名密钥的第 4 段，保存在资源中 */
    public static String getPart4String(Context context) {
        return context.getString(R.string.part4);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_main);
        mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        mainPager = (ViewPager) findViewById(R.id.main_pager);
        mainTabs = (RadioGroup) findViewById(R.id.main_tabs);
        homeTab = (RadioButton) findViewById(R.id.tab_home);
        gameTab = (RadioButton) findViewById(R.id.tab_game);
        kaifuTab = (RadioButton) findViewById(R.id.tab_kaifu);
        dealTab = (RadioButton) findViewById(R.id.tab_deal);
        defaultRadioButton = (RadioButton) findViewById(R.id.tab_shop);
        mineTab = (RadioButton) findViewById(R.id.tab_my);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
        mainPager.setAdapter(pagerAdapter);
        mainPager.setOffscreenPageLimit(3);
        mainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RadioButton[] tabs = {gameTab, kaifuTab, dealTab, mineTab};
                tabs[position].setChecked(true);
            }
        });
        mainTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectTab(checkedId);
            }
        });
        homeTab.setChecked(true);
        handleIntent(getIntent());
        // 悬浮客服按钮：选择帮助、人工客服或在线客服
        FloatingViewInstaller.INSTANCE.attachFloatingView(this);
        // 首页宣传图：PublicityDialogFragment 的"不再提醒"把 start 置为 false
        if (getSharedPreferences("start", MODE_PRIVATE).getBoolean("start", true)) {
            HttpCom.POST(publicityHandler, "http://api.example/app.php/Adv/get_publicity", new HashMap<String, String>(), false);
        }
        // 登录令牌检查：WelcomeActivity 取消的正是这个闹钟（同一 action、请求码 0 的 PollingService）
        Intent polling = new Intent(this, PollingService.class).setAction("com.pollingdemo.service.PollingService");
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                60 * 1000, PendingIntent.getService(this, 0, polling, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private final Handler publicityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PublicityBean bean = msg.what == 1 ? HttpUtils.DNSPublicity(msg.obj.toString()) : null;
            if (bean == null || TextUtils.isEmpty(bean.getData()) || isFinishing()) {
                return;
            }
            Bundle args = new Bundle();
            args.putString("data", bean.getData());
            args.putString("game_id", bean.getGame_id());
            args.putString("tag", bean.getTag());
            args.putString("type", bean.getType());
            args.putString("category", bean.getCategory());
            PublicityDialogFragment dialog = new PublicityDialogFragment();
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "publicity");
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void selectTab(int id) {
        if (id == R.id.tab_home || id == R.id.tab_gift || id == R.id.tab_shop || id == R.id.tab_news) {
            if (frameTabs.isEmpty()) {
                frameTabs.put(R.id.tab_home, new HomeH5());
                frameTabs.put(R.id.tab_gift, new GiftFragment());
                frameTabs.put(R.id.tab_shop, new ShopFragment());
                frameTabs.put(R.id.tab_news, new InformationFragment());
                FragmentTransaction add = getSupportFragmentManager().beginTransaction();
                for (Map.Entry<Integer, Fragment> e : frameTabs.entrySet()) {
                    // a recreated screen gets its tabs back from the fragment manager
                    Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + e.getKey());
                    if (restored != null) e.setValue(restored);
                    else add.add(R.id.main_frame, e.getValue(), "tab" + e.getKey());
                }
                add.commitNow();
            }
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            for (Map.Entry<Integer, Fragment> e : frameTabs.entrySet()) {
                if (e.getKey() == id) t.show(e.getValue());
                else t.hide(e.getValue());
            }
            t.commit();
            mainFrame.setVisibility(View.VISIBLE);
            mainPager.setVisibility(View.GONE);
            return;
        }
        mainFrame.setVisibility(View.GONE);
        mainPager.setVisibility(View.VISIBLE);
        if (id == R.id.tab_game) {
            mainPager.setCurrentItem(0, false);
        } else if (id == R.id.tab_kaifu) {
            mainPager.setCurrentItem(1, false);
        } else if (id == R.id.tab_deal) {
            mainPager.setCurrentItem(2, false);
        } else if (id == R.id.tab_my) {
            mainPager.setCurrentItem(3, false);
        }
    }

    /**
     * ver=1 时弹出更新对话框；dealHome / gamename 打开交易页（gamename 作为游戏筛选）；login=exit 打开"我的"。
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Logger.d("MainActivity", "ver=" + intent.getIntExtra("ver", 0) + " force=" + intent.getIntExtra("force", 0));
        if (intent.getIntExtra("ver", 0) == 1) {
            VersionDialog versionDialog = new VersionDialog(this, R.style.MillionDialogStyle,
                    intent.getStringExtra("update_msg"), intent.getIntExtra("force", 0));
            versionDialog.setCancelable(intent.getIntExtra("force", 0) == -1);
            versionDialog.show();
            intent.removeExtra("ver");
        }
        String gameName = intent.getStringExtra("gamename");
        if (gameName != null || "dealHome".equals(intent.getStringExtra("dealHome"))) {
            if (gameName != null) {
                // 交给 DealFragment 的参数：它的 onResume 只加载这款游戏的筛选列表
                Bundle args = new Bundle();
                args.putString("gamename", gameName);
                pagerAdapter.getItem(2).setArguments(args);
            }
            dealTab.setChecked(true);
        } else if ("exit".equals(intent.getStringExtra("login"))) {
            mineTab.setChecked(true);
        }
    }
}
