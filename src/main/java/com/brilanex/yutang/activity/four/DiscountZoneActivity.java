/*
 * Lists discount games in a pull-to-refresh list, with an optional search by name. initViews binds
 * the views, sets up the adapter and SpringView, then requests page 1; the keyword field, which
 * only search assigns, decides whether a request carries a name filter. Responses arrive on two
 * Handlers: searchHandler replaces the shared games list, loadMoreHandler appends to it, and both
 * hand that same list to the adapter. The page counter is shared: loadGames resets it, loadMore
 * advances it and loadMoreHandler steps it back on error. Tapping a row opens GameDetActivity for
 * that game.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.brilanex.yutang.adapter.DiscountAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountZoneActivity extends BaseFragmentActivity {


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
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    /**
     * Null until the first search; afterwards it holds the search box text, possibly the empty
     * string, and refresh and load-more reuse it.
     */
    private String keyword;
    private DiscountAdapter adapter;
    private int page = 1;
    /**
     * Backing list shown by the adapter; the handlers change it in place and pass this same
     * instance to setApps.
     */
    ArrayList<AppInfo> games = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);


        // 设置状态栏高度
        AppUtils2.setStatusBarHeight(this, tou);
        title.setText("折扣专区");
        back.setVisibility(View.VISIBLE);

        // initAdapter must run before loadGames, because the response handlers call
        // adapter.setApps and the springview methods.
        initAdapter();
        loadGames(null);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter's current list, which is the list last passed to
                // setApps.
                List<AppInfo> apps = adapter.getApps();
                Intent intent = new Intent(DiscountZoneActivity.this, GameDetActivity.class);
                // The id goes as a string extra, so id 42 becomes "42"; type carries the Chinese
                // for "discount".
                intent.putExtra("id", "" + apps.get(i).id);
                intent.putExtra("type", "折扣");
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        adapter = new DiscountAdapter(this);
        listview.setAdapter(adapter);

        // FOLLOW mode with both a header and a footer enables pull-down refresh and pull-up
        // load-more, and both route to refreshListener.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(refreshListener);
        springview.setHeader(new SpringHeaderView(this));
        springview.setFooter(new DefaultFooterView(this));
    }

    /**
     * springview 监听事件
     */
    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            // Both branches amount to loadGames(keyword), so a refresh repeats the last search or
            // the unfiltered list.
            if (keyword != null) {
                loadGames(keyword);
            } else {
                loadGames(null);
            }

        }

        @Override
        public void onLoadMore() {
            loadMore();
        }
    };


    /**
     * 加载折扣游戏列表
     */
    private void loadGames(String name) {
        // Resetting to 1 makes the next loadMore ask for page 2.
        page = 1;
        Map<String, String> map = new HashMap<>();
        // name is sent whenever keyword is non-null, including the empty string left by searching
        // with a blank box. The reply goes to searchHandler, which replaces the list.
        if (keyword != null) {
            map.put("p", page + "");
            map.put("version", "1");
            map.put("name", keyword);
            HttpCom.POST(searchHandler, "http://portal.example/app.php/Game/get_discount_game_lists", map, false);
        } else {
            map.put("p", page + "");
            map.put("version", "1");
            HttpCom.POST(searchHandler, "http://portal.example/app.php/Game/get_discount_game_lists", map, false);
        }
    }


    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread and can touch views.
     */
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stopping the animation first ends it for every message, including what values the
            // switch ignores.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A message with what 1 carries the response text in obj; a null result from
                    // DNSZheKou switches to the empty-state text, the Chinese for "no discount
                    // games yet".
                    String result = msg.obj.toString();
                    ArrayList<AppInfo> apps = HttpUtils.DNSZheKou(result);
                    if (apps != null) {
                        // Clearing before addAll makes a new first page replace earlier pages
                        // instead of appending to them.
                        games.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);

                        games.addAll(apps);
                        adapter.setApps(games);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无折扣游戏");
                    }
                    break;
                case 2:
                    // A message with what 2 hides the list and shows the Chinese for "network
                    // error"; games keeps its old contents.
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };


    /**
     * 加载折扣游戏更多
     */
    private void loadMore() {
        // The page is incremented before the request, so after a fresh load at page 1 the first
        // pull-up asks for p=2 and the next for p=3.
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("p", page + "");
        map.put("version", "1");
        // Here an empty keyword counts as no search, so name is left out.
        if (keyword != null && !keyword.equals("")) {
            map.put("name", keyword);
        }
        HttpCom.POST(loadMoreHandler, "http://portal.example/app.php/Game/get_discount_game_lists", map, false);
    }

    /**
     * Appends the next page to games. A null parse is taken as the end of the list. What 2 steps the
     * page back so the failed page is requested again, and any other code just ends the load animation.
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    String result = msg.obj.toString();
                    ArrayList<AppInfo> apps = HttpUtils.DNSZheKou(result);
                    if (apps != null) {
                        games.addAll(apps);
                        adapter.setApps(games);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    page--;
                    break;
            }
        }
    };


    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                // Hides the soft keyboard before searching; getSystemService can return null, so
                // the call is guarded.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                }

                search();
                break;
        }
    }

    /**
     * 搜索折扣游戏
     */
    private void search() {
        // Storing the box text in keyword makes later refreshes and load-mores repeat this search.
        keyword = gameName.getText().toString();
        if (keyword.equals("")) {
            loadGames(null);
        } else {
            loadGames(keyword);
        }
    }
}
