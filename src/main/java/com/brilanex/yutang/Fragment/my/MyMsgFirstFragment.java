/*
 * Shows a list of messages parsed from a JSON string passed in the fragment arguments under
 * "bean". Tapping a message asks the server to mark it read and may open a game detail screen.
 * onCreateView reads the argument and then calls setupRecyclerView, which parses it with Gson and
 * builds the adapter only when the reply status is 1. The click listener is attached only once an
 * adapter exists. Replies to the read request go to readHandler, which only logs them.
 */
package com.brilanex.yutang.Fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.bean.VipSysBean.MyMessageBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.MyMessageAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMsgFirstFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private MyMessageAdapter adapter;
    /**
     * Raw JSON from the "bean" argument. It must be set before setupRecyclerView runs, because
     * that method parses it.
     */
    private String json;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView  = inflater.inflate(R.layout.fragment_my_msg_content, null);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // If the fragment is not added, json stays null. Gson then returns null for it, and
        // reading the status throws inside setupRecyclerView's try block, so no adapter is built.
        if (this.isAdded()) {
            json = getArguments().getString("bean");
            Logger.debug("MyMsgFirstFragment","onCreateView:json "+json);
        }
        setupRecyclerView();
        return rootView;
    }

    /**
     * Replaced with the adapter's data on each tap. Nothing else fills it.
     */
    private List<MyMessageBean.DataBean.MessageBean> messages = new ArrayList<>();
    /**
     * Receives the replies to the read request sent from the item click. A what of 1 logs the
     * reply body, and any other what is ignored, so a read request has no visible effect on the
     * list.
     */
    Handler readHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    try {
                        String readObj = msg.obj.toString();
                        Logger.debug("MyMsgFirstFragment","handleMessage:readHandler "+readObj);
                    } catch (Exception e) {
                        Logger.error("MyMsgFirstFragment", "handleMessage:Exception "+e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Builds a vertical list with divider lines, then fills it from json. A parse exception, or a
     * status other than 1, leaves adapter null: the list stays empty and the early return skips
     * the click listener.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        try {
            Gson gsonStr = new Gson();
            MyMessageBean listAppoint = gsonStr.fromJson(json, MyMessageBean.class);
            // Only status 1 builds an adapter from data.message. Any other status shows nothing
            // and logs nothing.
            if (listAppoint.getStatus()==1){
                List<MyMessageBean.DataBean.MessageBean> message = listAppoint.getData().getMessage();
                adapter = new MyMessageAdapter( message);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            Logger.error("MyMsgFirstFragment", "handleMessage:Exception "+e.getMessage());
        }
        // nothing to click on when the message list could not be shown
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The list is read from the adapter at click time, so position always indexes the
                // data the adapter is currently showing.
                messages = (List<MyMessageBean.DataBean.MessageBean>) adapter.getData();
                String id = messages.get(position).getId();
                String plat = messages.get(position).getPlat();
                String gamdId = messages.get(position).getJump_game_id();
                String tag = messages.get(position).getTag();
                String category = messages.get(position).getCategory();
                Map<String, String> params = new HashMap<String, String>();
                params.put("id",id);
                params.put("token",AppUtils2.getUserInfo().token);
                // The read request is sent on every tap, carrying the message id and the current
                // user token, whether or not a game screen opens afterwards.
                HttpUtil.postToHandler("https://portal.example/app.php/message/set_app_read", params, readHandler);

                Logger.debug("MyMsgFirstFragment","onSimpleItemClick:id "+id);
                Logger.debug("MyMsgFirstFragment","onSimpleItemClick:gamdId "+gamdId);
               // A jump game id of "0" means the tap only marks the message read and opens
               // nothing.
               if (!gamdId.equals("0")){
                   // A plat of "h5" opens H5GameDescribeActivity with the id, tag and category.
                   // Any other plat value opens GameDescribeActivity with only the id and
                   // category.
                   switch (plat){
                       case "h5":
                           Logger.debug("MyMsgFirstFragment","onSimpleItemClick:plath5 "+plat);
                           Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
                           intent.putExtra("id", gamdId);
                           intent.putExtra("tag", tag);
                           intent.putExtra("category",category);
                           startActivity(intent);
                           break;
                       default:
                           Logger.debug("MyMsgFirstFragment","onSimpleItemClick:plat "+plat);
                           Intent intent1 = new Intent(getActivity(), GameDescribeActivity.class);
                           intent1.putExtra("id", gamdId);
                           intent1.putExtra("category",category);
                           startActivity(intent1);
                           break;
                   }
               }
            }
        });
    }
}
