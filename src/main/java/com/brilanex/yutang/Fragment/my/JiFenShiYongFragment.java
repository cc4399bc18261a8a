/*
 * Shows a paged list of records fetched with type "2" from Point/get_user_data, parsed by DNSJfSy,
 * with pull-to-refresh and load-more through a SpringView. Refresh resets page to 1 and replaces
 * jiFenList, while load-more increments page and appends. loadNextPage reuses the token that
 * loadFirstPage read, so the first load must run before any load-more, which initViews ensures. On
 * load-more, both an empty result and a network failure step page back.
 */
package com.brilanex.yutang.Fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.JiFenBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.JiFenSYAdapter;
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
 * 积分使用
 */
public class JiFenShiYongFragment extends Fragment {

    /**
     * Receives the whole accumulated list after each successful load.
     */
    private JiFenSYAdapter adapter;
    @BindView(R.id.jf_listview)
    ListView jfListview;

    private UserInfo userInfo;
    /**
     * 1-based page number; loadNextPage advances it before sending.
     */
    private int page =1;
    @BindView(R.id.jf_springview)
    SpringView jfSpringview;

    /**
     * Records accumulated across pages, passed whole to the adapter each time.
     */
    List<JiFenBean> jiFenList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as JiFenHuoquFragment, so both use the same list and SpringView
        // IDs.
        View view = inflater.inflate(R.layout.fragment_jifen_huoqu, null);

        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        adapter = new JiFenSYAdapter(getActivity());
        jfListview.setAdapter(adapter);
        jfSpringview.setType(SpringView.Type.FOLLOW);
        jfSpringview.setListener(refreshListener);
        jfSpringview.setHeader(new SpringHeaderView(getActivity()));
        jfSpringview.setFooter(new DefaultFooterView(getActivity()));

        // Loads the first page as soon as the views exist.
        loadFirstPage();
    }

    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            loadFirstPage();
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    //刷新
    private void loadFirstPage() {
        page = 1;
        // User info is read again on each refresh, so a changed token is picked up there;
        // load-more reuses this copy.
        userInfo = AppUtils2.getUserInfo();
        Map<String,String> param = new HashMap<>();
        param.put("p",""+page);
        param.put("token", userInfo.token);
        param.put("type","2"); //type=1 获取   type=2 使用

        HttpCom.POST(refreshHandler, "https://api.example/app.php/Point/get_user_data",param,false);
    }

    //加载更多
    private void loadNextPage() {
        // After a refresh page is 1, so the first load-more asks for p=2.
        page++;
        Map<String,String> param = new HashMap<>();
        param.put("p",""+page);
        param.put("token", userInfo.token);
        param.put("type","2"); //type=1 获取   type=2 使用

        HttpCom.POST(loadMoreHandler, "https://api.example/app.php/Point/get_user_data",param,false);
    }

    Handler loadMoreHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Stops the SpringView's refresh and load animation whatever the outcome.
            jfSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<JiFenBean> jfshList = HttpUtils.DNSJfSy(msg.obj.toString());

                    if (jfshList != null){
                        jiFenList.addAll(jfshList);
                        adapter.setInfos(jiFenList);
                    } else{
                        // Undoing the increment keeps page on the last page that had data, so the
                        // next load-more asks for the same next page again; e.g. a null result for
                        // p=3 leaves page at 2.
                        page--;
                        ToastUtil.showToast("已经到底了");
                    }

                    break;
                case 2:
                    // Steps back so a retry asks for the same page again.
                    page--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            jfSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<JiFenBean> jfshList = HttpUtils.DNSJfSy(msg.obj.toString());

                    if (jfshList != null){
                        jiFenList.clear();
                        jiFenList.addAll(jfshList);
                        adapter.setInfos(jiFenList);
                    } else {
                        // A null result hides the SpringView together with the list inside it; no
                        // code in this class makes it visible again.
                        jfSpringview.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


}
