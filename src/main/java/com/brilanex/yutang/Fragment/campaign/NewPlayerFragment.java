/*
 * Lists three fixed steps for new players as cards, each with a left and a right picture. Tapping
 * a picture opens a full-width preview dialog that closes on tap. The class extends Fragment
 * directly, unlike the other campaign fragments that extend BaseFragment. The list layout, spacing
 * and preview flow match FirstFragment, and only the layout and card data differ.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brilanex.Tools.SpaceItemDecoration;
import com.brilanex.bean.campagin.CampIntroduceBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.CampIntroduceAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewPlayerFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    CampIntroduceAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_campagin_new_player, null);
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
        // Spacing comes from the recycler_spcae dimension, converted to pixels for
        // SpaceItemDecoration.
        int pixelFor15 = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        SpaceItemDecoration decoration = new SpaceItemDecoration(pixelFor15);
        recyclerView.addItemDecoration(decoration);
        adapter = new CampIntroduceAdapter(R.layout.dialog_campagin, createIntroItems());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The list is taken from the adapter passed to the callback, so position matches
                // the shown items.
                List<CampIntroduceBean> data = adapter.getData();
                final Dialog dialog = new Dialog(getContext(), R.style.FullActivity);
                dialog.setContentView(R.layout.dialog_image_preview);
                ImageView image = dialog.findViewById(R.id.image);
                dialog.setCanceledOnTouchOutside(true);
                // The width is forced to MATCH_PARENT on the window after the content is set,
                // making the preview span the screen.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
                // Because only left and right are registered, each tap resolves to one of these
                // cases.
                switch (view.getId()){
                    case R.id.left:
                        // getLeft_img returns a mipmap resource id, which Glide decodes into the
                        // preview ImageView.
                        Glide.with(getContext()).load(data.get(position).getLeft_img()).into(image);
                        break;
                    case R.id.right:
                        Glide.with(getContext()).load(data.get(position).getRight_img()).into(image);
                        break;
                }
                dialog.show();
                // Tapping the previewed image closes the dialog, and setCanceledOnTouchOutside
                // also closes it on outside taps.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // These ids make the picture views deliver taps to the child listener. Without it, no
        // preview opens.
        adapter.addChildClickViewIds(R.id.left, R.id.right);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Returns three cards in display order. Each card gets a blank tip and its own pair of mipmap
     * ids.
     */
    private List<CampIntroduceBean> createIntroItems() {
        List<CampIntroduceBean> beans = new ArrayList<>();
        CampIntroduceBean introduceBean = new CampIntroduceBean();
        introduceBean.setTitle("添加客服送首充");
        introduceBean.setContent("添加平台客服QQ/微信的任意一个，送游戏首充（6元平台币，客服手动发放），示例手游APP第四个菜单【我的】-->【推荐服务】，找到【我的客服】-->【人工客服】，点击进入。");
        introduceBean.setTips(" ");
        introduceBean.setLeft_img(R.mipmap.route1);
        introduceBean.setRight_img(R.mipmap.route2);
        beans.add(introduceBean);

        introduceBean = new CampIntroduceBean();
        introduceBean.setTitle("绑定手机号");
        introduceBean.setContent("示例手游APP第四个菜单【我的】点击顶部编辑资料，点击【换绑手机】绑定手机号，（已用手机号注册的玩家则不需要再绑定）。");
        introduceBean.setTips(" ");
        introduceBean.setLeft_img(R.mipmap.route3);
        introduceBean.setRight_img(R.mipmap.route4);
        beans.add(introduceBean);

        introduceBean = new CampIntroduceBean();
        introduceBean.setTitle("免费领代金券");
        introduceBean.setContent("新玩家可免费领取一张30元代金券+一张100元代金券，示例手游APP第四个菜单【我的】-->【VIP会员】，在免费领券里找到新人代金券，点击领取。");
        introduceBean.setTips(" ");
        introduceBean.setLeft_img(R.mipmap.route5);
        introduceBean.setRight_img(R.mipmap.route6);
        beans.add(introduceBean);

        return beans;
    }

}
