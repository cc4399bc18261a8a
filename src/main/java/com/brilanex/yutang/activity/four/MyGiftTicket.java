/*
 * Shows the account's vouchers in one ListView with three tabs, each fetched by account and paged
 * through SpringView pull gestures. The tabs are weishiyong (use 0), yishiyong (use 1) and yiguoqi
 * (the overdue_djj endpoint). A tab click swaps in a fresh GiftTicketAdapter, highlights its tab
 * and posts a first-page request. It also installs a SpringView listener whose refresh repeats
 * that request and whose load-more asks for the next page. First-page replies pass through
 * forCurrentTab to ticketHandler, which replaces tickets; load-more replies go to
 * moreTicketsHandler, which appends. tickets and page are shared by all three tabs.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GiftTicketAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.brilanex.Tools.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGiftTicket extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.yishiyong)
    TextView yishiyong;
    @BindView(R.id.weishiyong)
    TextView weishiyong;
    @BindView(R.id.yiguoqi)
    TextView yiguoqi;
    @BindView(R.id.springview)
    SpringView springview;

    /**
     * Replaced on every tab click. forCurrentTab compares against it to tell whether a tab has
     * been clicked since a request was sent.
     */
    private GiftTicketAdapter ticketAdapter;
    /**
     * Rows of the tab being shown, handed to the adapter in full after every change.
     */
    List<GiftTicket> tickets = new ArrayList<GiftTicket>();
    ArrayList<GiftTicket> ticketBuffer = new ArrayList<>();
    /**
     * Page last asked for by load-more. Each first-page request resets it to 1 and sends no p.
     */
    private int page = 1;

    @Override
    public void initViews() {

        setContentView(R.layout.activity_mygiftticket);

        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);

        ticketAdapter = new GiftTicketAdapter(this);
        listview.setAdapter(ticketAdapter);
        // Starts on the weishiyong tab, matching the yellow background and the SpringView listener
        // set below.
        loadUnusedTickets();

        weishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_yellow);

        yiguoqi.setOnClickListener(tabClickListener);
        yishiyong.setOnClickListener(tabClickListener);
        weishiyong.setOnClickListener(tabClickListener);

        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
        // Same listener the weishiyong case of tabClickListener installs; each tab case replaces
        // it with its own.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //未使用
                loadUnusedTickets();
            }

            // page is raised before the request is built, so the first load-more after a
            // first-page load sends p 2. moreTicketsHandler lowers it again on failure.
            @Override
            public void onLoadmore() {
                //加载更多
                page = page + 1;
                Map<String, String> params = new HashMap<String, String>();
                params.put("account", AppUtils2.getUserInfo().account);
                params.put("use", "0");
                params.put("p", "" + page);
                String url = "https://gamebox.example/app.php/djj/already_get_djj";
                HttpCom.POST(moreTicketsHandler, url, params, false);
            }
        });
    }

    //未使用的代金卷列表
    private void loadUnusedTickets() {
        // Resetting page here makes a later load-more continue from page 2.
        page = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", AppUtils2.getUserInfo().account);
        params.put("use", "0");
        String url = "https://gamebox.example/app.php/djj/already_get_djj";
        HttpCom.POST(forCurrentTab(ticketHandler), url, params, false);
    }

    //已经使用的代金卷列表
    private void loadUsedTickets() {
        page = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", AppUtils2.getUserInfo().account);
        params.put("use", "1");
        String url = "https://gamebox.example/app.php/djj/already_get_djj";
        HttpCom.POST(forCurrentTab(ticketHandler), url, params, false);
    }

    //已经过期的代金卷列表
    private void loadExpiredTickets() {
        // overdue_djj takes no use parameter; only the URL sets this tab apart.
        page = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", AppUtils2.getUserInfo().account);
        String url = "https://gamebox.example/app.php/djj/overdue_djj";
        HttpCom.POST(forCurrentTab(ticketHandler), url, params, false);
    }

    // Passes a reply on only while the tab that sent the request is still shown.
    private Handler forCurrentTab(final Handler target) {
        // Captures the adapter in use when the request is built. Every tab click builds a new
        // adapter, so after any tab click, even on the same tab, replies to earlier first-page
        // requests are dropped. A refresh keeps the adapter, so its replies pass.
        final GiftTicketAdapter adapter = ticketAdapter;
        // new Handler() binds to the calling thread's looper, and target.handleMessage is called
        // directly from it rather than posted again.
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Identity comparison: only the very same adapter instance passes.
                if (adapter == ticketAdapter) {
                    target.handleMessage(msg);
                }
            }
        };
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each case runs in the same order: a new empty adapter on the list, then the
            // first-page request, the tab backgrounds, and finally a fresh SpringView header,
            // footer and listener for that tab.
            switch (v.getId()) {
                //未使用
                case R.id.weishiyong:
                    //设置适配器
                    ticketAdapter = new GiftTicketAdapter(MyGiftTicket.this);
                    listview.setAdapter(ticketAdapter);
                    // Must come after the adapter swap, since forCurrentTab captures ticketAdapter
                    // while building the request. Loading first would tie the reply to the old
                    // adapter, and the reply would then be dropped.
                    loadUnusedTickets();
                    //设置背景图
                    weishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_yellow);
                    yishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_grey);
                    yiguoqi.setBackgroundResource(R.drawable.my_liquan_beijing_grey);
                    //刷新处理
                    springview.setHeader(new DefaultHeader(MyGiftTicket.this));
                    springview.setFooter(new DefaultFooter(MyGiftTicket.this));
                    springview.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            //未使用
                            loadUnusedTickets();
                        }

                        @Override
                        public void onLoadmore() {
                            //加载更多
                            page = page + 1;
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("account", AppUtils2.getUserInfo().account);
                            params.put("use", "0");
                            params.put("p", "" + page);
                            String url = "https://gamebox.example/app.php/djj/already_get_djj";
                            HttpCom.POST(moreTicketsHandler, url, params, false);
                        }
                    });
                    break;
                //已使用
                case R.id.yishiyong:
                    //设置适配器
                    ticketAdapter = new GiftTicketAdapter(MyGiftTicket.this);
                    listview.setAdapter(ticketAdapter);
                    // Same ordering rule as the weishiyong case: the new adapter is in place
                    // before the request captures it.
                    loadUsedTickets();
                    //设置背景图
                    yishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_yellow);
                    yiguoqi.setBackgroundResource(R.drawable.my_liquan_beijing_grey);
                    weishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_grey);
                    //刷新处理
                    springview.setHeader(new DefaultHeader(MyGiftTicket.this));
                    springview.setFooter(new DefaultFooter(MyGiftTicket.this));
                    springview.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            //已使用
                            loadUsedTickets();
                        }

                        @Override
                        public void onLoadmore() {
                            //加载更多
                            page = page + 1;
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("account", AppUtils2.getUserInfo().account);
                            params.put("use", "1");
                            params.put("p", "" + page);
                            String url = "https://gamebox.example/app.php/djj/already_get_djj";
                            HttpCom.POST(moreTicketsHandler, url, params, false);
                        }
                    });
                    break;
                //已过期
                case R.id.yiguoqi:
                    //设置适配器
                    ticketAdapter = new GiftTicketAdapter(MyGiftTicket.this);
                    listview.setAdapter(ticketAdapter);
                    loadExpiredTickets();
                    //设置背景图
                    yiguoqi.setBackgroundResource(R.drawable.my_liquan_beijing_yellow);
                    yishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_grey);
                    weishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_grey);
                    //刷新处理
                    springview.setHeader(new DefaultHeader(MyGiftTicket.this));
                    springview.setFooter(new DefaultFooter(MyGiftTicket.this));
                    springview.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            //已过期
                            loadExpiredTickets();
                        }

                        @Override
                        public void onLoadmore() {
                            //加载更多
                            page = page + 1;
                            // No use parameter here, matching loadExpiredTickets.
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("account", AppUtils2.getUserInfo().account);
                            params.put("p", "" + page);
                            String url = "https://gamebox.example/app.php/djj/overdue_djj";
                            HttpCom.POST(moreTicketsHandler, url, params, false);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 每种类型tab的 初始页
     */
    Handler ticketHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the SpringView animation before the result is checked, so a failure ends it
            // too.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 2:
                    ToastUtil.showToast("网络异常~");
                    break;
                case 1:
                    // A non-null list from HttpUtils.DNSUsedGiftTicket replaces tickets entirely.
                    // A null one leaves tickets untouched and only shows a toast.
                    List<GiftTicket> list = HttpUtils.DNSUsedGiftTicket(msg.obj.toString());
                    if(list != null){
                        tickets.clear();
                        tickets.addAll(list);
                        ticketAdapter.setTicketList(tickets);
                    } else {
                        ToastUtil.showToast("暂还未有该项代金券信息~");
                    }
                    break;
            }
        }
    };

    /**
     * 每种类型tab的 更多页
     */
    Handler moreTicketsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 2:
                    // Undoes the load-more increment so the next attempt asks for the same page.
                    // For example, a failed p 3 leaves page at 2.
                    if (page > 1) {
                        page = page - 1;
                    }
                    ToastUtil.showToast("网络异常~");
                    break;
                case 1:
                    List<GiftTicket> list = HttpUtils.DNSUsedGiftTicket(msg.obj.toString());
                    if(list != null){
                        // Appends to the current tab's rows and hands the whole list back to the
                        // adapter.
                        tickets.addAll(list);
                        ticketAdapter.setTicketList(tickets);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
            }
        }
    };

    /**
     * The on-screen back button finishes with exitToRight's transition. The hardware back key in
     * onKeyDown plays anim_stay and anim_right_out instead.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
        AppUtils2.exitToRight(this);
    }

    /*
    点击返回键页面还原
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
