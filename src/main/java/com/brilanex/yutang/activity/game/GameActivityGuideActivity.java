/*
 * Shows two tabs for one game, activity notices and game guides, and fills a shared list with the
 * articles fetched for the selected tab. The game id, and whether a game tag was passed, come from
 * the launching Intent. loadTab turns the tab index and the game kind into request fields, and
 * requestArticles replaces activityList with the reply before notifying the adapter. Tapping an
 * article opens its url in a web screen; the header buttons close the screen or open the download
 * list.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.ResultCallback;
import com.brilanex.bean.ActivityBean;
import com.brilanex.bean.FragmentTabEntiy;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.activity.four.WebGuanWangActivity;
import com.brilanex.yutang.adapter.ArticleNoticeAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.Logger;

import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class GameActivityGuideActivity extends BaseFragmentActivity {
    @BindView(R.id.tablayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.activity_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index of the selected tab, updated by the tab listener; 0 is the notices tab and 1 the
     * guides tab.
     */
    private int currentTab = 0;
    /**
     * The adapter was built over this list, so it is cleared and refilled in place; assigning a
     * new list would not reach the adapter.
     */
    private List<ActivityBean> activityList = new ArrayList<>();
    private ArticleNoticeAdapter articleAdapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_game_guide);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        articleAdapter = new ArticleNoticeAdapter(activityList);
        articleAdapter.setOnItemClickListener(itemClickListener);
        mRecyclerView.setAdapter(articleAdapter);
        initTabs();
        loadTab(currentTab);
    }

    @OnClick({R.id.back, R.id.download_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                break;
            case R.id.download_record:
                startActivity(new Intent(this, DownloadActivity.class));
                AppUtils2.enterFromBottom(this);
                break;
        }
    }

    private OnItemClickListener itemClickListener = (adapter, view, position) -> onItemClicked(adapter, view, position);

    /**
     * Reads the tapped bean from the adapter's own data, which is activityList, and opens its url
     * with a fixed title meaning activity guide.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        ActivityBean bean = (ActivityBean) adapter.getData().get(position);
        Intent intent = new Intent(this, WebGuanWangActivity.class);
        intent.putExtra("url", bean.url);
        intent.putExtra("name", "活动攻略");
        startActivity(intent);
        AppUtils2.enterFromBottom(this);
    }

    // 1 when a game tag was passed in, otherwise 2
    private int getGameKind() {

        if (TextUtils.isEmpty(getIntent().getStringExtra("game_tag"))) {
            return 2;
        } else {
            return 1;
        }
    }

    private void initTabs() {

        // Tabs are added only while the list is empty, so calling initTabs again does not
        // duplicate them.
        if (tabEntities.size() == 0) {
            tabEntities.add(new FragmentTabEntiy("活动公告"));
            tabEntities.add(new FragmentTabEntiy("游戏攻略"));
            loadTab(0);

        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab records it and reloads the list; reselecting the current tab
                // does nothing.
                currentTab = position;
                loadTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void loadTab(int index) {
        String game_id = getIntent().getStringExtra("game_id");//游戏id
        // Tab 0 requests category 4 and tab 1 category 6, and the game kind maps to game_type 3
        // when a game tag was passed and 1 otherwise. Example: tab 1 with a tag sends category 6
        // and game_type 3.
        String category = index == 0 ? "4" : "6";//游戏攻略的是 6

        requestArticles(game_id, getGameKind() == 1 ? "3" : "1", category);
    }

    private void requestArticles(String game_id, String game_type, String category) {
        HashMap<String, String> params = new HashMap<>();
        // Always asks for page 1, so each load shows only the first page of articles.
        params.put("p", "1");
        params.put("game_type", game_type);
        params.put("category", category);
        // game_id is taken straight from the Intent and is null when the extra was not set.
        params.put("game_id", game_id);
        HttpUtil.getWithCallback("http://api.example/app.php/Article/get_activity_article", params, new ResultCallback() {
            @Override
            public void success(String response) throws JSONException {
                // A null parse result and an empty one are treated the same below.
                List<ActivityBean> beanList = HttpUtils.DNSActivity(response);

                // An empty or null reply empties the list: the tab has no articles.
                activityList.clear();
                if (null != beanList && beanList.size() != 0) {
                    Logger.print("GameActivityGuideActivi", beanList.size() + "");

                    activityList.addAll(beanList);
                }
                articleAdapter.notifyDataSetChanged();
            }
        });
    }
}
