/*
 * Shows the comments of one game, whose id comes from the fragment arguments under "id".
 * onCreateView binds the list and, when a pager was given, registers the view with it as page 0.
 * It then sets up the adapter over the comments list and requests page 1. commentHandler refills
 * that list, and setListViewHeight stretches the ListView so that every row fits.
 */
package com.brilanex.yutang.Fragment.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.MyViewPager;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DiscussAdapter;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：游戏详情-评论
 */
public class DiscussFragment extends Fragment {
    @BindView(R.id.listview)
    ListView listView;
    //评论数据
    private List<PinglunBean> comments;
    //适配器
    private DiscussAdapter commentAdapter;
    //页码
    private int pageIndex = 1;
    //游戏id
    private String gameId;

    private MyViewPager pager;

    public DiscussFragment() {
        // comments is created once, and commentHandler refills it in place rather than assigning a
        // new list.
        this.comments = new ArrayList<>();
    }

    /**
     * onCreateView hands the root view to pager as page 0; a fragment made without one keeps its
     * view to itself.
     */
    public DiscussFragment(MyViewPager pager) {
        this.comments = new ArrayList<>();
        this.pager = pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discuss, null);
        ButterKnife.bind(this, view);
        if (pager != null) {
            pager.putPageView(view, 0);
        }
        //获取游戏id
        Bundle bundle = getArguments();
        // Arguments must be set before the view is created; without a bundle this line throws.
        gameId = bundle.getString("id");
        //初始化适配器
        initAdapter();
        //加载数据
        loadComments();
        return view;
    }

    /**
     * 功能：初始化适配器
     *
     * @return 无
     */
    private void initAdapter() {
        // The adapter is built over comments; later updates only clear and refill that list and
        // then notify, without giving the adapter a new list.
        commentAdapter = new DiscussAdapter(getActivity(), comments);
        listView.setAdapter(commentAdapter);
    }

    /**
     * 功能：加载数据
     *
     * @return 无
     */
    private void loadComments() {
        // Only page 1 is ever requested here; its results replace comments.
        pageIndex = 1;
        Map<String, String> parms = new HashMap<>();
        parms.put("p", "" + pageIndex);
        parms.put("game_id", gameId);
        HttpCom.POST(commentHandler, "http://yutang.8090.com/app.php/comment/get_comment", parms, false);
    }

    //获取评论的Handler
    Handler commentHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Only what 1 is handled; any other value leaves the shown comments untouched.
            switch (msg.what) {
                case 1:     //"获取成功！"
                    if (getActivity() == null) break;  // the fragment has left its screen
                    ArrayList<PinglunBean> dnsPinglun = HttpUtils.DNSPinglun(msg.obj.toString());
                    Logger.d("DiscussFragment", "list长度=" + (dnsPinglun == null ? "null" : String.valueOf(dnsPinglun.size())));
                    // A null or empty result keeps whatever comments were shown before and only
                    // shows the toast.
                    if (dnsPinglun != null && dnsPinglun.size() != 0) {
                        comments.clear();
                        comments.addAll(dnsPinglun);
                        commentAdapter.notifyDataSetChanged();
                        //修正ListView的高度
                        setListViewHeight(listView);
                    } else {
                        ToastUtil.showToast("该游戏暂无评论");
                    }
                    break;
            }
        }
    };

    /**
     * ListView高度计算，防止出现滑动冲突
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Each row is measured at most as wide as the screen and with a height spec of 0, which is
        // the unspecified mode, so each row reports its full height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getActivity().getWindowManager().getDefaultDisplay().getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A new row view is built for each position only to measure it, so every row is
            // inflated once per call.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(widthSpec, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // The total is the sum of the row heights plus one divider between each pair of rows. For
        // example, three rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304.
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        Logger.d("DiscussFragment", "height的长度=" + params.height);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

}
