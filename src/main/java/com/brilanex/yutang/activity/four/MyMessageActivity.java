/*
 * Shows the signed-in user's messages in a two-page pager under a segmented tab bar, fetched by
 * the user's token. A pull-to-refresh, every resume and a successful mark-all-read request all
 * call loadMessages. Its response handler stores the raw JSON in the shared messageArgs bundle and
 * records the unread count. When the message list is non-empty it also swaps page 0 for the
 * message list fragment, then calls setupTabs, which builds a fresh pager adapter and links tab
 * bar and pager both ways. The adapter reads fragments, tabTitles and messageArgs, so these must
 * be updated before setupTabs runs.
 */
package com.brilanex.yutang.activity.four;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.ViewUtils;
import com.brilanex.bean.VipSysBean.MyMessageBean;
import com.brilanex.yutang.Fragment.EmptyFragment;
import com.brilanex.yutang.Fragment.my.MyMsgFirstFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageActivity extends BaseFragmentActivity {

    private TextView titleView;
    private RelativeLayout backLayout;
    private ImageView avatar;
    private TextView setReadView;
    private SegmentTabLayout tabLayout;
    /**
     * Two pages, both EmptyFragment at first; slot 0 is replaced when messages arrive, and slot 1
     * is never replaced in this class.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    /**
     * Its length must match fragments.size(), since getPageTitle indexes it by pager position.
     */
    private String[] tabTitles={"通知","互动"};
    private SmartRefreshLayout refreshLayout;
    private ViewPager viewPager;
    /**
     * One bundle shared by every page; it holds the last successful response JSON under the key
     * "bean".
     */
    private Bundle messageArgs=new Bundle();
    /**
     * Taken from data.num of the last status-1 response; a failed request or any other status
     * keeps the previous value.
     */
    private int unreadCount=0;
    private int selectedTab=0;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_message);

        avatar=findViewById(R.id.tou1);
        titleView=findViewById(R.id.title);
        backLayout=findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        titleView.setText("我的消息");
        AppUtils2.setStatusBarHeight(this,avatar);
        setReadView=findViewById(R.id.set_read);
        setReadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllMessagesRead();

            }
        });

        // The placeholders keep the adapter count at two before any data has loaded.
        fragments.add(0,new EmptyFragment());
        fragments.add(1,new EmptyFragment());

        refreshLayout=findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // the tab layout is only looked up once the first message list has arrived
                if (tabLayout != null) {
                    tabLayout.setCurrentTab(0);
                }
                loadMessages();

            }
        });

        // Fires the refresh listener above, so the first load goes through the same path as a
        // manual pull.
        refreshLayout.autoRefresh();

    }



    /**
     * Serves the shared fragments list; setupTabs creates a new adapter after every response, so
     * it picks up whatever slot 0 holds at that moment.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter{

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the same messageArgs bundle, so each fragment reads the whole
            // response JSON rather than a page-specific part.
            fragments.get(position).setArguments(messageArgs);
            return fragments.get(position);
        }
    }

    /**
     * Sends only the token; the success handler then reloads the list so the unread badge follows
     * the server state.
     */
    private void setAllMessagesRead() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppUtils2.getUserInfo().token);
        HttpUtil.getToHandler("https://portal.example/app.php/message/set_all_message_read", map, readHandler);

    }

    Handler readHandler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what 1 is handled; for any other value nothing is reloaded.
                case 1:
                    try {
                        loadMessages();
                        Logger.info("MyMessageActivity", "handleMessage:readHandler " + msg.obj.toString());

                    }catch (Exception e){
                        Logger.d("MyMessageActivity", "handleMessage:Exception " + e.getMessage());
                    }

                    break;

            }
        }
    };


    private void loadMessages(){

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppUtils2.getUserInfo().token);
        HttpUtil.getToHandler("https://portal.example/app.php/message/get_app_message", map, messageHandler);

    }

    Handler messageHandler=new HandlerHolder.ActivityHandler(this){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Logger.info("MyMessageActivity", "handleMessage: " + msg.obj.toString());
                    MyMessageBean bean=new Gson().fromJson(msg.obj.toString(),MyMessageBean.class);
                    // Only status 1 updates the stored JSON and unread count; other statuses still
                    // reach setupTabs with the previous values.
                    if(bean.getStatus()==1){

                        List<MyMessageBean.DataBean.MessageBean> list=bean.getData().getMessage();
                        messageArgs.putString("bean",msg.obj.toString());
                        unreadCount=bean.getData().getNum();
                        // A null or empty list leaves slot 0 unchanged, so a MyMsgFirstFragment
                        // set by an earlier response stays in place.
                        if(list!=null&&list.size()>0){
                            fragments.set(0,new MyMsgFirstFragment());
                        }

                    }

                    // The decor view and tab layout are looked up here, not in initViews;
                    // setupTabs needs both assigned first.
                    decorView=getWindow().getDecorView();
                    tabLayout=(SegmentTabLayout) ViewUtils.findView(decorView,R.id.tl);

                    setupTabs();

                    refreshLayout.finishRefresh();


                    break;
                // A non-success message only stops the refresh spinner; the tabs are not rebuilt.
                default:
                    refreshLayout.finishRefresh();
                    break;
            }
        }
    };

    private View decorView;

    /**
     * Runs after every successful response; it needs decorView and tabLayout already set by
     * messageHandler.
     */
    private void setupTabs(){

        viewPager = (ViewPager) ViewUtils.findView(decorView,R.id.vp);
        viewPager.setAdapter(new TabPagerAdapter(MyMessageActivity.this.getSupportFragmentManager()));

        tabLayout.setTabData(tabTitles);

        // The badge goes on the first tab only, e.g. num 3 shows 3 on tab 0; a count of 0 skips
        // the call.
        if (unreadCount!=0){

            Logger.info("MyMessageActivity", "mTabLayout.showMsg ");

            tabLayout.showMsg(0,unreadCount);

        }

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Clearing first keeps one pager listener even though this method runs after every
        // response.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each rebuild returns the pager to the first page.
        viewPager.setCurrentItem(0);

    }


    /**
     * The list and unread badge are fetched again each time the screen comes back to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }
}
