/*
 * Lists the user's games and their extra accounts in a two-column grid and lets the user search
 * them. loadData shows a loading dialog and requests the list for the current account; the handler
 * parses the reply, sets a new adapter and rebuilds gameNames. Typing filters gameNames into
 * suggestions shown in a popup, an exact name narrows data to that one game, and clearing the box
 * reloads everything. Tapping a game opens XiaohaoInfoActivity with its accounts. data, adapter,
 * gameNames and suggestions are shared between the reply handler and the search callbacks.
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
import com.brilanex.bean.XiaohaoManageBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DealItemAdapter;
import com.brilanex.yutang.adapter.XiaohaoManageAdapter;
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

public class XiaohaoManageActivity extends BaseCommonActivity {
    /**
     * Built from stripped names, and as a set, so games whose stripped names are equal give only
     * one suggestion.
     */
    private Set<String> gameNames = new HashSet<>();
    /**
     * Backing list of suggestAdapter, refilled in place by filterGames, so the adapter and the
     * popup listener always see the same list object.
     */
    private List<String> suggestions = new ArrayList<>();
    private DealItemAdapter suggestAdapter;
    private SpinnerWindow popup;
    private LinearLayoutManager layoutManager;

    SearchView searchView;
    RecyclerView recyclerView;

    Map<String, String> params;
    Context context;
    /**
     * Entries from the last good reply; filterGames and onQueryTextSubmit change this list in
     * place, and the current adapter displays it.
     */
    List<XiaohaoManageBean.DataBean> data;
    XiaohaoManageAdapter adapter;
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Packs the tapped game's accounts into a map keyed by their order, each value
            // "account,addtime"; two accounts a and b give {0: "a,<time of a>", 1: "b,<time of
            // b>"}, sent as a Serializable HashMap.
            List<XiaohaoManageBean.DataBean.SmallAccountBean> xiaohaoBeenList  = data.get(position).getSmall_account();
            Map<Integer, String> accounts = new HashMap<>();

            int i =0;
            for (XiaohaoManageBean.DataBean.SmallAccountBean xiaohaoBeen : xiaohaoBeenList){
               accounts.put(i,xiaohaoBeen.getAccount()+","+xiaohaoBeen.getAddtime());
               i++;
            }

            Intent intent = new Intent(context, XiaohaoInfoActivity.class);
            intent.putExtra("plat", "android");
            intent.putExtra("gameId",data.get(position).getGame_id());
            intent.putExtra("gameName",data.get(position).getGame_name());
            intent.putExtra("accounts", (Serializable) accounts);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentLayout(R.layout.activity_xiaohao_manage);
        layoutManager = new GridLayoutManager(context,2,RecyclerView.VERTICAL,false);

        setTitleText("账号管理");
        setMoreVisible(false);

        // initView runs before loadData so that recyclerView and the search widgets exist when the
        // reply is handled.
        initView();
        loadData();
    }

    void loadData(){
        // Each call shows the dialog and requests the list for the logged-in account; the reply
        // comes back through handler.
        LoadingDialog.showLoadingWithMessage(context,"加载中");
        params = new HashMap<>();
        params.put("account", AppUtils2.getUserInfo().account);
        HttpUtil.getToHandler("http://api.example/app.php/game/getExtendAccountGgame", params, handler);
    }

    Handler handler = new HandlerHolder.ActivityHandler(XiaohaoManageActivity.this){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, and only there is the dialog dismissed. A status other
            // than 1, null data or a parse error leaves data, adapter and gameNames as they were.
            if (msg.what==1){
                try {
                    XiaohaoManageBean jsonBean = new Gson().fromJson(msg.obj.toString(), XiaohaoManageBean.class);
                    if (jsonBean.getStatus() == 1 && jsonBean.getData() != null) {
                        data = jsonBean.getData();

                        // A fresh manager and adapter are set on every reply, which replaces any
                        // narrowed adapter that filterGames set.
                        layoutManager = new GridLayoutManager(context,2, RecyclerView.VERTICAL,false);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter = new XiaohaoManageAdapter(R.layout.item_xiaohao_manage,data);
                        recyclerView.setAdapter(adapter);

                        // Rebuilt from scratch so that names from an earlier reply don't linger.
                        gameNames = new HashSet<>();
                        for (XiaohaoManageBean.DataBean dataBean : data){
                            gameNames.add(AppUtils2.stripParenthetical(dataBean.getGame_name()));
                        }
                        adapter.setOnItemClickListener(itemClickListener);
                    }
                }catch (Exception e){
                    Logger.d("XiaohaoManageActivity","handleMessage: "+e.getMessage());
                }
                LoadingDialog.dismissLoading(context);
            }
        }
    };

    void initView(){
        searchView = (SearchView) findViewById(R.id.searchView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        // The popup and suggestAdapter share suggestions, so filterGames only has to refill the
        // list and notify.
        popup = new SpinnerWindow(context);
        suggestAdapter = new DealItemAdapter(context, suggestions);
        popup.setAdapter(suggestAdapter);
        popup.setItemListener(new ResultCodeListener() {
            @Override
            public void onResultCode(int code) {
                // code is used as an index into suggestions; setQuery with true also submits, so
                // picking a suggestion runs onQueryTextSubmit with that name.
                searchView.setQuery(suggestions.get(code),true);
            }
        });

        // If the private mSearchPlate field can't be read, the exception is printed and the plate
        // keeps its default background.
        if (searchView != null) {
            try {      //--拿到字节码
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
                // An empty submit reloads the full list; filterGames still runs on the empty
                // string, which every name contains.
                if (query==null || query.isEmpty()){
                    loadData();
                    searchView.clearFocus();
                }
                if (query != null) {
                    filterGames(query);
                    // With no suggestions, data is emptied in place and the user is told that
                    // nothing matched.
                    if(suggestions == null || suggestions.isEmpty()){
                        if (data != null) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        ToastUtil.showToast("未搜索到相关游戏");
                    }
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change refilters; when the box is emptied, the suggestions are then
                // cleared, the popup is hidden and the list reloads.
                if (newText != null) {
                    filterGames(newText);
                }

                if (newText==null || newText.isEmpty()){
                    searchView.clearFocus();
                    suggestions.clear();
                    popup.dismiss();
                    loadData();
                }

                return false;
            }
        });
    }

    /**
     * Refills suggestions with every name containing query. On an exact name match, it shrinks data to
     * that one game. If no entry in data matches, data is left as it is.
     */
    void filterGames(String query) {
        // Invalidated at once, so the popup never shows the previous query's names.
        suggestions.clear();
        suggestAdapter.notifyDataSetInvalidated();
        for (String gameName:gameNames){
            if (gameName.contains(query)){
                suggestions.add(gameName);
                suggestAdapter.notifyDataSetInvalidated();
            }
            // For gameNames {"Alpha", "Alpha II"} and the query "Alpha", both become suggestions,
            // but only "Alpha" matches exactly, so data shrinks to its entry.
            if (query.equals(gameName)){
               XiaohaoManageBean.DataBean dataBean =  null;
                // If several entries share the stripped name, the last one in data is kept.
                for (XiaohaoManageBean.DataBean data1 : data){
                    if (gameName.equals(AppUtils2.stripParenthetical(data1.getGame_name()))){
                        dataBean = data1;
                    }
                }
                if (dataBean == null) continue;
                data.clear();
                data.add(dataBean);
                // A new adapter is built on the narrowed list, so the click listener must be
                // attached again.
                adapter = new XiaohaoManageAdapter(R.layout.item_xiaohao_manage,data);
                adapter.setOnItemClickListener(itemClickListener);
                recyclerView.setAdapter(adapter);
            }
        }
        // The popup is shown after every filter, including when suggestions ended up empty.
        showPopup();
    }

    private void showPopup() {
        // The popup matches the search box width and has a fixed height of 600.
        popup.setWidth(searchView.getWidth());
        popup.setHeight(600);
        popup.showAsDropDown(searchView);
    }

}
