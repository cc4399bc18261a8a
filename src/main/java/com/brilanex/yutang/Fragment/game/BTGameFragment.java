/*
 * Shows one paged list of games for the category held in the shared CategoryState.categoryId, and
 * reloads whenever that id differs from the one last loaded. onResume and setUserVisibleHint run
 * the same check; on a change, either one reloads page 1 and installs the refresh header, footer
 * and listener. loadGames and loadMoreGames post the request. The answer arrives on listHandler,
 * which replaces gameList, or on loadMoreHandler, which appends to it. Both handlers share
 * pageIndex and give gameList to the adapter, and tapping a row opens a detail screen chosen by
 * the row's tag.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.CategoryState;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.OwnedGameAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.mc.developmentkit.views.SpringView;
import com.weldatra.paysdk.common.Logger;
import com.weldatra.paysdk.common.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTGameFragment extends BaseFragment{
    //上下两种手势
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.content)
    LinearLayout content;
    //适配器
    private OwnedGameAdapter gameAdapter;
    //游戏列表数据
    private List<AppInfo> gameList = new ArrayList<>();
    //页码
    private int pageIndex = 1;
    /**
     * Starts at -999, so the first resume or visibility hint loads data for any category id other
     * than -999; after that a reload happens only when CategoryState.categoryId changes.
     */
    private int lastCategory=-999;
    //listview中item的点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //跳转到游戏详情页，并传递游戏id
            //判断是h5游戏还是客户端游戏
            if ("".equals(gameList.get(position).tag))//客户端游戏
            {
                //跳转到游戏详情页面
                Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
                intent.putExtra("id", "" + gameList.get(position).id);
                intent.putExtra("category", gameList.get(position).category);
                startActivity(intent);
                AppUtils2.enterFromRight(getActivity());
            } else //h5游戏
            {
                //跳转到h5游戏详情页面
                Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
                intent.putExtra("id", "" + gameList.get(position).id);
                intent.putExtra("tag", gameList.get(position).tag);
                intent.putExtra("category", gameList.get(position).category);
                startActivity(intent);
                AppUtils2.enterFromRight(getActivity());
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bt_game, null);
        ButterKnife.bind(this, view);
        initAdapter();// 初始化适配器

        Logger.d("BTGameFragment", "进入此fragment");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //3.初始化上下拉刷新控件
        //获取保存的状态码
        if (lastCategory != CategoryState.categoryId) {
            lastCategory=CategoryState.categoryId;
            //数据加载
            loadGames(String.valueOf(CategoryState.categoryId));
            //刷新控件初始化头和尾
            springView.setHeader(new SpringHeaderView(getActivity()));
            springView.setFooter(new DefaultFooterView(getActivity()));
            //为刷新控件设置监听
            springView.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    //下拉刷新
                    loadGames(String.valueOf(CategoryState.categoryId));
                }

                @Override
                public void onLoadMore() {
                    //上拉加载
                    loadMoreGames(String.valueOf(CategoryState.categoryId));
                }
            });
        }
    }

    /**
     * 功能：初始化适配器
     *
     * @return 无
     */
    private void initAdapter() {
        gameAdapter = new OwnedGameAdapter(getActivity(), 1);
        listView.setAdapter(gameAdapter);
        listView.setOnItemClickListener(itemClickListener);
        //强制解决与scrollview的冲突，即scrollview中有listView时listView只有一行的问题
        AppUtils2.setListViewHeight(listView);
    }

    /**
     * 功能：加载数据
     *
     * @return 无
     */
    private void loadGames(String classOfgame) {
        //点击此应用首次进入，
        pageIndex = 1;
        //未列出的分类按原值请求
        String ab=classOfgame;
        // Some categories are requested together with related ids as one comma-separated type
        // value. For example, id 15 is sent as "15,20" and id 23 as "23,24,12,17", while an id not
        // listed, such as 3, is sent unchanged. This mapping must match the one in loadMoreGames,
        // or later pages would come from a different set.
        switch (classOfgame) {
            case "7": {
                ab = "7,16,18";
                break;
            }
            case "15": {
                ab = "15,20";
                break;
            }
            case "23": {
                ab = "23,24,12,17";
                break;
            }
            case "9": {
                ab = "9,21";
                break;
            }
            case "10": {
                ab = "10,14";
                break;
            }
        }
        Map<String, String> parms = new HashMap<>();
        String gameTypes = "" + ab;
        parms.put("type",gameTypes);
        parms.put("version", "1");
        parms.put("p", "" + pageIndex);
        // The answer goes to listHandler, which replaces the whole list rather than appending to
        // it.
        HttpCom.POST(
                listHandler,
                "http://yutang.8090.com/app.php/Game/new_get_game_lists_by_type",
                parms,
                false
        );

    }


    /**
     * 功能：加载更多数据
     *
     * @return 无
     */
    private void loadMoreGames(String classOfgame) {
        // The page number goes up before the request is sent. loadMoreHandler sets it back when the
        // request does not succeed, but an empty load still moves on to the next page.
        pageIndex += 1;
        //未列出的分类按原值请求
        String ab=classOfgame;
        // Same category mapping as in loadGames. Here the answer goes to loadMoreHandler, and
        // pageIndex has already moved on, e.g. from 1 to 2 after a refresh.
        switch (classOfgame) {
            case "7": {
                ab = "7,16,18";
                break;
            }
            case "15": {
                ab = "15,20";
                break;
            }
            case "23": {
                ab = "23,24,12,17";
                break;
            }
            case "9": {
                ab = "9,21";
                break;
            }
            case "10": {
                ab = "10,14";
                break;
            }
        }
        Map<String, String> parms = new HashMap<>();
        String gameTypes = "" + ab;
        parms.put("type",gameTypes);
        parms.put("version", "1");
        parms.put("p", "" + pageIndex);
        HttpCom.POST(
                loadMoreHandler,
                "http://yutang.8090.com/app.php/Game/new_get_game_lists_by_type",
                parms,
                false
        );

    }


    /**
     * 功能：实现页面的懒加载
     *
     * @param isVisibleToUser 当前页面是否可见
     * @return 无
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // springView is null until onCreateView has bound the views, and this hint can arrive
        // before that; in that case loading is left to onResume. A hidden page (false) does
        // nothing.
        if (isVisibleToUser && springView != null) {
            // Whichever of this method and onResume first sees a new category updates
            // lastCategory, so the other one skips and the page is fetched once.
            if (lastCategory != CategoryState.categoryId) {
                lastCategory=CategoryState.categoryId;
                //数据加载
                loadGames(String.valueOf(CategoryState.categoryId));
                //刷新控件初始化头和尾
                springView.setHeader(new SpringHeaderView(getActivity()));
                springView.setFooter(new DefaultFooterView(getActivity()));
                //为刷新控件设置监听
                springView.setListener(new SpringView.OnFreshListener() {
                    @Override
                    public void onRefresh() {
                        //下拉刷新
                        loadGames(String.valueOf(CategoryState.categoryId));
                    }

                    @Override
                    public void onLoadMore() {
                        //上拉加载
                        loadMoreGames(String.valueOf(CategoryState.categoryId));
                    }
                });
            }
        }
    }

    //获取游戏列表的Handler
    Handler listHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Stops the refresh header and footer before the result is examined, so they stop
            // whether the call succeeded or not.
            springView.onFinishFreshAndLoad();
            switch (msg.what) {

                case 1:     //"获取成功！"
                    // Parses the response text into AppInfo rows; a null result and an empty
                    // result take the same branch below.
                    List<AppInfo> dnsList = HttpUtils.DNSGameType(msg.obj.toString());
                    if (dnsList != null && dnsList.size() != 0) {
                        // The old rows are dropped and replaced by page 1 of the current category.
                        // The ListView height is then recomputed from its children, so every row
                        // shows inside the enclosing scrolling layout.
                        gameList.clear();
                        gameList.addAll(dnsList);
                        gameAdapter.setGames(gameList);
                        gameAdapter.notifyDataSetChanged();
                        //修正ListView的高度
                        CommonUtils.setListViewHeightByChildren(listView);
                    }
                    else {
                        // With no rows the list is still cleared, so items from a previous
                        // category do not stay on screen under the toast.
                        ToastUtil.showMessage(getContext(), "暂时还没有数据");
                        gameList.clear();
                        gameAdapter.setGames(gameList);
                        gameAdapter.notifyDataSetChanged();
                        //修正ListView的高度
                        CommonUtils.setListViewHeightByChildren(listView);
                    }
                    break;
                // what 2 leaves the list as it was; any value other than 1 and 2 returns at once.
                case 2:
                    break;
                default:
                    return;
            }
            Logger.d("BTGameFragment", "handleMessage: 网络错误");
        }
    };

    //获取更多游戏列表的Handler
    Handler loadMoreHandler = new Handler() {
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:     //"获取成功！"
                    List<AppInfo> dnsList = HttpUtils.DNSGameType(msg.obj.toString());
                    // A non-empty page is appended after the rows already shown, e.g. page 2's
                    // rows go below page 1's.
                    if (dnsList != null && dnsList.size() != 0) {
                        gameList.addAll(dnsList);
                        gameAdapter.setGames(gameList);
                        gameAdapter.notifyDataSetChanged();
                        //修正ListView的高度
                        CommonUtils.setListViewHeightByChildren(listView);
                    } else {
                        ToastUtil.showMessage(getContext(), "已经到底了");
                    }
                    break;
                default:
                    // Any result other than 1 means the next pull asks for the same page again.
                    // For example, a failed request for page 3 leaves pageIndex at 2, and the next
                    // pull raises it back to 3.
                    pageIndex -= 1;
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseView(content);//释放资源
    }
}
