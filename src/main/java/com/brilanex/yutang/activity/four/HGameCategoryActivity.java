/*
 * Lists the H5 games of one category in a ListView under a pull-to-refresh container, with a
 * keyword search within that category. The category id and title come from the launching Intent's
 * id and name extras. First-page replies go to loadHandler, which replaces the games list, and
 * further pages go to loadMoreHandler, which appends to it. The page counter and searchKeyword are
 * shared: a search or refresh resets page to 1, and each load-more raises it by one and carries
 * the saved keyword, so paging continues within the current search. Tapping a game opens
 * HGameWebActivity only for a logged-in user.
 */
package com.brilanex.yutang.activity.four;

import android.app.Activity;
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

public class HGameCategoryActivity extends BaseFragmentActivity {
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
    @BindView(R.id.tou)
    ImageView tou;
    private HHomeGameAdapter gameAdapter;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    /**
     * Sent as type with every request; it is taken from the id extra and not changed afterwards.
     */
    private String categoryId;
    ArrayList<AppInfo> games = new ArrayList<>();
    /**
     * Last keyword submitted with the search button, and null until then. Refresh and load-more
     * treat null and empty alike as no keyword.
     */
    private String searchKeyword = null;
    /**
     * Page sent as p. It is 1 after any first-page load, raised before each load-more, and lowered
     * back after a failed one.
     */
    private int page = 1;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this,tou);
        String name = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("id");

        // Without a name extra, the layout's own title text stays.
        if (name != null) {
            title.setText(name);
        }
        back.setVisibility(View.VISIBLE);
        gameAdapter = new HHomeGameAdapter(HGameCategoryActivity.this);
        gameList.setAdapter(gameAdapter);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new PullRefreshListener());
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));

        loadCategoryGames(null);

        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the adapter's current list, so position i indexes the rows actually shown,
                // including appended pages.
                List<AppInfo> appList = gameAdapter.getAppList();
                if (AppUtils2.getUserInfo() != null) {
                Intent intent = new Intent(HGameCategoryActivity.this, HGameWebActivity.class);
                intent.putExtra("id", "" + appList.get(i).id);
                intent.putExtra("tag", "" + appList.get(i).tag);
                startActivity(intent);
            } else {
                ToastUtil.showToast("请先登录");
            }
        }
        });

    }

    /**
     * Both branches send type, version and p=1, and a non-null name is added as the search filter.
     * An empty keyword from the search box is still sent as name, while refresh passes null for
     * it. For example, tapping search with an empty box sends name, and a following
     * pull-to-refresh omits it.
     */
    private void loadCategoryGames(String name) {
        HashMap<String, String> map = new HashMap<>();
        page = 1;
        if (name != null) {
            map.put("type", categoryId);
            map.put("name", name);
            map.put("p", "" + page);
            map.put("version", "1");
            HttpCom.POST(loadHandler, "http://app.gamehub.example/app.php/Game/get_h5game_lists_by_type", map, false);
        } else {
            map.put("type", categoryId);
            map.put("version", "1");
            map.put("p", "" + page);
            HttpCom.POST(loadHandler, "http://app.gamehub.example/app.php/Game/get_h5game_lists_by_type", map, false);
        }

    }

    /**
     * Handles first-page replies. The refresh indicator is stopped before msg.what is checked, so
     * it also stops on failure. A null parse or a network failure (msg.what 2) hides the list and
     * shows the error layout with its message. Success shows the list again and replaces its rows.
     */
    Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> newGames = HttpUtils.DNSGameList(msg.obj.toString());
                    if (newGames != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        //避免重复加载游戏到list
                        games.clear();
                        games.addAll(newGames);

                        gameAdapter.setAppList(games);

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
    };

    /**
     * Handles load-more replies by appending to games and handing the same list back to the
     * adapter. A null parse only shows an end-of-list toast.
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> newGames = HttpUtils.DNSGameList(msg.obj.toString());
                    if (newGames != null) {

                        games.addAll(newGames);

                        gameAdapter.setAppList(games);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the increment from onLoadmore so the next pull-up asks for the same
                    // page again. For example, a failed page 3 leaves page at 2, and the retry
                    // requests 3. The list stays hidden until a later loadHandler success shows it
                    // again.
                    page--;
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                // Hides the keyboard before the box is read; getSystemService may return null,
                // hence the check.
                InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Saved so that later refreshes and load-mores keep filtering by this keyword.
                searchKeyword = gameName.getText().toString();
                loadCategoryGames(searchKeyword);
                break;
        }
    }


    /**
     * onRefresh restarts from page 1 with the saved keyword when it is non-empty. onLoadmore
     * builds the next-page request itself rather than going through loadCategoryGames, so page is
     * not reset there.
     */
    class PullRefreshListener implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            if (searchKeyword != null && !searchKeyword.equals("")) {
                loadCategoryGames(searchKeyword);
            } else {
                loadCategoryGames(null);
            }
        }

        @Override
        public void onLoadmore() {
            HashMap<String, String> map1 = new HashMap<>();
            page += 1;
            map1.put("p", "" + page);
            map1.put("type", categoryId);
            map1.put("version", "1");
            if (searchKeyword != null && !searchKeyword.equals("")) {
                map1.put("name", searchKeyword);
            }
            Logger.d("请求参数", map1.toString());

            HttpCom.POST(loadMoreHandler, "http://app.gamehub.example/app.php/Game/get_h5game_lists_by_type", map1, false);
        }
    }
}
