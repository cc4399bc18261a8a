/*
 * H5 game search screen. It lists saved search history as tappable tags in a flow layout, searches
 * games by name, and pages the results with pull-up. The search button and the history tags both
 * send users who are not logged in to the login screen; otherwise they call search. search hides
 * the keyboard, stores a new keyword in the local database once, resets page to 1 and clears
 * searchResults before requesting. searchHandler and loadMoreHandler append to searchResults and
 * redraw it through showResults. keyword and page are shared with loadMore, so pull-up continues
 * the most recent search.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.SreachBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.HomeGameAdapter2;
import com.brilanex.yutang.adapter.HtmlFiveGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.FlowLayout;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.views.DefaultFooterView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * H5的搜索界面
 */

public class FiveSearchActivity extends BaseFragmentActivity {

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
    @BindView(R.id.sreach)
    TextView sreach;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.lishi_layout)
    LinearLayout lishiLayout;
    /**
     * Fetched lazily from DbHelper by whichever of loadHistory, clearHistory or search runs first.
     */
    private DbManager dbManager;

    /**
     * Set to "1" when the key is already in history and "2" otherwise. It is only meaningful right
     * after the loop in search.
     */
    public String saveFlag;
    private String keyword;
    /**
     * Current result page. search sets it to 1, loadMore increments it before each request, and
     * loadMoreHandler steps it back on what == 2.
     */
    private int page = 1;

    HtmlFiveGameAdapter resultAdapter;
    private List<AppInfo> searchResponse;
    /**
     * Accumulates every page for the current keyword and is cleared only by search. Item clicks
     * index into it.
     */
    ArrayList<AppInfo> searchResults = new ArrayList<>();
    private ListView searchListView;

    /**
     * Set as the list adapter at start-up, but showResults installs its own adapter on the same
     * list view once results arrive.
     */
    private HomeGameAdapter2 listAdapter;


    @Override
    public void initViews() {

        setContentView(R.layout.activity_sreach);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        sreachSpringview.setType(SpringView.Type.FOLLOW);
        sreachSpringview.setListener(refreshListener);
        sreachSpringview.setFooter(new DefaultFooterView(this));


        listAdapter = new HomeGameAdapter2(this);
        sreachListview.setAdapter(listAdapter);

        loadHistory();
        // position indexes searchResults, which matches the adapter showResults builds over that
        // same list.
        sreachListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FiveSearchActivity.this, HGameDetActivity.class);
                // The "" + concatenation stores both extras as Strings whatever the field types
                // are.
                intent.putExtra("id", "" + searchResults.get(position).id);
                intent.putExtra("tag", "" + searchResults.get(position).tag);
                startActivity(intent);
            }
        });

    }

    /**
     * 加载搜索历史
     */
    private void loadHistory() {
        try {
            if (dbManager == null) {
                dbManager = DbHelper.getDb();
            }

            // A null result is treated as having no history, so no tags are added.
            List<SreachBean> sList = dbManager.findAll(SreachBean.class);

            if (sList != null) {
                for (int i = 0; i < sList.size(); i++) {
                    final SreachBean sreach = sList.get(i);
                    // Tags are created with the application context from x.app() rather than the
                    // activity.
                    TextView text = new TextView(x.app());
                    text.setText(sreach.name);
                    text.setBackgroundResource(R.drawable.zi_hui_bg);
                    text.setTextColor(x.app().getResources().getColor(R.color.zi_hui));
                    text.setGravity(Gravity.CENTER);
                    text.setTextSize(AppUtils2.dpToPxDefault(5));
                    text.setPadding(AppUtils2.dpToPxDefault(6),
                            AppUtils2.dpToPxDefault(2),
                            AppUtils2.dpToPxDefault(6),
                            AppUtils2.dpToPxDefault(2));
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Like the search button, a history tag requires a logged-in user;
                            // otherwise it opens the login screen instead of searching.
                            if (AppUtils2.getUserInfo() == null) {
                                startActivity(new Intent(FiveSearchActivity.this, LoginAccountActivity.class));
                            } else {
                                search(sreach.name);
                            }
                        }
                    });
                    // Tags appear in the order findAll returns them. search saves only keywords
                    // not already stored, so each name appears once.
                    showHot.addView(text);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Increments page before the request and reuses keyword from the last search, so pull-up
     * continues that query.
     */
    private void loadMore() {
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("name", keyword);
        map.put("p", "" + page);
        map.put("version", "1");
        HttpCom.POST(loadMoreHandler, "http://api.games.example/app.php/Game/get_h5game_lists_by_name", map, false);
    }

    @OnClick({R.id.back, R.id.sreach, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                if (AppUtils2.getUserInfo() == null) {
                    startActivity(new Intent(this, LoginAccountActivity.class));
                } else {
                    // The text is passed as is; search rejects an empty string.
                    keyword = gameName.getText().toString();

                    search(keyword);

                }
                break;
            case R.id.delete:
                clearHistory();
                break;
        }
    }

    /*清除搜索历史*/
    private void clearHistory() {
        try {
            if (dbManager == null) {
                dbManager = DbHelper.getDb();
            }

            //清空标签数据库
            dbManager.delete(SreachBean.class);
            showHot.removeAllViews();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 隐藏键盘并搜索，同时保存搜索历史
     */
    public void search(String key) {
        // The keyboard is hidden first, even when the key turns out to be empty.
        InputMethodManager imm = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
        }
        try {
            // An empty key only shows a toast: no request is sent and nothing is saved.
            if (key.equals("")) {
                ToastUtil.showToast("请输入搜索内容");
            } else {
                page = 1;
                keyword = key;
                // Cleared so results from the previous keyword don't mix with the new ones, which
                // searchHandler appends.
                searchResults.clear();
                if (dbManager == null) {
                    dbManager = DbHelper.getDb();
                }
                //查询数据库中标签
                List<SreachBean> sList = dbManager.findAll(SreachBean.class);
                //创建对象传入参数
                SreachBean sreach = new SreachBean();
                sreach.name = key;
                //如果有就跳出循环
                if (sList != null && sList.size() != 0) {
                    // A match sets "1" and breaks; each non-match sets "2" and moves on. So "2"
                    // after the loop means no row matched. For example, with history [a, b] and
                    // key b, a sets "2", then b sets "1" and breaks, so b is not saved again.
                    for (int i = 0; i < sList.size(); i++) {
                        if (sList.get(i).name.equals(key)) {
                            saveFlag = "1";
                            break;
                        } else {
                            saveFlag = "2";

                        }
                    }
                    if (saveFlag.equals("2")) {
                        dbManager.saveOrUpdate(sreach);
                    }
                } else {
                    // With no stored history, the key is saved without comparison.
                    dbManager.saveOrUpdate(sreach);
                }
                Map<String, String> map2 = new HashMap<>();
                map2.put("name", key);
                map2.put("version", "1");
                map2.put("p", "" + page);
                // The first page is always requested with p = 1 after the reset above.
                HttpCom.POST(searchHandler, "http://api.games.example/app.php/Game/get_h5game_lists_by_name", map2, false);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示搜索结果
     **/
    public void showResults(List<AppInfo> s) {
        // A new adapter is built over the whole accumulated list on every call, so each page
        // redraws all results so far.
        resultAdapter = new HtmlFiveGameAdapter(this,
                R.layout.htmlfive_list_item, s);
        // sreach_listview is the same view as sreachListview, so this replaces listAdapter.
        searchListView = (ListView) findViewById(R.id.sreach_listview);
        searchListView.setAdapter(resultAdapter);
        resultAdapter.notifyDataSetChanged();

    }


    /**
     * spring view 监听器
     */
    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {

            loadMore();
        }
    };

    /**
     * 搜索结果Handler
     */
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Stopped before the switch, so the indicator ends for every response code.
            sreachSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 2:
                    lishiLayout.setVisibility(View.GONE);
                    sreachSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    searchResponse = HttpUtils.DNSGameList(msg.obj.toString());
                    if (searchResponse == null || searchResponse.size() == 0) {
                        lishiLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    } else {
                        lishiLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.VISIBLE);
                        // Appends to the list that search just cleared, so this is effectively the
                        // first page.
                        searchResults.addAll(searchResponse);
                        showResults(searchResults);
                    }
                    break;
            }
        }
    };

    /**
     * Appends load-more pages to searchResults and shows them in the result list. A null or empty page
     * shows the end-of-list toast. Only what == 1 is handled.
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stopped for every code, including ones the switch ignores.
            sreachSpringview.onFinishFreshAndLoad();

            switch (msg.what) {
                case 1:
                    List<AppInfo> apps = HttpUtils.DNSGameList(msg.obj.toString());
                    if (apps == null || apps.size() == 0) {
                        // page is not rolled back here, so the next pull-up asks for the page
                        // after the empty one.
                        ToastUtil.showToast("已经到底了~");
                    } else {
                        searchResults.addAll(apps);
                        showResults(searchResults);
                    }
                    break;
                case 2:
                    // Undoes the increment in loadMore so the next pull-up retries the same page.
                    // For example, 3 fails, page returns to 2, and the retry asks for 3.
                    page--;
                    break;
            }
        }
    };
}
