/*
 * Shows a per-account paged list from the server, with pull-to-refresh and load-more on a
 * SpringView. A first-page load replaces the contents of dataList, and a load-more appends to it.
 * When a user is stored, its account is sent with every request; without one, only the page number
 * goes out. First-page loads start from onCreateView, onResume, each refresh, and
 * setUserVisibleHint when the fragment becomes visible. The adapter is kept in a field so
 * load-more replies can reuse it.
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

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.NosingleListAdapter;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.mc.developmentkit.views.SpringView;
import com.weldatra.paysdk.common.Logger;

import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomTwoFragment extends Fragment{
   @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_no_data)
    LinearLayout tv_no_data;
    View rootView;
    SpringView springView;
    int page;
    List<HashMap<String,String>> dataList=new ArrayList<>();
    /**
     * Set by every first-page reply and reused by load-more replies while it is still the list's
     * adapter; both places construct it with a third argument of 1.
     */
    NosingleListAdapter adapter;
    /**
     * viewCreated and uiVisible are only logged and reset; the load in setUserVisibleHint does not
     * depend on viewCreated.
     */
    private boolean viewCreated;
    private boolean uiVisible;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView!=null){
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if(parent!=null){
                parent.removeView(rootView);
            }
        }
        rootView = inflater.inflate(R.layout.fragment_two, container, false);
        ButterKnife.bind(this,rootView);
        springView = rootView.findViewById(R.id.springview);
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
        viewCreated = true;
        loadFirstPage();
        return rootView;
    }

    private void loadMore() {
        HashMap<String ,String > params=new HashMap<>();
        // Raised before the request, and a reply with a non-success what sets it back; for
        // example, if page 4 is requested and fails, page returns to 3.
        page++;
        params.put("p",""+page);
        // Without a stored user the account key is left out rather than sent empty.
        UserInfo userInfo = AppUtils2.getUserInfo();
        if(userInfo!=null){
            params.put("account",userInfo.account);
        }
        OkHttp.httpPost(loadMoreHandler,"http://api.example/app.php/Game/get_my_nosingle_game",params);

    }

    private void loadFirstPage() {
        Logger.d("BottomTwoFragment", "initPost: init");
        page = 1;
        Map<String,String> params = new HashMap<>();
        params.put("p",""+page);
        UserInfo userInfo = AppUtils2.getUserInfo();
        if(userInfo!=null){
            params.put("account",userInfo.account);
        }
        OkHttp.httpPost(firstPageHandler,"http://api.example/app.php/Game/get_my_nosingle_game",params);


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // uiVisible is set to true just before it is tested, so becoming visible always loads the
        // first page and then clears both flags.
        if(isVisibleToUser){
            uiVisible = true;
            Logger.d("BottomTwoFragment", "isViewCreated: "+viewCreated+"|isUIVisible:"+uiVisible);
            if(uiVisible){
                loadFirstPage();
                viewCreated = false;
                uiVisible = false;
            }
        }else {
            // Becoming hidden only clears the flag; no request is sent.
            uiVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the call in onCreateView, a first showing sends at least two first-page
        // requests.
        loadFirstPage();
    }

    Handler firstPageHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Stops the refresh or load animation before anything else, so it ends even on failure
            // or bad JSON.
            springView.onFinishFreshAndLoad();
            super.handleMessage(msg);
            if(msg.what==1){
                try{
                    dataList.clear();
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // A non-1 status hides the list and shows the empty view; dataList has already
                    // been cleared above.
                    if(jsonObject.getInt("status")==1){
                        springView.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                        JSONArray data = jsonObject.getJSONArray("data");
                        for(int x=0;x<data.length();x++){
                            JSONObject item = data.getJSONObject(x);
                            Map<String,String> map=new HashMap<>();
                            map.put("reach_number",item.optString("reach_number"));//已有人领取
                            map.put("nosingle_money",item.optString("nosingle_money"));//总充值
                            // Rows here carry number and invitation_code in addition to the five
                            // keys BottomOneFragment stores.
                            map.put("number",item.optString("number"));
                            map.put("game_name",item.optString("game_name"));//游戏名称
                            map.put("path",item.optString("path"));//图片
                            map.put("invitation_code",item.optString("invitation_code"));//邀请码
                            map.put("id",item.optString("id"));//游戏id
                            dataList.add((HashMap<String, String>) map);
                        }
                        adapter = new NosingleListAdapter(getActivity(), dataList,1);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else{
                        springView.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);

                    }



                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        }
    };
    Handler loadMoreHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            super.handleMessage(msg);
            if(msg.what==1){
                try{

                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // A non-1 status adds nothing and shows no message, and page keeps its raised
                    // value.
                    if(jsonObject.getInt("status")==1){
                        JSONArray data = jsonObject.getJSONArray("data");
                        for(int i=0;i<data.length();i++){
                            JSONObject item = data.getJSONObject(i);
                            Map<String,String> map=new HashMap<>();
                            map.put("reach_number",item.optString("reach_number"));//已有人领取
                            map.put("nosingle_money",item.optString("nosingle_money"));//总充值
                            map.put("game_name",item.optString("game_name"));//游戏名称
                            map.put("number",item.optString("number"));
                            map.put("invitation_code",item.optString("invitation_code"));//邀请码
                            map.put("path",item.optString("path"));//图片
                            map.put("id",item.optString("id"));//游戏id
                            dataList.add((HashMap<String, String>) map);
                        }
                        // A new adapter is built when none exists yet or when the list currently
                        // shows a different one; otherwise the existing adapter is just notified.
                        if(adapter==null || listView.getAdapter()!=adapter){
                            adapter = new NosingleListAdapter(getActivity(), dataList,1);
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }else{
                // Only a failed request rolls page back, so the same page is requested again next
                // time.
                page--;
            }
        }
    };
}
