/*
 * Shows the user's favourite games in a paged list with pull-to-refresh and pull-up loading, and
 * opens a game's detail screen on tap. loadPage posts the token and page number. Replies for page
 * 1 go to firstPageHandler, which replaces the shared games list or shows an empty message;
 * replies for later pages go to loadMoreHandler, which appends to the list. The page field is
 * shared by the refresh listener and both handlers, and a failed load-more request steps it back.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.MyshouAdapter;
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

/**
 * 我的收藏页面
 */
public class MyCollectionActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.myshoulist)
    ListView myshoulist;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.springview)
    SpringView springview;

    /**
     * Current page, starting at 1; loadPage stores its argument here, and onLoadMore increments it
     * before loading.
     */
    private int page = 1;
    private MyshouAdapter collectionAdapter;
    /**
     * Backing list handed to the adapter; both handlers change it and pass the same instance back
     * through setAppList.
     */
    ArrayList<AppInfo> games = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mycollection);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        title.setText("我的收藏");
        back.setVisibility(View.VISIBLE);
        collectionAdapter = new MyshouAdapter(this);
        myshoulist.setAdapter(collectionAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(refreshListener);
        springview.setHeader(new SpringHeaderView(this));
        springview.setFooter(new DefaultFooterView(this));
        myshoulist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's list is read when the tap happens, so the position matches the
                // rows shown; the id becomes a string extra under "id".
                List<AppInfo> mAppList = collectionAdapter.getAppList();
                Intent intent = new Intent(MyCollectionActivity.this, GameDetActivity.class);
                intent.putExtra("id", "" + mAppList.get(position).id);
                startActivity(intent);
            }
        });
        loadPage(page);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Does nothing when getUserInfo returns null. A page above 1 sends the reply to
     * loadMoreHandler and page 1 sends it to firstPageHandler, e.g. the second pull-up after a
     * refresh sends p=3 to loadMoreHandler.
     */
    public void loadPage(int page) {
        this.page = page;
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", userInfo.token);
            params.put("p", "" + page);
            if (page > 1) {
                HttpCom.POST(loadMoreHandler, "https://api.example/app.php/Game/my_collect_game", params, false);
            } else {
                HttpCom.POST(firstPageHandler, "https://api.example/app.php/Game/my_collect_game", params, false);
            }
        }
    }

    //刷新监听器,下拉刷新,上拉加载
    private SpringView.OnFreshListener refreshListener=new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            // A refresh restarts at page 1, so its reply replaces the list instead of appending to
            // it.
            page=1;
            loadPage(page);
        }

        @Override
        public void onLoadMore() {
            // From page 2 this requests page 3; loadMoreHandler steps back to 2 if the request
            // fails.
            page++;
            loadPage(page);
        }
    };

    Handler firstPageHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Called before the message is checked, so the refresh or load state ends for success
            // and failure alike.
            springview.finishRefreshAndLoad();
            switch (msg.what){
                case 1:
                    ArrayList<AppInfo> newGames = HttpUtils.DNSSC(msg.obj.toString());
                    if (newGames != null) {
                        myshoulist.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before adding makes a refresh replace earlier pages instead of
                        // stacking on them.
                        games.clear();
                        games.addAll(newGames);
                        collectionAdapter.setAppList(games);
                    } else {
                        myshoulist.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("还没有收藏游戏");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    Handler loadMoreHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what){
                case 1:
                    ArrayList<AppInfo> newGames = HttpUtils.DNSSC(msg.obj.toString());
                    if (newGames != null) {
                        games.addAll(newGames);
                        collectionAdapter.setAppList(games);
                    } else {
                        // A null result is treated as the end of the list; page keeps its
                        // incremented value.
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoing the increment lets the next pull-up retry the same page, e.g. a
                    // failed request for page 3 leaves page at 2.
                    page--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
