/*
 * Shows a paged list of server entries requested with status "2", with pull-to-refresh and
 * load-more. A refresh resets pageIndex to 1 and replaces appList through listHandler. Load-more
 * raises pageIndex first and appends through loadMoreHandler, which undoes the rise if the request
 * fails. appList is the single list handed to the adapter, so both handlers change it in place.
 * The adapter is registered in onResume and unregistered in onPause.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.StartJjkfAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.brilanex.Tools.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StartServerJJFragment extends Fragment {

  @BindView(R.id.kaifuList)
  ListView kaifuList;

  @BindView(R.id.springview)
  SpringView springview;

  @BindView(R.id.error_text)
  TextView errorText;

  @BindView(R.id.error_layout)
  RelativeLayout errorLayout;

  /**
   * Page number sent as "p": reset to 1 by every refresh and raised before every load-more
   * request.
   */
  private int pageIndex = 1;

  private StartJjkfAdapter adapter;
  /**
   * Shared by both handlers; the adapter receives this same instance each time.
   */
  ArrayList<AppInfo> appList = new ArrayList<AppInfo>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_startserver_jijiang, null);
    ButterKnife.bind(this, view);
    initView();
    // The first page is requested as soon as the view exists, before onResume runs.
    requestList();
    return view;
  }
  private void initView() {

    springview.setType(SpringView.Type.FOLLOW);
    springview.setListener(new RefreshListener());
    springview.setHeader(new DefaultHeader(getActivity()));
    springview.setFooter(new DefaultFooter(getActivity()));
    adapter = new StartJjkfAdapter(getActivity());
    kaifuList.setAdapter(adapter);
  }

  Handler listHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Called first so the header or footer stops spinning whatever the result.
      springview.onFinishFreshAndLoad();//停止刷新
      switch (msg.what){
        case 1:
          ArrayList<AppInfo> kaifuInfoList = HttpUtils.DNSJiJiang(msg.obj.toString());
          // A null parse result swaps the list for the empty message; a non-null list, even an
          // empty one, replaces the contents.
          if(kaifuInfoList!=null){
            springview.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            appList.clear();
            appList.addAll(kaifuInfoList);
            adapter.setAppInfos(appList);
          }else{
            springview.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText("暂无即将开服信息");
          }

          break;
        case 2:
          springview.setVisibility(View.GONE);
          errorLayout.setVisibility(View.VISIBLE);
          errorText.setText("网络异常");
          break;
      }
    }
  };

  Handler loadMoreHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      springview.onFinishFreshAndLoad();//停止刷新
      switch (msg.what){
        case 1:
          ArrayList<AppInfo> applist = HttpUtils.DNSJiJiang(msg.obj.toString());
          // A null or empty page shows the reached-bottom toast only if items are already listed;
          // pageIndex stays raised, so after an empty page 3 the next load asks for page 4.
          if(applist!=null && applist.size()>0){
            appList.addAll(applist);
            adapter.setAppInfos(appList);
          }else {
            if (appList.size()>0){
              ToastUtil.showToast("已经到底了");
            }
          }

          break;
        case 2:
          // Undoes the rise from onLoadmore so a retry asks for the same page: at page 2, loading
          // 3 fails, pageIndex returns to 2, and the next load asks for 3 again.
          pageIndex -= 1;
          break;
      }
    }
  };
  private void requestList() {
    pageIndex = 1;
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("status", "2");
    map.put("p", pageIndex + "");
    map.put("version", "1");
    HttpCom.POST(listHandler, "http://api.example/app.php/Server/get_lists", map, false);
  }
  @Override
  public void onResume() {
    super.onResume();
    // adapter is null until onCreateView runs; register and unregister are called in matching
    // pairs across resume and pause.
    if (adapter != null){
      adapter.register();
      adapter.refreshHolders();
    }

  }
  @Override
  public void onPause() {
    super.onPause();
    if (adapter !=null)adapter.unregister();
  }
  class RefreshListener implements SpringView.OnFreshListener{
    @Override
    public void onRefresh() {
      requestList();
    }
    @Override
    public void onLoadmore() {
      pageIndex += 1;
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("status", "2");
      map.put("p", pageIndex + "");
      map.put("version", "1");
      HttpCom.POST(loadMoreHandler, "http://api.example/app.php/Server/get_lists", map, false);
    }
  }

}
