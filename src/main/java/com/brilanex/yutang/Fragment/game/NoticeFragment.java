/*
 * Shows the notice articles for one game in a list. When the view is created it binds the list,
 * reads the game id from the fragment arguments, attaches an adapter over the shared activities
 * list and posts a request for page 1. The reply comes back through articleHandler, which parses
 * it, appends the items to activities and refreshes the adapter. A tap on a row opens a detail
 * screen with that row's url.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.MyViewPager;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.ActivityBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.adapter.NoticeAdapter;
import com.mc.developmentkit.utils.CommonUtils;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//官方公告
public class NoticeFragment extends Fragment{
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that, so initList must run after
     * the bind.
     */
    @BindView(R.id.listview)
    ListView listView;
    /**
     * Reset to 1 on every load and sent as the p parameter; nothing in this class advances it.
     */
    private int page = 1;
    private NoticeAdapter adapter;
    /**
     * Backing list for both the adapter and the click listener; a row at position i is read as
     * activities.get(i).
     */
    private List<ActivityBean> activities = new ArrayList<>();
    private String gameId;
    private MyViewPager viewPager;
    public NoticeFragment(){

    }

    /**
     * When a pager is given, onCreateView registers the inflated view with it; the no-argument
     * constructor leaves viewPager null and skips that step.
     */
    public NoticeFragment(MyViewPager viewPager ){
        this.viewPager = viewPager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice,null);
        ButterKnife.bind(this,view);
        if (viewPager != null) {
            viewPager.putPageView(view,1);
        }
        // Requires arguments holding an id entry set before the view is created; getArguments()
        // returns null otherwise and this line throws.
        gameId = getArguments().getString("id");
        // initList comes before loadArticles so the adapter exists before any reply reaches
        // articleHandler.
        initList();
        loadArticles();

        return view;
    }

    private void initList() {
        adapter = new NoticeAdapter(getActivity(),activities);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        CommonUtils.setListViewHeightByChildren(listView);

    }

    //加载数据
    private void loadArticles(){
        page = 1;
        Map<String,String> maps = new HashMap<>();
        maps.put("p",""+page);
        maps.put("category","3");
        maps.put("game_id",gameId);
        HttpCom.POST(articleHandler,"http://api.example/app.php/Article/get_article_lists",maps,false);
    }

    Handler articleHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<ActivityBean> list = HttpUtils.DNSActivity(msg.obj.toString());
                    Logger.d("NoticeFragment", "list长度=" + (list == null ? "null" : String.valueOf(list.size())));
                    // A null result and an empty list both lead to the same toast and leave
                    // activities untouched.
                    if (list == null){
                        ToastUtil.showToast("该游戏暂无活动");
                    }else if(list.size()==0){
                        ToastUtil.showToast("该游戏暂无活动");
                    }else {

                        // Appends rather than replaces, so items from an earlier reply stay in the
                        // list.
                        activities.addAll(list);

                        adapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightByChildren(listView);
                    }

                    break;
                case 2:
                    break;
            }
        };
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent();
            intent.putExtra("tag",activities.get(i).url);
            intent.setClass(getActivity(), InformationActivityDet.class);
            startActivity(intent);
        }
    };
}
