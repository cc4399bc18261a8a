/*
 * Shows the list of invitation records fetched from the server, where each row offers two reward
 * requests for the invited user. initView sets up the RecyclerView and calls loadInviteList, which
 * attaches an adapter and sends a signed GET whose reply inviteListHandler parses and appends. A
 * child click shows a loading dialog and sends a ten-point or threshold-coupon request keyed by
 * the row's be_user_id. The matching handler, on status 1, empties the list and calls
 * loadInviteList again. Every new adapter is built on the same inviteList field, which the
 * handlers mutate before calling notifyDataSetChanged.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.SpaceItemDecoration;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.YutangBean;
import com.brilanex.bean.campagin.InviteListBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.CampaginInvitationAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecondFragment extends BaseFragment {

    private CampaginInvitationAdapter adapter;
    /**
     * Is emptied by both reward handlers before a reload, because inviteListHandler only appends
     * and would otherwise duplicate rows.
     */
    private List<InviteListBean.DataBean> inviteList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView emptyView;

    private View rootView;
    /**
     * Set on each child click but read only for logging in this class.
     */
    private int clickedPosition;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_campagin_2, null);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        int space = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        recyclerView.setLayoutManager(layoutManager);
        // Must come after recyclerView is found and configured, because loadInviteList attaches
        // its adapter to it.
        loadInviteList();
        emptyView = rootView.findViewById(R.id.none);
    }

    void loadInviteList() {
        // A new adapter is built on every call, so the child-click listener and the two clickable
        // ids are registered again each time.
        adapter = new CampaginInvitationAdapter(R.layout.item_campagin_invitation, inviteList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(childClickListener);
        adapter.addChildClickViewIds(R.id.not_yet_voucher, R.id.not_yet);
        // The list request has no parameters of its own before signing.
        HashMap<String, String> datas = new HashMap<>();
        java.util.Map data = AppUtils2.buildSignedRequest(datas);
        // The reply arrives later on inviteListHandler; nothing is added to inviteList here.
        HttpUtil.getToHandler("https://api.example/app.php/ActivityPoint/getInviteList", data, inviteListHandler);
    }

    private OnItemChildClickListener childClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Logger.debug("SecondFragment", "onItemChildClick: ");
            LoadingDialog.showLoadingWithMessage(getContext(), "加载中");
            clickedPosition = position;
            Logger.debug("SecondFragment", "onItemChildClick: " + clickedPosition);
            String beUserId = inviteList.get(position).getBe_user_id();

            // not_yet asks for ten points and not_yet_voucher for a threshold coupon, both for the
            // same be_user_id.
            switch (view.getId()) {
                //未赠送到十节点的
                case R.id.not_yet:
                    requestTenPoint(beUserId);
                    break;
                //未赠送满减代金券的
                case R.id.not_yet_voucher:
                    requestThresholdCoupon(beUserId);
                    break;
            }
        }
    };

    //满减卷的请求
    Handler voucherHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.debug("SecondFragment", "voucherHandler: " + msg.obj.toString());
            switch (msg.what) {
                case 1: {
                    // With excludeFieldsWithoutExposeAnnotation, only YutangBean fields marked
                    // @Expose are filled.
                    GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
                    Gson gson = gsonBuilder.create();
                    YutangBean returnBean = gson.fromJson(msg.obj.toString(), YutangBean.class);
                    Logger.debug("SecondFragment", "voucherHandler: " + returnBean.getStatus());
                    // On status 1 the list is emptied and the adapter refreshed before the
                    // refetch, so old rows vanish at once. For any other status the rows stay as
                    // they were.
                    if (returnBean.getStatus() == 1) {
                        inviteList.clear();
                        adapter.notifyDataSetChanged();
                        loadInviteList();
                    }
                    // Runs whatever the status.
                    LoadingDialog.dismissLoading(getContext());
                }
            }
        }
    };

    //十节点请求
    Handler tenPointHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
                    Gson gson = gsonBuilder.create();
                    YutangBean returnBean = gson.fromJson(msg.obj.toString(), YutangBean.class);
                    // On success a fresh adapter is attached to the emptied list before
                    // loadInviteList, which builds and attaches another one.
                    if (returnBean.getStatus() == 1) {
                        inviteList.clear();
                        adapter = new CampaginInvitationAdapter(R.layout.item_campagin_invitation, inviteList);
                        recyclerView.setAdapter(adapter);
                        loadInviteList();
                    }
                    // The server's return_code is shown on every what-1 reply, success or not.
                    ToastUtil.showToast(returnBean.getReturn_code().toString());
                    LoadingDialog.dismissLoading(getContext());
                }
            }
        }
    };

    Handler inviteListHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Parse errors, and errors in either branch, are logged and swallowed, so the
                    // dismiss below still runs.
                    try {
                        GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
                        Gson gson = gsonBuilder.create();
                        InviteListBean returnBean = gson.fromJson(msg.obj.toString(), InviteListBean.class);
                        // Any status other than 1 hides the list and shows emptyView. The success
                        // branch never sets these back.
                        if (returnBean.getStatus() != 1) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            // Parses the same JSON again with a default Gson, which ignores
                            // @Expose, so data items are filled even where fields lack the
                            // annotation.
                            InviteListBean inviteListBean = new Gson().fromJson(msg.obj.toString(), InviteListBean.class);
                            List<InviteListBean.DataBean> response = inviteListBean.getData();
                            inviteList.addAll(response);
                            adapter.notifyDataSetChanged();
                        }
                    }catch (Exception e){
                        Logger.exception("SecondFragment", "handleMessage: ", e);
                    }
                    // Also runs after the first load, when this fragment showed no dialog.
                    LoadingDialog.dismissLoading(getContext());
                }
            }
        }
    };


    /**
     * Sends the clicked row's be_user_id in a signed GET. The reply goes to tenPointHandler.
     */
    void requestTenPoint(String userID) {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("be_user_id", userID);
        java.util.Map data = AppUtils2.buildSignedRequest(datas);
        HttpUtil.getToHandler("https://api.example/app.php/ActivityPoint/getTenPoint", data, tenPointHandler);
    }

    /**
     * Same request shape as requestTenPoint, but the reply goes to voucherHandler.
     */
    private void requestThresholdCoupon(String userID) {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("be_user_id", userID);
        java.util.Map data = AppUtils2.buildSignedRequest(datas);
        HttpUtil.getToHandler("https://api.example/app.php/djj/getThresholdCoupon", data, voucherHandler);
    }
}
