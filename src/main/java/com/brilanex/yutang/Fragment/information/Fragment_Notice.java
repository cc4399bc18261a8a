/*
 * Shows a paged list of InformationBean items from the article endpoint with category 2, inside a
 * SpringView where pulling down reloads page 1 and pulling up asks for the next page. Requests go
 * through HttpCom.POST and their results come back as messages to refreshHandler or
 * loadMoreHandler. Those handlers parse the body with HttpUtils.DNSInformation and change
 * informationList, which the adapter shows and clicks read by position. pageIndex is state shared
 * between the request methods and the handlers. setUserVisibleHint triggers the first load, and
 * the views bound in onCreateView must exist before any handler message comes in.
 */
package com.brilanex.yutang.Fragment.information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.InformationBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.adapter.InformationAdapter2;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;

import http.HttpCom;
import http.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class Fragment_Notice extends Fragment {

    @BindView(R.id.information_listview)
    ListView informationListview;
    @BindView(R.id.information_springview)
    SpringView informationSpringview;

    /**
     * Takes the SpringView's place when a refresh fails or parses to nothing; the refresh handler
     * always switches both views' visibility together.
     */
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.error_text)
    TextView errorText;

    private InformationAdapter2 adapter;
    /**
     * Page of the last request, starting at 1: reset by refreshData, raised by loadMore before
     * sending, and lowered by loadMoreHandler when no page came back.
     */
    private int pageIndex = 1;
    /**
     * Shared by reference with the adapter through setInformations and indexed by click position,
     * so rows and indexes line up.
     */
    private List<InformationBean> informationList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_notice, container, false);
        ButterKnife.bind(this, view);
        informationListview.setOnItemClickListener(itemClickListener);
        initViews();
        // dbManager is static: the first view creation of this class fetches it and later
        // instances reuse the same handle.
        if (dbManager == null) {
            dbManager = DbHelper.getDb();
        }
        return view;
    }

    private void initViews() {
        adapter = new InformationAdapter2(getActivity());
        informationListview.setAdapter(adapter);
        informationSpringview.setType(SpringView.Type.FOLLOW);
        informationSpringview.setListener(springListener);
        informationSpringview.setHeader(new SpringHeaderView(getActivity()));
        informationSpringview.setFooter(new DefaultFooterView(getActivity()));
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent();
            // The url goes under "tag2" and the bean under "info" as a Serializable, so the bean
            // type must implement Serializable or the cast throws.
            intent.putExtra("tag2", informationList.get(i).url);
            intent.setClass(getActivity(), InformationActivityDet.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", (Serializable) informationList.get(i));
            intent.putExtras(bundle);
            startActivity(intent);
            try {
                InformationBean bean = informationList.get(i);
                // The flag is changed before saving, so a failed saveOrUpdate still leaves the row
                // marked as viewed in memory.
                bean.color = true; // 记录为已浏览
                dbManager.saveOrUpdate(bean);
            } catch (DbException e) {
                e.printStackTrace();
            }
            // Redraws the rows so the viewed mark appears at once.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 下拉刷新，上滑加载
     */
    SpringView.OnFreshListener springListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadMore();
        }
    };

    /**
     * 加载下一页
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Done before any branch, so the footer animation ends whether or not a page arrived.
            informationSpringview.finishRefreshAndLoad();// 停止刷新
            switch (msg.what) {
                case 1:
                    List<InformationBean> temp = HttpUtils.DNSInformation(msg.obj.toString());
                    if (temp != null) {
                        // New items go after those already loaded.
                        informationList.addAll(temp);
                        adapter.setInformations(informationList);
                    } else {
                        // Undoes loadMore's increment. Example: pageIndex 1, pull-up sends p=2,
                        // the parser returns null, pageIndex drops back to 1 and the next pull-up
                        // asks for page 2 again.
                        pageIndex--;
                        ToastUtil.showToast("已加载全部资讯");
                    }
                    break;
                case 2:
                    // A failed request is rolled back the same way so its page is retried.
                    pageIndex--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * 刷新，失败或没有数据时显示错误页面
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends both refresh and load animations before the result is examined.
            informationSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    // Null means nothing to show and brings up the empty-state text; a non-null
                    // empty list goes through the success branch and leaves an empty list view
                    // visible.
                    List<InformationBean> temp = HttpUtils.DNSInformation(msg.obj.toString());
                    if (temp != null) {
                        errorLayout.setVisibility(View.GONE);
                        informationSpringview.setVisibility(View.VISIBLE);
                        // Clearing first makes a refresh replace the list rather than extend it.
                        informationList.clear();
                        informationList.addAll(temp);
                        adapter.setInformations(informationList);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        informationSpringview.setVisibility(View.GONE);
                        errorText.setText("暂无公告");
                    }
                    break;
                case 2:
                    // On failure the previous items stay in memory, hidden behind the
                    // network-error text.
                    errorLayout.setVisibility(View.VISIBLE);
                    informationSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    /**
     * Per instance; after the first visible hint it stays false, so reloading afterwards happens
     * only through pull-down refresh.
     */
    private boolean firstLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint loads data. firstLoad is cleared at once, and the task runs
        // 100 ms later on the Timer's thread.
        if (isVisibleToUser && firstLoad) {
            firstLoad = false;
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    refreshData();
                    // Cancelling from inside the task lets this run complete and then ends the
                    // Timer's thread.
                    timer.cancel();
                }
            }, 100);
        }
    }

    /**
     * 加载数据
     */
    private void refreshData() {
        // A refresh always asks for page 1, dropping whatever page load-more had reached.
        pageIndex = 1;
        Map<String, String> params = new HashMap<>();
        params.put("p", pageIndex + "");
        params.put("category", "2");
        // The answer is delivered to refreshHandler, where the list and views are updated.
        HttpCom.POST(refreshHandler, "http://app-server.example/app.php/Article/get_activity_article", params, false);
    }

    private void loadMore() {
        // Incremented before the request is built; loadMoreHandler lowers it again on failure or
        // an empty page.
        pageIndex++;
        Map<String, String> params = new HashMap<>();
        params.put("p", pageIndex + "");
        params.put("category", "2");
        HttpCom.POST(loadMoreHandler, "http://app-server.example/app.php/Article/get_activity_article", params,false);
    }

    private static DbManager dbManager;

}
