/*
 * Shows a paged list of games fetched from the server, with pull-to-refresh and load-more on a
 * SpringView. loadFirstPage resets page to 1, and its reply replaces the contents of the shared
 * dataList and sets a fresh adapter. loadMore advances page, and its reply appends to the same
 * list. Both reply handlers stop the refresh animation first. The first page is requested from
 * onCreateView, onResume and every onHiddenChanged, so a single showing can send several
 * first-page requests.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.NosingleGameAdapter;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.mc.developmentkit.views.SpringView;

import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomOneFragment extends Fragment {
    @BindView(R.id.list_view)
    ListView listView;
    View rootView;
    SpringView springView;
    /**
     * Shared with the adapter by reference, so both handlers mutate it directly and then notify
     * the adapter.
     */
    List<HashMap<String, String>> dataList = new ArrayList<>();
    @BindView(R.id.tv_no_data)
    LinearLayout tv_no_data;

    /**
     * Last page requested: it is 1 after loadFirstPage, is raised before each load-more request,
     * and is lowered again only when that request fails.
     */
    int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // A view from an earlier onCreateView is detached from its old parent before a new one is
        // inflated in its place.
        if(rootView!=null)
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent!=null)
            {
                parent.removeView(rootView);
            }
        }
        rootView = inflater.inflate(R.layout.fragment_one, container, false);
        ButterKnife.bind(this,rootView);

        springView = (SpringView) rootView.findViewById(R.id.springview);

        springView.setHeader(new SpringHeaderView(getActivity()));
        springView.setFooter(new DefaultFooterView(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        loadFirstPage();

        return rootView;
    }

    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        // Incremented before the request so the reply is for the new page; for example, with page
        // 2 this asks for p=3, and a failed reply sets page back to 2.
        page++;
        // Only load-more sends version=1; the first-page request leaves it out.
        map.put("version","1");
        map.put("p",""+page);
        OkHttp.httpPost(loadMoreHandler, "http://api.example/app.php/Game/nosingle_game", map);
    }

    private void loadFirstPage()
    {
        page = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("p", "" + page);
        OkHttp.httpPost(firstPageHandler, "http://api.example/app.php/Game/nosingle_game", params);
    }

    Handler firstPageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Called first so the spinner stops whatever the outcome, including a failed request
            // or bad JSON.
            springView.onFinishFreshAndLoad();
            super.handleMessage(msg);

            if (msg.what == 1)
            {
                try {

                    // Cleared before parsing so the first page replaces earlier rows instead of
                    // extending them.
                    dataList.clear();
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // Any status other than 1 is treated as no data: the list is hidden and the
                    // empty view is shown.
                    if (jsonObject.getInt("status") == 1)
                    {
                        springView.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                        JSONArray array = jsonObject.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject o = array.getJSONObject(i);
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("reach_number", o.optString("reach_number"));//已有人领取
                            item.put("nosingle_money", o.optString("nosingle_money"));//总充值
                            item.put("game_name", o.optString("game_name"));//游戏名称
                            item.put("path", o.optString("path"));//图片
                            item.put("id", o.optString("id"));//游戏id

                            dataList.add((HashMap<String, String>) item);
                        }


                        // A new adapter over the same dataList is set on every first-page reply.
                        NosingleGameAdapter nosingleGameAdapter = new NosingleGameAdapter(getActivity(), dataList);
                        listView.setAdapter(nosingleGameAdapter);
                        nosingleGameAdapter.notifyDataSetChanged();

                    } else
                    {
                        springView.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }

        }
    };


    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            super.handleMessage(msg);

            if (msg.what == 1)
            {
                try {

                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    if (jsonObject.getInt("status") == 1)
                    {
                        JSONArray array = jsonObject.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject o = array.getJSONObject(i);
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("reach_number", o.optString("reach_number"));//已有人领取
                            item.put("nosingle_money", o.optString("nosingle_money"));//总充值
                            item.put("game_name", o.optString("game_name"));//游戏名称
                            item.put("path", o.optString("path"));//图片
                            item.put("id", o.optString("id"));//游戏id

                            dataList.add((HashMap<String, String>) item);
                        }


                        // Reuses the adapter already on the list when there is one, and otherwise
                        // builds one, for example when load-more answers before any first page
                        // did.
                        if (listView.getAdapter() instanceof NosingleGameAdapter)
                        {
                            ((NosingleGameAdapter) listView.getAdapter()).notifyDataSetChanged();
                        } else
                        {
                            NosingleGameAdapter nosingleGameAdapter = new NosingleGameAdapter(getActivity(), dataList);
                            listView.setAdapter(nosingleGameAdapter);
                            nosingleGameAdapter.notifyDataSetChanged();
                        }

                    } else
                    {
                        // A non-1 status keeps page at its raised value, so if page is 3 here, the
                        // next load-more asks for p=4.
                        ToastUtil.showToast("没有更多了");
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }

            } else
            {
                // Any non-success what rolls page back, so the same page is requested again next
                // time.
                page--;
            }
        }
    };

    /**
     * Reloads on both hide and show, since hidden is not checked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFirstPage();
    }
}
