/*
 * Lists recent completed trades in a pull-to-refresh list and opens a trade's detail screen on
 * tap. Each refresh, including the automatic one started in initViews, runs loadDealList, which
 * empties dealList and requests the sell listing. dealHandler appends the returned items to that
 * same list and installs a new adapter over it. Because the adapter and the click listener both
 * read dealList, a tapped row's position indexes the item that row shows.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.bean.DealBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DealAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealDynamicActivity extends BaseFragmentActivity{
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.listview)
    ListView listView;
    /**
     * Looked up by hand with findViewById rather than bound, so it is set only once initViews has
     * run.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Shared by the adapter, the handler and the click listener as the single source of rows.
     */
    private List<DealBean.DataBean> dealList=new ArrayList<>();
    private DealBean dealBean=new DealBean();
    private DealAdapter dealAdapter;

    @Override
    public void initViews() {

        setContentView(R.layout.activity_dealdynamic);
        ButterKnife.bind(this);
        title.setText("成交动态");
        back.setVisibility(View.VISIBLE);
        AppUtils2.setStatusBarHeight(this, tou1);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                loadDealList();
            }
        });
        // autoRefresh fires the refresh listener, so the first load takes the same path as a
        // manual pull.
        refreshLayout.autoRefresh();
    }

    private void loadDealList() {

        // Clearing and notifying before the request removes the old rows at once and keeps the
        // reply from being appended to them.
        dealList.clear();
        if(dealAdapter != null){
            dealAdapter.notifyDataSetChanged();
        }
        Map<String,String> map=new HashMap<>();
        // Sends tag 2 with empty game_name and price values.
        map.put("tag","2");
        map.put("game_name","");
        map.put("price","");
        HttpUtil.getToHandler("http://app.example/app.php/transaction/sell",map,dealHandler);
    }

    Handler dealHandler=new HandlerHolder.ActivityHandler(this){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                try {
                    Gson gson=new Gson();
                    dealBean=gson.fromJson(msg.obj.toString(),DealBean.class);
                    // Items are added only for status 1; otherwise the list stays empty and an
                    // empty adapter is installed.
                    if(dealBean.getStatus() == 1){
                        for(DealBean.DataBean dataBean:dealBean.getData()){
                            dealList.add(dataBean);
                        }
                    }
                    // A new adapter is built for each reply, over the same list object.
                    dealAdapter=new DealAdapter(DealDynamicActivity.this,dealList);
                    dealAdapter.notifyDataSetChanged();
                    listView.setAdapter(dealAdapter);
                    listView.setOnItemClickListener(itemClickListener);
                }catch (Exception e){
                    // Parse failures and null data are logged, and control then falls through to
                    // stop the refresh spinner.
                    Logger.d("DealDynamicActivity","handleMessage:Exception:"+e.toString());
                }
                refreshLayout.finishRefresh();
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent=new Intent(DealDynamicActivity.this, SellItemActivity.class);
            // Passes the trade id and game name under the keys dealId and gameName to
            // SellItemActivity.
            intent.putExtra("dealId",dealList.get(position).getId());
            intent.putExtra("gameName",dealList.get(position).getGame_name());
            startActivity(intent);
        }
    };

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
