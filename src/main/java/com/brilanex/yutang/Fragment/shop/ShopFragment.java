/*
 * Shows a points-shop product grid with pull-to-refresh and load-more paging, plus the signed-in
 * user's points balance. onCreateView binds the views, wires the grid and the SpringView listener,
 * and requests the first page. Replies arrive on main-thread Handlers that append into the shared
 * shopList and hand it to ShopAdapter. The page field tracks the last page asked for by load-more.
 * onResume refreshes the points label each time the fragment is shown, and both header buttons
 * send signed-out users to the login screen first.
 */
package com.brilanex.yutang.Fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.ShopBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.DHPTBActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.MyDHJLActivity;
import com.brilanex.yutang.activity.four.ShopDetActivity;
import com.brilanex.yutang.adapter.ShopAdapter;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends Fragment
{
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.duihuanptb)
    TextView duihuanptb;
    @BindView(R.id.dhjl)
    RelativeLayout dhjl;
    @BindView(R.id.data)
    GridView data;
    @BindView(R.id.springview)
    SpringView springview;
    private ShopAdapter adapter;
    /**
     * 1-based page counter: loadNextPage increments it before sending, and moreShopHandler
     * decrements it when the reply's what is not 1, so a failed load-more asks for the same page
     * again next time.
     */
    public int page = 1;
    /**
     * Handles the user-info reply posted by HttpCom; what == 1 is the success path, and a null
     * parse result shows the dashes placeholder instead of leaving an old balance on screen.
     */
    Handler userInfoHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1)
            {
                UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                if (userInfo!=null)
                {
                    jifen.setText(userInfo.jifen);
                }
                else
                    jifen.setText("----");
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, because every @BindView field is null
        // until then.
        View inflate = inflater.inflate(R.layout.fragment_shop, null);
        ButterKnife.bind(this, inflate);
        AppUtils2.setStatusBarHeight(getActivity(),tou1);

        data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's own list so that position indexes the same data the grid
                // displays; the id travels to ShopDetActivity as a string extra.
                ArrayList<ShopBean> shops = adapter.getShops();
                Intent intent = new Intent();
                intent.putExtra("id",shops.get(position).id+"");
                intent.setClass(getActivity(), ShopDetActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // initList has to come before loadPage, because the reply handler calls adapter.setShops
        // and springview.onFinishFreshAndLoad.
        initList();
        loadPage(1);
        return inflate;
    }

    @OnClick({R.id.duihuanptb, R.id.dhjl})
    public void onClick(View view)
    {
        // Login state is read at click time, so a user who signs in and comes back gets through
        // without the fragment being recreated.
        UserInfo userInfo = AppUtils2.getUserInfo();
        switch (view.getId())
        {
            case R.id.duihuanptb:
                if (userInfo==null)
                {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                }
                else
                    startActivity(new Intent(getActivity(), DHPTBActivity.class));
                break;
            case R.id.dhjl:   //兑换记录
                if (userInfo==null)
                {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                }
                else
                    startActivity(new Intent(getActivity(), MyDHJLActivity.class));
                break;
        }
    }

    /**
     * Items gathered across pages: loadPage clears it, both list handlers append to it, and the
     * whole list is passed to the adapter each time.
     */
    ArrayList<ShopBean>  shopList = new ArrayList<>();
    private void initList() {
        adapter = new ShopAdapter(getActivity());
        data.setAdapter(adapter);
        springview.setType(SpringView.Type.FOLLOW);//设置contentview的跟随效果
        springview.setListener(springListener);
        springview.setHeader(new SpringHeaderView(getActivity()));
        springview.setFooter(new DefaultFooterView(getActivity()));
    }

    /**
     * Pull-down restarts from the first page; pull-up fetches the next one.
     */
    SpringView.OnFreshListener springListener = new SpringView.OnFreshListener()
    {
        @Override
        public void onRefresh() {
            loadPage(1);
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };
    /**
     * Resets page and empties shopList before posting, so a refresh replaces the grid rather than
     * extending it; the request carries pi, e.g. loadPage(1) followed by two load-mores sends p=1,
     * then p=2 and p=3.
     */
    private void loadPage(int pi) {
        page = 1;
        shopList.clear();
        Map<String , String> params = new HashMap<>();
        params.put("p",pi+"");
        HttpCom.POST(shopListHandler,"http://api.example/app.php/PointShop/get_lists",params,false);
    }
    Handler shopListHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the header or footer animation on every reply, whether or not it succeeded.
            springview.onFinishFreshAndLoad();
            if (msg.what == 1)
            {
                List<ShopBean> shope = HttpUtils.DNSShopList(msg.obj.toString());
                if (shope!=null)
                {
                    shopList.addAll(shope);
                    adapter.setShops(shopList);
                }
                else
                    adapter.setShops(shopList);
            }
        }
    };

    private void loadNextPage() {
        page++;
        Map<String , String> params = new HashMap<>();
        params.put("p",page+"");
        HttpCom.POST(moreShopHandler,"http://api.example/app.php/PointShop/get_lists",params,false);
    }

    Handler moreShopHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            springview.onFinishFreshAndLoad();
            if (msg.what == 1)
            {
                List<ShopBean> shope = HttpUtils.DNSShopList(msg.obj.toString());
                if (shope!=null)
                {
                    shopList.addAll(shope);
                    adapter.setShops(shopList);
                }
                else
                {
                    // A null parse on load-more is treated as the end of the data: a toast is
                    // shown and page keeps its incremented value.
                    ToastUtil.showToast("已经到底了~");
                }
            }
            else
            {
                page--;
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the balance reflects points spent in the
        // exchange screens; with no stored user the request is skipped.
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo!=null)
        {
            HashMap<String, String> params = new HashMap<>();
            params.put("token",userInfo.token);
            HttpCom.POST(userInfoHandler, "https://api.example/app.php/user/get_user_info",params,false);
        }
        else
            jifen.setText("----");
    }
}
