/*
 * Shows H5 game categories in a grid and the games of the selected category in a pull-to-refresh
 * list. initViews requests the category list and the first games list for type "1" at once;
 * typesHandler turns the categories into maps holding "text" and "id" for the grid, and a grid tap
 * stores the tapped id in gameType and reloads. getGames resets p to 1, and gamesHandler replaces
 * gameInfos with the response. Pull-up increments p, and moreGamesHandler appends to gameInfos or,
 * on what == 2, steps p back. The three handlers share gameInfos, gameType and p.
 */
package com.brilanex.yutang.activity.four;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.HHomeGameAdapter;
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
import java.util.Map;

/*
 * H5分类
 *
 * */
public class FiveClassifyActivity extends BaseFragmentActivity {

    @BindView(R.id.tou1)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.gameList)
    ListView gameList;
    /**
     * Looked up with findViewById rather than bound, and given an adapter only once typesHandler
     * has parsed a category list.
     */
    private GridView gridView;
    private SimpleAdapter gridAdapter;
    /**
     * One map per category: "text" is bound to the grid cell's R.id.text, and "id" is read on tap.
     * It stays null until the category response arrives, but the grid has no items to tap before
     * then either.
     */
    private List<Map<String, Object>> gameTypeMaps;
    private String pendingType = null;
    private HHomeGameAdapter gameListAdapter;
    /**
     * Shared by gamesHandler, which replaces its contents, and moreGamesHandler, which appends to
     * it, so the adapter always receives this same list.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();
    /**
     * Page counter for the type list. getGames sets it to 1, each pull-up increments it before the
     * request, and a failed load-more (what == 2) decrements it again.
     */
    private int p = 1;
    /**
     * Category id sent as "type". It starts as "1", so the first load in initViews has a category
     * before any grid item is picked.
     */
    private String gameType = "1";

    @Override
    public void initViews() {
        setContentView(R.layout.activity_fiveclass);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        back.setVisibility(View.VISIBLE);
        title.setText("H5游戏分类");


        Map<String, String> param = new HashMap<>();

        param.put("version", "1");
        // The category result is handled asynchronously in typesHandler, which builds the grid
        // adapter from it.
        HttpCom.POST(typesHandler, "http://api.games.example/app.php/Game/get_h5game_type_lists", param, false);
        gridView = findViewById(R.id.gridview);

        gameListAdapter = new HHomeGameAdapter(this);
        gameList.setAdapter(gameListAdapter);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new FiveClassifyActivity.RefreshLoadListener());
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
        // First list load, for the default type "1".
        getGames();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is kept as a String because getGames sends it directly as the "type" form
                // value.
                gameType = gameTypeMaps.get(position).get("id").toString();
                // Only visible cells exist as children, and child i shows adapter position
                // getFirstVisiblePosition() + i. For example, with first visible 3 and a tap on
                // position 5, child 2 turns green and every other visible child turns gray.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View view1 = gridView.getChildAt(i).findViewById(R.id.text);
                    TextView text = (TextView) gridView.getChildAt(i).findViewById(R.id.text);
                    if (position == parent.getFirstVisiblePosition() + i) {
                        view1.setBackgroundResource(R.drawable.five_button_green);
                        text.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        view1.setBackgroundResource(R.drawable.five_button_gray);
                        text.setTextColor(Color.parseColor("#000000"));
                    }
                }
                // Reloads page 1 of the new category, replacing the current list rather than
                // appending to it.
                getGames();
            }
        });


    }

    /**
     * Handles the category response. Only what == 1 is acted on; any other code leaves the grid as
     * it was.
     */
    Handler typesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // When parsing returns null, gameTypeMaps is still replaced by an empty list
                    // but no adapter is set, so the grid keeps no items.
                    List<GameFenleiBean> types = HttpUtils.DNSfenlei(msg.obj.toString());
                    gameTypeMaps = new ArrayList<>();
                    if (types != null) {
                        for (int i = 0; i < types.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            GameFenleiBean gameFenleiBean = types.get(i);
                            Logger.d("GameFenleiBean", gameFenleiBean.name);
                            map.put("text", gameFenleiBean.name);
                            map.put("id", gameFenleiBean.id);
                            gameTypeMaps.add(map);
                        }
                        String[] fieldArray = {"text"};
                        //将相对应 TextView 的 ID 值与 HashMap 中的键值绑定
                        int[] res = new int[]{R.id.text};
                        // Uses the application context for the grid adapter rather than the
                        // activity.
                        gridAdapter = new SimpleAdapter(FiveClassifyActivity
                                .this.getApplicationContext(), gameTypeMaps, R.layout.gridview_fiveclassify_item, fieldArray, res);
                        gridView.setAdapter(gridAdapter);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Always restarts at page 1 and sends no "p" field, unlike onLoadmore, which sends the page
     * number explicitly.
     */
    private void getGames() {
        p = 1;
        Map<String, String> param = new HashMap<>();
        param.put("version", "1");
        param.put("type", gameType);
        HttpCom.POST(gamesHandler, "http://api.games.example/app.php/Game/get_h5game_lists_by_type", param, false);
    }

    /**
     * Handles the first-page response. It stops the refresh or load indicator before anything
     * else, so the spinner ends even for codes that are otherwise ignored.
     */
    Handler gamesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    ArrayList<AppInfo> result = HttpUtils.DNSGameList(msg.obj.toString());
                    if (result != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before addAll makes this a replace, so a refresh or a category
                        // switch never shows the old category's games.
                        gameInfos.clear();
                        gameInfos.addAll(result);
                        gameListAdapter.setAppList(gameInfos);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未请求到数据");
                    }

                }
                break;

            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Handles pull-up pages. Success appends to gameInfos; what == 2 rolls p back and switches to
     * the error view.
     */
    Handler moreGamesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> gamesMore = HttpUtils.DNSGameList(msg
                            .obj.toString());
                    if (gamesMore != null) {
                        gameInfos.addAll(gamesMore);
                        gameListAdapter.setAppList(gameInfos);
                    } else {
                        // p is not decremented here, so the page counter stays where the empty
                        // response left it.
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;

                case 2:
                    // Undoes the increment from onLoadmore so the next pull-up asks for the same
                    // page again. For example, if p went from 2 to 3 and the request failed, p
                    // returns to 2 and the retry asks for 3.
                    p--;
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
            }

        }
    };

    /*
     * 分页加载 或者刷新
     */
    class RefreshLoadListener implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            getGames();
        }

        @Override
        public void onLoadmore() {
            // Incremented before the request is built, so the first pull-up after getGames asks
            // for p = 2.
            p++;
            Map<String, String> map = new HashMap<>();
            map.put("p", "" + p);
            map.put("type", gameType);
            map.put("version", "1");
            Logger.d("请求参数", map.toString());
            HttpCom.POST(moreGamesHandler, "http://api.games.example/app.php/Game/get_h5game_lists_by_type", map, false);
        }
    }
}
