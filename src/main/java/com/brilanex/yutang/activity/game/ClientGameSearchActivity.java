/*
 * Lets the user search games by name and keeps past search terms in a local database table, shown
 * as a history grid. A term is searched from the search button, from pull-to-refresh, or by
 * tapping a history entry. Each path posts the name to the search endpoint, and searchHandler
 * replaces the result list from the reply. Only the search button writes history: it removes
 * stored rows with the same name, saves the term and reloads the grid. The before_search and
 * after_search panels are toggled so either history or results are visible, and tapping a result
 * opens one of two detail screens chosen by game type.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.brilanex.yutang.adapter.H5SearchAdapter;
import com.brilanex.yutang.adapter.RecommendGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.weldatra.paysdk.common.Logger;
import com.weldatra.paysdk.common.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class ClientGameSearchActivity extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.game_name)
    EditText game_name;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.delete_edit)
    RelativeLayout delete_edit;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.before_search)
    LinearLayout before_search;
    @BindView(R.id.after_search)
    LinearLayout after_search;
    /**
     * Fetched once in initViews and used by every history read, insert and delete below.
     */
    private DbManager dbManager;
    /**
     * Can be null after initHistory if the query throws or returns null; its positions match the
     * history grid, which historyItemClickListener relies on.
     */
    private List<SreachBean> historyList;
    private H5SearchAdapter historyAdapter;

    /**
     * Cleared and refilled in place rather than replaced, so setGames always receives this same
     * list and result click positions index straight into it.
     */
    private List<AppInfo> gameList = new ArrayList<>();
    private RecommendGameAdapter gameAdapter;
    private int pageIndex = 1;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_h5search);
        ButterKnife.bind(this);
        // The null check means the database handle is looked up only the first time initViews runs
        // on this instance.
        if (dbManager == null) {
            dbManager = DbHelper.getDb();
        }
        AppUtils2.setStatusBarHeight(this, status_bar);
        initHistory();
        initGameList();
    }

    /**
     * Reads every stored term with the id ordering's descending flag set, and binds the adapter
     * even when nothing is stored so later updates only need setItems. The text watcher and grid
     * click listener are attached after the try block, so they are wired even if the query throws.
     */
    private void initHistory() {
        try {
            historyList = dbManager.selector(SreachBean.class).orderBy("id", true).findAll();
            historyAdapter = new H5SearchAdapter(this);
            gridView.setAdapter(historyAdapter);
            if (null != historyList && historyList.size() != 0) {
                historyAdapter.setItems(historyList);
                historyAdapter.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        game_name.addTextChangedListener(gameNameWatcher);
        gridView.setOnItemClickListener(historyItemClickListener);
    }

    private void initGameList() {
        springView.setHeader(new DefaultHeader(this));
        // Pull-to-refresh repeats the search for whatever is in the text field; an empty field
        // gets a toast saying the game name cannot be empty, and no request is sent.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                String name = game_name.getText().toString();
                if (!"".equals(name)) {
                    searchGames(name);
                } else {
                    ToastUtil.showMessage(ClientGameSearchActivity.this, "游戏名不能为空");
                }
            }

            @Override
            public void onLoadmore() {

            }
        });
        gameAdapter = new RecommendGameAdapter(this);
        listView.setAdapter(gameAdapter);
        listView.setOnItemClickListener(gameItemClickListener);
    }

    /**
     * Handles the four views bound in the view binding; back here and the system back key in
     * onKeyDown both finish with the same slide-to-right exit.
     */
    @OnClick({R.id.back, R.id.delete_edit, R.id.delete, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
            case R.id.delete_edit:
                // Emptying the text also fires gameNameWatcher, which hides this clear button.
                game_name.setText("");
                before_search.setVisibility(View.VISIBLE);
                after_search.setVisibility(View.GONE);
                break;
            case R.id.delete:
                try {
                    // Removes every row of the history table, then empties the in-memory list the
                    // grid shows.
                    dbManager.delete(SreachBean.class);
                    // the history list is null when the table was never created
                    if (historyList != null) {
                        historyList.clear();
                        historyAdapter.setItems(historyList);
                        historyAdapter.notifyDataSetChanged();
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.search:
                String name = game_name.getText().toString();
                // The check is on the raw text, so a name made only of spaces is still searched
                // and stored.
                if (!"".equals(name)) {
                    Log.d("H5SearchActivity", "onClick: " + name);
                    // The request goes out before history is touched, so a database failure below
                    // does not stop the search.
                    searchGames(name);
                    SreachBean bean = new SreachBean();
                    bean.name = name;
                    try {

                        // Every stored row whose name equals the new term is looked up and deleted
                        // before the term is saved again, so history holds one row per term.
                        // Example: with history [fifa, nba], searching nba deletes the nba row,
                        // saves a new nba row and reloads the list.
                        if (historyList != null && historyList.size() != 0) {
                            for (int i = 0; i < historyList.size(); i++) {
                                if (name.equals(historyList.get(i).name)) {
                                    SreachBean mSreachBean = dbManager.selector(SreachBean.class).where("name", "=", historyList.get(i).name).findFirst();
                                    dbManager.delete(mSreachBean);
                                }

                            }
                            dbManager.saveOrUpdate(bean);
                        } else {
                            dbManager.saveOrUpdate(bean);
                        }
                        // Reloaded from the database instead of patched in memory, so the grid
                        // uses the same id ordering as at startup.
                        historyList = dbManager.selector(SreachBean.class).orderBy("id", true).findAll();
                        Logger.d("H5SearchActivity", historyList.get(0).id + "*****" + historyList.get(0).name + "******长度" + historyList.size());
                        historyAdapter.setItems(historyList);
                        historyAdapter.notifyDataSetChanged();
                        // Results replace history on screen; the list itself is filled later, when
                        // searchHandler receives the reply.
                        before_search.setVisibility(View.GONE);
                        after_search.setVisibility(View.VISIBLE);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }


                } else {
                    ToastUtil.showMessage(this, "游戏名称不能为空");
                }
                break;
        }
    }

    /**
     * Non-empty text only reveals the clear button, because the panels switch to results on
     * search, not on typing. Empty text hides the button and brings history back.
     */
    private TextWatcher gameNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!"".equals(game_name.getText().toString())) {
                delete_edit.setVisibility(View.VISIBLE);
            } else {
                delete_edit.setVisibility(View.GONE);
                before_search.setVisibility(View.VISIBLE);
                after_search.setVisibility(View.GONE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Searches the tapped term without saving it again, so history order does not change. Setting
     * the text afterwards fires gameNameWatcher, which only shows the clear button since the text
     * is non-empty.
     */
    private AdapterView.OnItemClickListener historyItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            before_search.setVisibility(View.GONE);
            after_search.setVisibility(View.VISIBLE);
            searchGames(historyList.get(position).name);
            game_name.setText(historyList.get(position).name);
        }
    };

    /**
     * Sends game_name as a POST field; the reply arrives as a Message on searchHandler.
     */
    private void searchGames(String name) {
        Log.d("H5SearchActivity", "initList: 测试");
        pageIndex = 1;
        Map<String, String> maps = new HashMap<>();
        maps.put("game_name", name);
        HttpCom.POST(searchHandler, "http://api.example/app.php/Game/all_search", maps, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish transition is replaced by
        // exitToRight.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppUtils2.exitToRight(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * game_type 1 opens GameDescribeActivity and 2 opens H5GameDescribeActivity, which also gets
     * tag; the id is sent as a String. Any other type opens nothing, but the transition below
     * still runs.
     */
    AdapterView.OnItemClickListener gameItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (gameList.get(position).game_type==1) {
                Intent i = new Intent(ClientGameSearchActivity.this, GameDescribeActivity.class);
                i.putExtra("id", gameList.get(position).id + "");
                i.putExtra("category", gameList.get(position).category);
                startActivity(i);
            } else if (gameList.get(position).game_type == 2) {
                Intent i = new Intent(ClientGameSearchActivity.this, H5GameDescribeActivity.class);//H5游戏详情
                i.putExtra("id", gameList.get(position).id + "");
                i.putExtra("tag", gameList.get(position).tag);
                i.putExtra("category", gameList.get(position).category);
                startActivity(i);
            }

            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_stay);
        }
    };

    /**
     * Handles each search reply on the main thread. The refresh animation is stopped first, so it
     * ends whether the reply succeeded or failed.
     */
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // what 1 carries the response text in obj, parsed into AppInfo items. A null
                    // or empty parse clears the old results and shows a no-match toast, so results
                    // from an earlier search never stay under a new term.
                    List<AppInfo> apps = HttpUtils.DNSAllGame(msg.obj.toString());

                    if (null == apps || apps.size() == 0) {
                        gameList.clear();
                        gameAdapter.setGames(gameList);
                        gameAdapter.notifyDataSetChanged();
                        ToastUtil.showMessage(ClientGameSearchActivity.this, "暂时还没有您要搜索的游戏");
                    } else {
                        gameList.clear();
                        gameList.addAll(apps);
                        gameAdapter.setGames(gameList);
                        gameAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    // what 2 is only logged; the earlier results stay on screen.
                    Logger.d("H5SearchActivity", "handleMessage: 网络错误");
                    break;
            }


        }
    };

    /**
     * Appends a further page to gameList instead of replacing it; an empty page shows a
     * reached-the-end toast.
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<AppInfo> apps = HttpUtils.DNSAllGame(msg.obj.toString());

                    if (null == apps || apps.size() == 0) {
                        ToastUtil.showMessage(ClientGameSearchActivity.this, "已经加载到底了");
                    } else {
                        gameList.addAll(apps);
                        gameAdapter.setGames(gameList);
                        gameAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    };


}
