/*
 * Shows one category's game list, fetched page by page and kept in the games list that backs the
 * adapter. initViews reads the category id and title from the launching Intent, sets up the
 * pull-to-refresh container and loads page 1. loadGames and a pull-down both restart at page 1 and
 * hand replies to firstPageHandler, which replaces the rows; a pull-up raises page and hands the
 * reply to morePageHandler, which appends. The search icon stores the typed text in searchName, so
 * later refreshes and page loads keep filtering by it. Tapping a row opens that game's description
 * screen.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.HomeGameListAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameCategoryActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.gameList)
    ListView gameList;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    /**
     * Backing list handed to the adapter; firstPageHandler clears and refills it, morePageHandler
     * appends to it.
     */
    ArrayList<AppInfo> games = new ArrayList<>();
    private HomeGameListAdapter adapter;
    private String categoryId;
    /**
     * Page number of the last request: reset to 1 by every first-page load, raised by each pull-up
     * and lowered again when that pull-up's request fails.
     */
    private int page = 1;
    /**
     * Text from the last search tap; null or empty means refresh and pull-up send no name filter.
     */
    private String searchName = null;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        // Sent as the type parameter of every list request; read once here and reused for all
        // pages.
        categoryId = intent.getStringExtra("id");
        if (name != null) {
            title.setText(name);
        }
        back.setVisibility(View.VISIBLE);
        adapter = new HomeGameListAdapter(this);
        gameList.setAdapter(adapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new SpringListener());
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
        // The first load has no name filter because searchName is still null.
        loadGames(null);

        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows come from the adapter, so position i indexes the same list the user sees.
                List<AppInfo> apps = adapter.getApps();
                Intent intent = new Intent(GameCategoryActivity.this, GameDescribeActivity.class);
                // Concatenating with an empty string turns the id into the String extra passed on.
                intent.putExtra("id", "" + apps.get(i).id);
                intent.putExtra("category", apps.get(i).category);
                GameCategoryActivity.this.startActivity(intent);
            }
        });
    }

    private void loadGames(String name) {
        HashMap<String, String> params = new HashMap<>();
        // Every call starts over at page 1, so the next pull-up asks for page 2.
        page = 1;
        // Any non-null name is sent, including an empty one from a blank search box.
        if (name != null) {
            params.put("type", categoryId);
            params.put("name", name);
            params.put("p", page + "");
            params.put("version", "1");
            HttpCom.POST(firstPageHandler, "http://games.example/app.php/Game/get_game_lists_by_type", params, false);
        } else {
            params.put("type", categoryId);
            params.put("version", "1");
            params.put("p", page + "");
            HttpCom.POST(firstPageHandler, "http://games.example/app.php/Game/get_game_lists_by_type", params, false);
        }

    }

    Handler firstPageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Stops the header or footer animation whatever the outcome, so a failed request does
            // not leave it spinning.
            springview.onFinishFreshAndLoad();
            // what 1 carries the response text in obj; what 2 is treated as a network failure and
            // swaps the list for the error layout.
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> gameList = HttpUtils.DNSGameList(msg.obj.toString());
                    if (gameList != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing first makes a refresh or new search replace the rows instead of
                        // extending them.
                        games.clear();
                        games.addAll(gameList);
                        adapter.setApps(games);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未请求到数据");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }

        ;
    };
    Handler morePageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> gameList = HttpUtils.DNSGameList(msg.obj.toString());
                    if (gameList != null) {
                        // Appends the new page to the existing rows; a null parse result is read
                        // as the end of the list and only shows a toast.
                        games.addAll(gameList);
                        adapter.setApps(games);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the increment from onLoadmore so the next pull-up asks for the same
                    // page again: if page 3 fails, page goes back to 2 and the retry requests 3.
                    page--;
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }

        ;
    };

    // Pull-down reloads the first page, pull-up requests the next page
    class SpringListener implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            // Empty search text counts as no search, so this refresh sends no name.
            if (searchName != null && !searchName.equals("")) {
                loadGames(searchName);
            } else {
                loadGames(null);
            }
        }

        @Override
        public void onLoadmore() {
            // Raised before the params are built; morePageHandler lowers it again if this request
            // fails.
            page++;
            HashMap<String, String> params = new HashMap<>();
            params.put("p", page + "");
            params.put("type", categoryId);
            params.put("version", "1");
            if (searchName != null && !searchName.equals("")) {
                params.put("name", searchName);
            }
            Logger.d("请求参数", params.toString());
            HttpCom.POST(morePageHandler, "http://games.example/app.php/Game/get_game_lists_by_type", params, false);
        }

    }


    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                //关闭键盘
                InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                if (manager != null) {
                    //隐藏软键盘
                    manager.hideSoftInputFromWindow(GameCategoryActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
                // Stored so refresh and pull-up keep the same filter; loadGames then restarts at
                // page 1 with it.
                searchName = gameName.getText().toString();
                loadGames(searchName);
                break;
        }
    }
}
