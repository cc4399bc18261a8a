/*
 * Loads one page of this week's hot games, taking the page number from the fragment's arguments,
 * and lists them. A tap opens either the regular or the H5 detail screen, depending on the row's
 * tag. onCreateView wires the adapter to gameList before the request is sent, so the handler only
 * has to refill that list and notify the adapter. No refresh or further paging happens after this
 * single request.
 */
package com.brilanex.yutang.Fragment.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.OwnedGameAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.utils.CommonUtils;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotThisWeekGameFragment extends BaseFragment {

    private ListView listView;
    private OwnedGameAdapter adapter;
    private View rootView;
    /**
     * The same instance is given to the adapter, so refilling it in place is what updates the
     * rows.
     */
    private ArrayList<AppInfo> gameList = new ArrayList<>();
    /**
     * Holds the last parsed reply; it stays set after the handler has copied it into gameList.
     */
    private ArrayList<AppInfo> result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot_this_week_game, container, false);
        listView = (ListView) rootView.findViewById(R.id.listview_hot_this_week_game);
        Logger.d("HotThisWeekGameFragment", "Fragment中的List：" + gameList);
        adapter = new OwnedGameAdapter(getActivity(), 3);
        adapter.setGames(gameList);
        // Arguments with a "p" string must be set before the view is created; without a bundle,
        // getArguments() returns null and this call throws.
        loadData(getArguments().getString("p"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        return rootView;
    }

    private void loadData(String page) {
        Map<String, String> loadParam = new HashMap<>();
        loadParam.put("sdk_version", "1");
        loadParam.put("p", page);
        HttpCom.POST(responseHandler, "http://api.example/app.php/Game/get_hot_this_week_game", loadParam, false);
    }

    Handler responseHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Parsing is wrapped so a malformed reply is logged instead of crashing the
                    // handler; a null or empty result leaves the current rows unchanged.
                    try {
                        result = HttpUtils.DNSHotThisWeekGameList(msg.obj.toString());
                        if (result != null && result.size() != 0) {
                            gameList.clear();
                            gameList.addAll(result);
                            Logger.d("HotThisWeekGameFragment", "list的长度：" + gameList.size() + " ;list的值：" + String.valueOf(gameList));
                            adapter.notifyDataSetChanged();
                            CommonUtils.setListViewHeightByChildren(listView);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.d("数据获取失败", e.toString());
                    }

                    break;
            }
        }
    };

    /**
     * An empty tag picks GameDescribeActivity. Any other tag picks the H5 screen and also passes
     * the tag, and a null tag counts as other because "".equals(null) is false.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 没有tag的为普通游戏，否则为H5游戏
            if("".equals(gameList.get(position).tag)){
                Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
                intent.putExtra("id", "" + gameList.get(position).id);
                intent.putExtra("category", gameList.get(position).category);
                startActivity(intent);
            }else{
                Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
                intent.putExtra("id", "" + gameList.get(position).id);
                intent.putExtra("tag", gameList.get(position).tag);
                intent.putExtra("category", gameList.get(position).category);
                startActivity(intent);
            }
            // The slide-in transition is applied after either branch starts its activity.
            AppUtils2.enterFromRight(getActivity());
        }
    };
}
