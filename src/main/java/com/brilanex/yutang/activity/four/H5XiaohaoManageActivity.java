/*
 * Shows the user's H5 games and their sub-accounts in a two-column grid, with a search box that
 * pops up matching game names. onCreate builds the search UI and then loadAccounts sends the
 * user's account to the server; responseHandler parses the reply with Gson, installs a new adapter
 * over the games list and rebuilds gameNames from it. Typing filters gameNames into suggestions,
 * and an exact name match shrinks games, in place, to that single game. Clearing or submitting an
 * empty query reloads the list from the server. Tapping a grid cell opens XiaohaoInfoActivity with
 * that game's tag, name and sub-accounts.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.ResultCodeListener;
import com.brilanex.Tools.SpinnerWindow;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.H5XiaohaoManageBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DealItemAdapter;
import com.brilanex.yutang.adapter.H5XiaohaoManageAdapter;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class H5XiaohaoManageActivity extends BaseCommonActivity {
    private LinearLayoutManager layoutManager;
    private H5XiaohaoManageAdapter gameAdapter;
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Read once when the activity is constructed; loadAccounts sends its account field on every
     * reload.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo();
    private Map<String, String> requestParams;
    private List<H5XiaohaoManageBean.DataBean> games;
    private SearchView searchView;
    /**
     * Shared with suggestionAdapter, so filterGames refills this same list instead of replacing
     * it.
     */
    private List<String> suggestions = new ArrayList<>();
    private DealItemAdapter suggestionAdapter;
    private SpinnerWindow suggestionPopup;
    /**
     * Names of the loaded games after AppUtils2.stripParenthetical; as a set, games whose names
     * strip to the same text give one suggestion.
     */
    private Set<String> gameNames = new HashSet<>();
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes games, which after an exact-match search holds only the matched
            // game.
            List<H5XiaohaoManageBean.DataBean.SmallAccountBean> small_account = games.get(position).getSmall_account();
            Map<Integer, String> accounts = new HashMap<>();
            int i = 0;
            for (H5XiaohaoManageBean.DataBean.SmallAccountBean account : small_account) {
                // Keys are 0-based indexes in sub-account order; two sub-accounts give
                // {0:"account1,time1", 1:"account2,time2"}, passed as a Serializable extra.
                accounts.put(i++, account.getAccount() + "," + account.getAddtime());
            }
            Intent intent_xiaohao_info = new Intent(context, XiaohaoInfoActivity.class);
            intent_xiaohao_info.putExtra("plat", "h5");//手游还是H5游戏
            intent_xiaohao_info.putExtra("tag", games.get(position).getTag());
            intent_xiaohao_info.putExtra("gameName", games.get(position).getGame_name());
            intent_xiaohao_info.putExtra("accounts", (Serializable) accounts);
            startActivity(intent_xiaohao_info);
        }
    };
    /**
     * Only what == 1 is handled. The loading dialog is dismissed both after parsing and when
     * parsing throws. If status is not 1 or data is null, the previous grid and gameNames stay as
     * they were.
     */
    Handler responseHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //成功
                    try {
                        String requestResult = msg.obj.toString();
                        Gson gson = new Gson();
                        H5XiaohaoManageBean h5XiaohaoManageBean = gson.fromJson(requestResult, H5XiaohaoManageBean.class);
                        if (h5XiaohaoManageBean.getStatus() == 1 && h5XiaohaoManageBean.getData() != null) {
                            games = h5XiaohaoManageBean.getData();
                            gameAdapter = new H5XiaohaoManageAdapter(R.layout.item_xiaohao_manage, games);
                            // Each successful load installs a fresh two-column vertical grid
                            // manager together with the new adapter.
                            layoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(gameAdapter);
                            // gameNames is rebuilt from scratch, so suggestions come only from the
                            // latest response.
                            gameNames = new HashSet<>();
                            for (H5XiaohaoManageBean.DataBean game : games) {
                                gameNames.add(AppUtils2.stripParenthetical(game.getGame_name()));
                            }
                            gameAdapter.setOnItemClickListener(itemClickListener);
                        }
                        LoadingDialog.dismissLoading(context);
                    } catch (Exception e) {
                        LoadingDialog.dismissLoading(context);
                        Logger.d("H5XiaohaoManageActivity", "handleMessage: " + e.getMessage());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Created before initSearch, which attaches it to recyclerView.
        layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        setContentLayout(R.layout.activity_xiaohao_manage);
        setTitleText("账号管理");
        setMoreVisible(false);
        // initSearch assigns recyclerView and the search fields that the response handler and the
        // filter use, so it runs before the first load.
        initSearch();
        loadAccounts();
    }

    void loadAccounts() {
        // The dialog stays up until responseHandler dismisses it.
        LoadingDialog.showLoadingWithMessage(context, "加载中");
        requestParams = new HashMap<>();
        requestParams.put("account", userInfo.account);
        Logger.info("H5XiaohaoManageActivity", "getHttp: " + requestParams);
        HttpUtil.getToHandler("http://games.example/app.php/game/getExtendAccountGgameH5", requestParams, responseHandler);
    }

    void initSearch() {
        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        //搜索框弹出结果列表
        suggestionPopup = new SpinnerWindow(context);
        suggestionAdapter = new DealItemAdapter(context, suggestions);
        suggestionPopup.setAdapter(suggestionAdapter);
        suggestionPopup.setItemListener(new ResultCodeListener() {
            @Override
            public void onResultCode(int tag) {
                // The popup reports the clicked row's index into suggestions; submit = true sends
                // the query through onQueryTextSubmit.
                searchView.setQuery(suggestions.get(tag), true);
            }
        });
        //搜索
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        if (searchView != null) {
            try {   //--拿到字节码
                Class<?> argClass = searchView.getClass();
                //--指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(searchView);
                //--设置背景
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit reloads from the server and drops focus, then still falls
                // through to filterGames, where an empty keyword is contained in every name.
                if (query == null || query.isEmpty()) {
                    loadAccounts();
                    searchView.clearFocus();
                }
                if (query != null) {
                    filterGames(query);
                    // No matching name: games is cleared in place, the grid is emptied through the
                    // adapter and a toast says nothing was found.
                    if (suggestions == null || suggestions.isEmpty()) {
                        games.clear();
                        gameAdapter.notifyDataSetChanged();
                        ToastUtil.showToast("未搜索到相关游戏");
                    }
                }
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText != null) {
                    // Every text change refilters, so suggestions follow each keystroke.
                    filterGames(newText);
                }
                // Clearing the text hides the popup, empties the suggestions and reloads the full
                // list.
                if (newText == null || newText.isEmpty()) {
                    searchView.clearFocus();
                    suggestions.clear();
                    suggestionPopup.dismiss();
                    loadAccounts();
                }
                return false;
            }
        });
    }

    /**
     * suggestions is cleared here, so it holds only the matches for the current keyword.
     */
    void filterGames(String keyword) {
        suggestions.clear();
        suggestionAdapter.notifyDataSetInvalidated();
        for (String s : gameNames) {
            // Case-sensitive substring match; the keyword "三" matches every name that contains
            // that character.
            if (s.contains(keyword)) {
                suggestions.add(s);
                suggestionAdapter.notifyDataSetInvalidated();
            }
            // On an exact match, the last game in games whose stripped name equals s is kept,
            // games is reduced in place to that entry, and a new adapter with the click listener
            // is installed.
            if (keyword.equals(s)) {
                H5XiaohaoManageBean.DataBean dataBean = new H5XiaohaoManageBean.DataBean();
                for (H5XiaohaoManageBean.DataBean game : games) {
                    if (s.equals(AppUtils2.stripParenthetical(game.getGame_name()))) {
                        dataBean = game;
                    }
                }
                games.clear();
                games.add(dataBean);
                gameAdapter = new H5XiaohaoManageAdapter(R.layout.item_xiaohao_manage, games);
                gameAdapter.setOnItemClickListener(itemClickListener);
                recyclerView.setAdapter(gameAdapter);
            }
        }
        // The popup is shown after each filter, even when suggestions is empty.
        showSuggestions();
    }

    private void showSuggestions() {
        suggestionPopup.setWidth(searchView.getWidth());
        // Fixed popup height of 600 px; the width follows the search box.
        suggestionPopup.setHeight(600);
        suggestionPopup.showAsDropDown(searchView);
    }

}
