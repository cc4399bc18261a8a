/*
 * Shows a vertical list of three fixed introduction cards for the invite campaign. Each card has a
 * left and a right picture. Tapping either picture opens a full-width dialog that previews it, and
 * tapping the preview closes it. The card data is built locally in createIntroItems, and the list
 * holds no network or shared state.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brilanex.Tools.SpaceItemDecoration;
import com.brilanex.bean.campagin.CampIntroduceBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.CampIntroduceAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment {

    View rootView;
    RecyclerView recyclerView;
    CampIntroduceAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_campagin_1, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void initViews(View view){
        recyclerView = view.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The gap between cards is read as a pixel size from a dimension resource and applied by
        // SpaceItemDecoration.
        int pixelDefault = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        SpaceItemDecoration decoration = new SpaceItemDecoration(pixelDefault);
        recyclerView.addItemDecoration(decoration);
        // Each card uses the dialog_campagin layout, and the list is built once here.
        adapter = new CampIntroduceAdapter(R.layout.dialog_campagin, createIntroItems());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Read from the adapter at tap time, so position indexes the list currently shown.
                List<CampIntroduceBean> data = adapter.getData();
                final Dialog dialog = new Dialog(getContext(), R.style.FullActivity);
                dialog.setContentView(R.layout.dialog_image_preview);
                ImageView image = dialog.findViewById(R.id.image);
                dialog.setCanceledOnTouchOutside(true);
                // The window attributes are changed after setContentView, so the dialog spans the
                // screen width whatever the style gives.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width =WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
                // Only left and right are registered below, so a tap loads one of the two
                // pictures.
                switch (view.getId()){
                    case R.id.left:
                        // The bean holds a mipmap resource id, which Glide loads straight into the
                        // preview.
                        Glide.with(getContext()).load(data.get(position).getLeft_img()).into(image);
                        break;
                    case R.id.right:
                        Glide.with(getContext()).load(data.get(position).getRight_img()).into(image);
                        break;
                }
                dialog.show();
                // The listener is set after show(). Tapping the image, or outside it, closes the
                // dialog.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // The child click listener fires only for ids registered here. Without this line, taps on
        // the pictures do nothing.
        adapter.addChildClickViewIds(R.id.left, R.id.right);
        recyclerView.setAdapter(adapter);

        Logger.debug("FirstFragment", "findView: ");
    }

    /**
     * Builds the three cards in display order. Each card sets title, content, tips and two mipmap
     * ids, and a fresh bean is made for each.
     */
    private List<CampIntroduceBean> createIntroItems() {
        List<CampIntroduceBean> beans = new ArrayList<>();
        CampIntroduceBean introduceBean = new CampIntroduceBean();
        introduceBean.setTitle("邀请新玩家得代金券（无上限）");
        introduceBean.setContent("每邀请一位新玩家您可获得10元无门槛代金券，示例手游APP第四个菜单【我的】点击进入【VIP会员】-->【免费领券】里找到活动代金券，点击领取。");
        introduceBean.setTips("注：邀请的玩家必须是新玩家。");
        introduceBean.setLeft_img(R.mipmap.route5);
        introduceBean.setRight_img(R.mipmap.route6);
        beans.add(introduceBean);

        introduceBean = new CampIntroduceBean();
        introduceBean.setTitle("新玩家充值得积分");
        introduceBean.setContent("新玩家累计充值金额≥100rmb，您可获得10积分，示例手游APP首页点击红包/底部钱币-->【我的团队】里找到【玩家列表】，可查看每位邀请玩家的信息。");
        introduceBean.setTips("注：每位新玩家仅一次机会。");
        introduceBean.setLeft_img(R.mipmap.route7);
        introduceBean.setRight_img(R.mipmap.route9);
        beans.add(introduceBean);

        introduceBean = new CampIntroduceBean();
        introduceBean.setTitle("随时提现到微信");
        introduceBean.setContent("凭积分截图，找客服手动发放红包。");
        // A single space stands in for a card that has no tip.
        introduceBean.setTips(" ");
        introduceBean.setLeft_img(R.mipmap.route1);
        introduceBean.setRight_img(R.mipmap.route11);
        beans.add(introduceBean);

        return beans;
    }
}
