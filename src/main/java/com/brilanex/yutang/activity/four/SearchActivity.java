/*
 * Game search screen: the user types a name or taps a history chip, a name not yet stored is saved
 * as a SreachBean row, and the server's matches are shown in a ListView that loads further pages
 * on pull-up. initViews binds the views, schedules the soft keyboard, builds one chip per stored
 * history row, and requests recommended keywords for a two-column RecyclerView. search() resets
 * page and the shared appInfos list and sends page 1 to searchHandler. loadMore() sends later
 * pages for the same keyword to moreHandler. Both handlers append to appInfos and hand the whole
 * list to the adapter. The search button and the history chips open the login screen instead when
 * no user info is stored.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.SreachBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.HomeGameAdapter2;
import com.brilanex.yutang.adapter.MyRecyclerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.FlowLayout;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class SearchActivity extends BaseFragmentActivity {
    /*
    游戏搜索页面
     */
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.show_hot)
    FlowLayout showHot;
    @BindView(R.id.sreach_listview)
    ListView sreachListview;
    @BindView(R.id.sreach_springview)
    SpringView sreachSpringview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.lishi_layout)
    LinearLayout lishiLayout;
    @BindView(R.id.sreach)
    TextView sreach;

    @BindView(R.id.delete)
    ImageView delete;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Adapter of the result ListView; it is given the full appInfos list after each page, and item
     * clicks read rows back from it.
     */
    private HomeGameAdapter2 listAdapter;

    /**
     * Set by search(). loadMore sends this value, so later pages belong to the last search, whether
     * it came from the search button or a history chip.
     */
    private String keyword;
    /**
     * Page of the last results request: search() resets it to 1, loadMore() increments it before
     * sending, and moreHandler decrements it when the request fails.
     */
    private int page = 1;
    /**
     * Fetched from DbHelper.getDb() on first use by loadHistory, search or the delete button.
     */
    private DbManager dbManager;
    /**
     * Written only by search() while it scans history: "1" when the name is already stored, "2"
     * otherwise.
     */
    public String searchFlag;
    /**
     * Results accumulated across pages; search() clears it before requesting page 1.
     */
    public ArrayList<AppInfo> appInfos = new ArrayList<>();
    /**
     * Filled by keywordsHandler from the server data or two fixed fallback strings, then handed to
     * MyRecyclerAdapter.
     */
    public List<String> keywords = new ArrayList<>();
    private MyRecyclerAdapter recyclerAdapter;//推荐游戏recyclerview的适配器


    @Override
    public void initViews() {
        // The layout must be inflated before ButterKnife.bind, whose required lookups throw when
        // an id is missing.
        setContentView(R.layout.activity_sreach);
        ButterKnife.bind(SearchActivity.this);
        AppUtils2.setStatusBarHeight(SearchActivity.this, tou);

        //设置刷新上拉加载
        sreachSpringview.setType(SpringView.SpringViewType.FOLLOW);
        // Only pull-up does work here, because springListener's onRefresh is empty.
        sreachSpringview.setListener(springListener);
        sreachSpringview.setFooter(new DefaultFooterView(this));

        listAdapter = new HomeGameAdapter2(SearchActivity.this);
        sreachListview.setAdapter(listAdapter);
        //显示键盘
        showKeyboard();
        //展示历史搜索
        loadHistory();
        sreachListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's own list, which is the list last set from
                // appInfos; the game id travels as a String extra.
                List<AppInfo> appInfos = listAdapter.getAppInfos();
                Intent intent = new Intent(SearchActivity.this, GameDetActivity.class);
                intent.putExtra("id", appInfos.get(position).id + "");
                startActivity(intent);
            }
        });
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        // Recommended keywords are laid out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // No parameters are sent; keywordsHandler builds the recommended-keyword adapter from the
        // reply.
        HttpCom.POST(keywordsHandler, "http://api.example/app.php/Game/get_keywords", null, false);


        //设置流式布局之间的间隔
        showHot.setSpacing(30,50);

    }

    /**
     * Only what == 1 is handled, so any other result leaves the recommendation grid without an
     * adapter. With status 1, the "keywords" value of each data element is appended. Any other
     * status adds two fixed keywords. The adapter is built even after a JSONException, with
     * whatever was added before it. For example, if data has three entries and the third lacks
     * "keywords", the grid shows two.
     */
    Handler keywordsHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    int status = jsonObject.getInt("status");
                    if (status == 1){
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject singleData = jsonArray.getJSONObject(i);
                            String keywords = singleData.getString("keywords");
                            // The qualified name is needed because the local String keywords
                            // shadows the list field.
                            SearchActivity.this.keywords.add(keywords);
                        }
                    }else{
                        keywords.add("传奇");
                        keywords.add("热血江湖");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.d("轮播图报错",e.toString());
                }
                // The adapter is given searchHandler, so any message it posts there is handled
                // like a page-1 search result.
                recyclerAdapter = new MyRecyclerAdapter(SearchActivity.this,keywords,searchHandler);
                recyclerView.setAdapter(recyclerAdapter);
            }
        }
    };

    //显示键盘
    private void showKeyboard() {
        // The task runs once, 1000 ms later, on the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) gameName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(gameName, 0);
                // Cancelling ends the timer's thread now that its single task has run.
                timer.cancel();
            }
        }, 1000);//设置延时时间
    }

    //加载历史搜索记录
    private void loadHistory() {

        try {
            if(dbManager == null){
                dbManager = DbHelper.getDb();
            }
            // The null check covers findAll returning no list; in that case no chips are added.
            List<SreachBean> sreachBeans = dbManager.findAll(SreachBean.class);
            if (sreachBeans != null){
                for (int i = 0; i < sreachBeans.size(); i++) {
                    SreachBean bean = sreachBeans.get(i);

                    // One chip per stored row, in findAll order. setTextSize reads the
                    // dpToPxDefault(5) result as scaled pixels.
                    TextView textView = new TextView(x.app());
                    textView.setText(bean.name);
                    textView.setBackgroundResource(R.drawable.right_angle_hui_bg);
                    textView.setTextColor(x.app().getResources().getColor(R.color.black));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(AppUtils2.dpToPxDefault(5));
                    textView.setPadding(AppUtils2.dpToPxDefault(6),AppUtils2.dpToPxDefault(3),AppUtils2.dpToPxDefault(6),AppUtils2.dpToPxDefault(3));
                    // bean is captured per iteration, so each chip searches its own stored name.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(AppUtils2.getUserInfo()==null){
                                startActivity(new Intent(SearchActivity.this,LoginAccountActivity.class));
                            }else{
                                search(bean.name);
                            }
                        }
                    });
                    // Chips are only added here; a name saved later by search() appears the next
                    // time loadHistory runs.
                    showHot.addView(textView);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    SpringView.SpringViewListener springListener = new SpringView.SpringViewListener() {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            loadMore();
        }
    };

    //刷新上拉加载
    private void loadMore() {
        // The page is advanced before the request and rolled back in moreHandler if the request
        // fails, so the same page is asked for again next time.
        page++;
        // name is the keyword field, so the next page follows the last search. p is already
        // incremented; after a first search it is 2.
        Map<String, String> map = new HashMap<>();
        map.put("name", keyword);
        map.put("p", page + "");
        map.put("version", "1");
        // The reply goes to moreHandler, not searchHandler, so it only appends and never changes
        // which layout is visible.
        HttpCom.POST(moreHandler, "http://api.example/app.php/Game/get_game_lists_by_name", map, false);
    }

    Handler moreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The footer animation is stopped whatever the outcome.
            sreachSpringview.finishRefreshAndLoad();
            if (msg.what == 1) {
                String obj = msg.obj.toString();

                // errorText is handed to the parser along with the body.
                ArrayList<AppInfo> appInfos = HttpUtils.DNSSearchResult(obj, errorText);
                // A null or empty page leaves page incremented, so the next pull-up asks for the
                // following page number.
                if (appInfos != null && appInfos.size() != 0) {
                    // New rows are appended to the shared list, and the whole list is set on the
                    // adapter again.
                    SearchActivity.this.appInfos.addAll(appInfos);
                    listAdapter.setAppInfos(SearchActivity.this.appInfos);
                } else {
                    ToastUtil.showToast("已经到底了~");
                }
            } else {
                // Any what other than 1 is treated as a failure, and rolling back means the retry
                // asks for the same page.
                page--;
            }
        }
    };

    //初始化点击事件
    @OnClick({R.id.back, R.id.sreach,R.id.delete})
    public void onClick(View view) {
        // Handles the three clicks that ButterKnife routes here.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.sreach:
                //判断用户是否登录，去登录
                if(AppUtils2.getUserInfo()==null){
                    startActivity(new Intent(SearchActivity.this,LoginAccountActivity.class));
                }else{
                    // search() sets keyword again from its argument, so this assignment and the
                    // chip path end with the same state.
                    keyword = gameName.getText().toString();
                    search(keyword);
                }

                break;
            case R.id.delete://删除历史记录

                try {
                    if (dbManager == null) {
                        dbManager = DbHelper.getDb();
                    }
                    // delete(Class) removes every SreachBean row. The chips are cleared only after
                    // that succeeds, because a DbException skips removeAllViews.
                    dbManager.delete(SreachBean.class);
                    showHot.removeAllViews();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
        }
    }



    public void search(String name) {
        // The keyboard is hidden before validation, so an empty query also closes it.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        try {
            //空内容验证
            if (name.equals("")) {
                ToastUtil.showToast("请输入搜索内容");
            } else {
                page = 1;
                keyword = name;
                // Clearing before the request makes page-1 results replace the previous list
                // instead of extending it.
                appInfos.clear();//搜索之前清空集合

                if (dbManager == null) {
                    dbManager = DbHelper.getDb();
                }
                List<SreachBean> earch = dbManager.findAll(SreachBean.class);
                SreachBean sreachBeans = new SreachBean();
                sreachBeans.name = name;
                // The name is saved only if no stored row has an equal name. With stored "a","b":
                // searching "b" sets "2" at i=0, then "1" at i=1 and breaks, so nothing is saved.
                // Searching "c" ends on "2" and is saved. An empty table saves directly, since the
                // loop would not set the flag.
                if (earch != null && earch.size() != 0) {
                    //判断是否有相同的标签
                    for (int i = 0; i < earch.size(); i++) {
                        if (earch.get(i).name.equals(name)) {
                            searchFlag = "1";
                            break;
                        } else {
                            searchFlag = "2";
                        }
                    }
                    if (searchFlag.equals("2")) {
                        dbManager.saveOrUpdate(sreachBeans);
                    }

                } else {
                    dbManager.saveOrUpdate(sreachBeans);
                }

                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("version", "1");
                map.put("p", page + "");
                // Page 1 goes to searchHandler; later pages use moreHandler.
                HttpCom.POST(this.searchHandler, "http://api.example/app.php/Game/get_game_lists_by_name", map, false);

            }

        } catch (DbException e) {
            // The POST is inside the same try, so a DbException while reading or saving history
            // skips the request.
            e.printStackTrace();
        }
    }

    /**
     * what 1 carries a response body and what 2 a network failure; other values are ignored. On
     * every message the load animation stops before the layouts are switched.
     */
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sreachSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSSearchResult(msg.obj.toString(), errorText);
                    if (appInfos != null && appInfos.size() != 0) {
                        // Results hide both the history and error layouts and show the list.
                        lishiLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.VISIBLE);
                        SearchActivity.this.appInfos.addAll(appInfos);
                        listAdapter.setAppInfos(SearchActivity.this.appInfos);
                    } else {
                        lishiLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.GONE);
                        // No results show the error layout with whatever text errorText currently
                        // holds.
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    lishiLayout.setVisibility(View.GONE);
                    sreachSpringview.setVisibility(View.GONE);
                    // Only the network-failure case sets errorText itself.
                    errorText.setText("网络异常");
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The null check guards against the adapter not being created yet. Registration is paired
        // with onPause, so the adapter is only registered while the screen is in the foreground.
        if (listAdapter != null) {
            listAdapter.register();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listAdapter != null) {
            listAdapter.unregister();
        }
    }

}
