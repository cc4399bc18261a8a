/*
 * Lets the user pick a game for a deal. Each edit of non-empty text posts the whole input to an
 * all-search endpoint and lists the matching games. Choosing a match or a stored history entry
 * starts MainActivity with a "gamename" extra and closes this screen. Empty input shows the
 * history grid, which initViews builds once from the SreachBean rows. searchHandler replaces the
 * result adapter on every reply, and resultClick saves the chosen name to history when no equal
 * row is stored. Pull-down repeats the search, and pull-up only shows a toast.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.SearchAllGameBean;
import com.brilanex.bean.SreachBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.adapter.SearchGameAdapter;
import com.brilanex.yutang.adapter.SellGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.weldatra.paysdk.common.Logger;
import com.weldatra.paysdk.common.ToastUtil;

import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class SelectDealGameActivity extends BaseFragmentActivity {
    private ImageView headImage;
    private RelativeLayout backLayout;
    private EditText gameNameEdit;
    /**
     * gameLayout holds the results and recordLayout the history; textWatcher shows one and hides
     * the other.
     */
    private LinearLayout gameLayout, recordLayout;
    private GridView historyGrid;
    private SpringView springView;
    private ListView resultList;
    private TextView searchButton;

    private int page = 1;
    private String keyword, selectedGame;
    private DbManager dbManager;
    /**
     * Read once in initViews; historyClick indexes it by grid position, matching SellGameAdapter,
     * which was given the same list.
     */
    private List<SreachBean> history;
    /**
     * Replaced by each reply that passes the status check; resultClick reads it by list position.
     */
    private List<SearchAllGameBean.DataBean> searchResults;
    private SellGameAdapter historyAdapter;
    private SearchGameAdapter gameAdapter;
    private List<AppInfo> apps = new ArrayList<>();
    private boolean needSave = true;//用来判断需不需要向数据库里面添加此数据，默认是需要添加的


    @Override
    public void initViews() {
        setContentView(R.layout.activity_selectdealgame);

        headImage = (ImageView) findViewById(R.id.tou);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        gameNameEdit = (EditText) findViewById(R.id.game_name);
        historyGrid = (GridView) findViewById(R.id.gridview);
        gameLayout = (LinearLayout) findViewById(R.id.linear_game);
        recordLayout = (LinearLayout) findViewById(R.id.linear_record);
        springView = (SpringView) findViewById(R.id.springview);
        resultList = (ListView) findViewById(R.id.listview);
        searchButton = (TextView) findViewById(R.id.search);

        //关闭点击事件
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        //设置通知栏高度
        AppUtils2.setStatusBarHeight(SelectDealGameActivity.this, headImage);
        //监听搜索框变化
        gameNameEdit.addTextChangedListener(textWatcher);

        //设置历史记录
        if (dbManager == null) {
            dbManager = DbHelper.getDb();
        }
        try {
            // The grid gets an adapter and click listener only when at least one row exists.
            history = dbManager.findAll(SreachBean.class);
            if (history != null && history.size() != 0) {
                Logger.i("SelectDealGameActivity", "initView:db: " + history.get(0).name);
                //设置适配器进行展示
                historyAdapter = new SellGameAdapter(SelectDealGameActivity.this, history);
                historyGrid.setAdapter(historyAdapter);
                historyGrid.setOnItemClickListener(historyClick);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        //设置刷新控件
        springView.setHeader(new DefaultHeader(SelectDealGameActivity.this));
        springView.setFooter(new DefaultFooter(SelectDealGameActivity.this));
        // Refresh sets page to 1 and re-posts the current text. Load more sends nothing and just
        // ends the footer animation.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                search();
            }

            @Override
            public void onLoadmore() {
                ToastUtil.showMessage(SelectDealGameActivity.this, "已加载到底");
                springView.onFinishFreshAndLoad();
            }
        });

        resultList.setOnItemClickListener(resultClick);
    }

    //对搜索框进行监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //判断搜索框内容，改变显示的页面
            if (gameNameEdit.getText().toString().equals("") || gameNameEdit.getText().toString().equals(null)) {
                recordLayout.setVisibility(View.VISIBLE);
                gameLayout.setVisibility(View.GONE);
            } else {
                Logger.i("SelectDealGameActivity", "onTextChanged: " + gameNameEdit.getText().toString());
                recordLayout.setVisibility(View.GONE);
                gameLayout.setVisibility(View.VISIBLE);
                search();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void search() {
        // The box is read at call time, so a refresh sends whatever text is there now.
        String gameName = gameNameEdit.getText().toString();

        Map<String, String> map = new HashMap<>();
        map.put("game_name", gameName);

        // The reply is delivered to searchHandler.
        HttpUtil.postToHandler("http://api.example/app.php/Game/all_search", map, searchHandler);
    }

    //点击联想出的游戏的回调
    private AdapterView.OnItemClickListener resultClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The name sent onward and stored in history combines the result's game_name, passed
            // through stripParenthetical, with its game_suffix through appendParenthetical.
            selectedGame = AppUtils2.appendParenthetical(AppUtils2.stripParenthetical(searchResults.get(position).getGame_name())
                    , searchResults.get(position).getGame_suffix());

            //跳转页面
            Intent intent = new Intent(SelectDealGameActivity.this, MainActivity.class);
            intent.putExtra("gamename", selectedGame);
            startActivity(intent);

            //将选择的记录进行数据库的本地化
            try {
                // History is checked against the selected game name.
                List<SreachBean> earch = dbManager.findAll(SreachBean.class);
                // For example, with history "x","y" and selection "y", needSave becomes false and
                // nothing is saved.
                if (earch != null) {
                    for (int i = 0; i < earch.size(); i++) {
                        if (selectedGame.equals(earch.get(i).name)) {
                            needSave = false;
                        }
                    }

                    if (needSave) {
                        SreachBean sreachBeans = new SreachBean();
                        sreachBeans.name = selectedGame;
                        // save inserts a new row; equal names were filtered out above.
                        dbManager.save(sreachBeans);
                    }
                }
            } catch (DbException e) {
                e.printStackTrace();
            }

            finish();
        }
    };

    //    搜索结果的回调
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.i("SelectDealGameActivity", "handleMessage: " + msg.obj.toString());
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // Status -1 returns before the Gson parse, so the list keeps its previous
                        // adapter.
                        int status = jsonObject.getInt("status");
                        // Returning here finishes the refresh first.
                        if (status == -1) {
                            ToastUtil.showMessage(SelectDealGameActivity.this, "暂时没有你想搜索的游戏");
                            springView.onFinishFreshAndLoad();
                            return;
                        }

                        Gson gson = new Gson();
                        // The body is parsed twice: JSONObject for status, Gson for data.
                        SearchAllGameBean bean = gson.fromJson(msg.obj.toString(), SearchAllGameBean.class);
                        searchResults = bean.getData();
                        if (searchResults == null || searchResults.size() == 0){
                            ToastUtil.showMessage(SelectDealGameActivity.this,"暂时没有你想搜索的游戏");
                            // No data clears the list.
                            resultList.setAdapter(null);
                        }else{
                            gameAdapter = new SearchGameAdapter(SelectDealGameActivity.this, searchResults);
                            // A new adapter is created for each reply instead of updating the old
                            // one.
                            resultList.setAdapter(gameAdapter);
                            gameAdapter.notifyDataSetChanged();
                        }

                        springView.onFinishFreshAndLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    //历史记录item的监听
    private AdapterView.OnItemClickListener historyClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Unlike resultClick, the stored name is passed through stripParenthetical, and
            // history is not written.
            String gamename = history.get(position).name;
            String startname = AppUtils2.stripParenthetical(gamename);
            //点击之后跳转页面
            Intent intent = new Intent(SelectDealGameActivity.this, MainActivity.class);
            intent.putExtra("gamename", startname);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Parses the reply into AppInfo rows with DNSGamename, shows a toast when there are none, and
     * ends the spring view's loading; the parsed rows are not kept.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGamename(msg.obj.toString());
                    if (list == null || list.size() == 0) {
                        ToastUtil.showMessage(SelectDealGameActivity.this, "已加载到底");
                    }

                    springView.onFinishFreshAndLoad();
                    break;
            }
        }
    };
}
