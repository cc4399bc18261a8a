/*
 * Lists games in a paged RecyclerView inside a SmartRefreshLayout, fetching each page from the
 * getAllVoucherGames endpoint with the page number posted as "p". Pull-to-refresh resets page to 1
 * and replaces the list through refreshHandler, while load-more increments page and appends
 * through loadMoreHandler. In both handlers, what 1 is a response body parsed by
 * HttpUtils.DNSGameType and what 2 is a network failure, and each outcome stops the matching
 * refresh or load-more animation. Tapping a row opens a native or an H5 detail screen, chosen by
 * the item's tag.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.VoucherGamesAdapter;
import com.brilanex.yutang.base.BaseNoScrollActivity;
import com.weldatra.paysdk.common.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 大额减券的所有游戏
 */
public class VoucherGamesActivity extends BaseNoScrollActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VoucherGamesAdapter adapter;
    /**
     * One-based page number last requested; shared by both loaders and changed by loadMoreHandler
     * only on failure.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter, so the handlers change it in place and then call
     * notifyDataSetChanged.
     */
    private List<AppInfo> games = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_voucher_games);
        setTitleText("大额减满");
        setMoreVisible(false);
        initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.voucher_game_recycle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        adapter = new VoucherGamesAdapter(R.layout.item_shouyougame, games);
        recyclerView.setLayoutManager(linearLayoutManager);

        loadFirstPage();

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);

        refreshLayout = findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                loadFirstPage();
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

    }

    private void loadFirstPage() {
        // Reset before the params are built so a refresh always asks for page 1, even after
        // several load-mores.
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        HttpCom.POST(refreshHandler, "http://api.example/app.php/djj/getAllVoucherGames", params, false);
    }

    /**
     * page is advanced before the request, is rolled back when the request fails, and is not
     * rolled back when the response is empty.
     */
    private void loadNextPage() {
        // E.g. after two load-mores page is 3; if that request fails, page returns to 2, so the
        // next load-more asks for 3 again.
        page += 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        HttpCom.POST(loadMoreHandler, "http://api.example/app.php/djj/getAllVoucherGames", params, false);
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AppInfo appInfo = (AppInfo) adapter.getItem(position);
            Logger.d("Go to Item", appInfo.toString());
            // tag must be non-null. An empty tag opens GameDescribeActivity with id and category;
            // any other tag opens H5GameDescribeActivity, which also receives the tag.
            if (appInfo.tag.equals("")) {
                Intent intent = new Intent(VoucherGamesActivity.this, GameDescribeActivity.class);
                intent.putExtra("id", String.valueOf(appInfo.id));
                intent.putExtra("category", appInfo.category);
                startActivity(intent);
            } else {
                Intent intent = new Intent(VoucherGamesActivity.this, H5GameDescribeActivity.class);
                intent.putExtra("id", String.valueOf(appInfo.id));
                intent.putExtra("tag", appInfo.tag);
                intent.putExtra("category", appInfo.category);
                startActivity(intent);
            }
            AppUtils2.enterFromRight(VoucherGamesActivity.this);
        }
    };

    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<AppInfo> newData = HttpUtils.DNSGameType(msg.obj.toString());
                    // A refresh replaces the rows only when the result has items; a null or empty
                    // result keeps the old rows and shows a toast instead.
                    if (newData != null && newData.size() > 0) {
                        Logger.d("getVoucherGames", newData.toString());
                        games.clear();
                        games.addAll(newData);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast("暂时没有数据");
                    }
                    // Runs for both outcomes of a successful reply so the refresh spinner always
                    // stops.
                    refreshLayout.finishRefresh();

                    break;
                case 2:
                    Logger.d("VoucherGamesActivity", "handleMessage: 网络错误");
                    // Nothing to roll back here, since a refresh always requests page 1.
                    refreshLayout.finishRefresh();
                    break;
                default:
                    break;
            }
        }
    };

    private Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<AppInfo> newData = HttpUtils.DNSGameType(msg.obj.toString());
                    if (newData != null && newData.size() > 0) {
                        Logger.d("getVoucherGames", newData.toString());
                        // Appends rather than clears, so rows from earlier pages stay in place.
                        games.addAll(newData);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page leaves page advanced: after an empty page 4, the next
                        // load-more requests page 5.
                        ToastUtil.showToast("已经到底啦~");
                    }
                    refreshLayout.finishLoadMore();
                    break;
                case 2:
                    Logger.d("VoucherGamesActivity", "handleMessage: 网络错误");
                    page -= 1;
                    refreshLayout.finishLoadMore();
                    break;
                default:
                    break;
            }
        }
    };
}
