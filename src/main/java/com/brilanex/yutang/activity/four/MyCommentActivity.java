/*
 * Shows the signed-in user's comments in a list with pull-to-refresh and pull-up paging. initViews
 * binds the views, installs the adapter and calls initRefresh, which wires the SpringView listener
 * and starts the first load through refreshComments. refreshComments resets page to 1, clears the
 * shared comments list, reloads userInfo and posts page 1 to loadHandler. loadMoreComments raises
 * page and posts to loadMoreHandler using the userInfo captured by the last refresh, so a refresh
 * must run before any load-more. Both handlers append parsed results to the same comments list and
 * pass the whole list to the adapter.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.PinglunBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.MyCommentAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的评论列表页
 */

public class MyCommentActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pl_listview)
    ListView plListview;
    @BindView(R.id.pl_springview)
    SpringView plSpringview;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.tiao)
    TextView tiao;
    private MyCommentAdapter adapter;
    private UserInfo userInfo;
    /**
     * A 1-based page number sent as "p". loadMoreComments raises it before posting, and
     * loadMoreHandler lowers it when msg.what is not 1. For example, after the first load page is
     * 1; a pull-up makes it 2, a failed reply returns it to 1, and the next pull-up asks for page
     * 2 again.
     */
    private int page = 1;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mycomment);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);//设置ui状态栏高度
        title.setText("我的评论");
        back.setVisibility(View.VISIBLE);
        adapter = new MyCommentAdapter(this);
        plListview.setAdapter(adapter);
        initRefresh();
    }

    private void initRefresh() {
        plSpringview.setType(SpringView.Type.FOLLOW);
        plSpringview.setListener(refreshListener);
        plSpringview.setHeader(new SpringHeaderView(this));
        plSpringview.setFooter(new DefaultFooterView(this));
        // The first load starts here, so the list fills as soon as the page opens rather than only
        // after a pull.
        refreshComments();
    }

    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh(){
            //下拉重新加载
            refreshComments();
        }

        @Override
        public void onLoadMore(){
            //上拉加载更多
            loadMoreComments();
        }
    };
    //加载更多评论
    private void loadMoreComments() {
        // Raised before the request so the post carries the next page; after the first load this
        // asks for page 2.
        page++;
        HashMap<String, String> params = new HashMap<>();
        // Reads the userInfo set by the most recent refreshComments; this method never reloads it.
        params.put("token", userInfo.token);
        params.put("p", page+"");
        HttpCom.POST(loadMoreHandler, "https://api.example/app.php/Comment/my_comment", params, false);
    }
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the footer animation for every reply, whether it succeeded or failed, so the
            // view can take another pull.
            plSpringview.onFinishFreshAndLoad();
            if (msg.what == 1) {
                //将Json解析为List<PinglunBean>
                List<PinglunBean> comments = HttpUtils.DNSMyPinglun(msg.obj.toString(),tiao);
                // A null result from DNSMyPinglun counts as the end of the data: the toast shows
                // and page keeps its raised value.
                if (comments != null) {//服务器有相应数据
                    // Appends to the activity's list, not to the local list of the same name, then
                    // gives the adapter the whole accumulated list.
                    MyCommentActivity.this.comments.addAll(comments);
                    adapter.setCommentList(MyCommentActivity.this.comments);
                } else {//服务器无相应数据
                    ToastUtil.showToast("已经到底了~");
                }
            } else {
                // Undoes the increment from loadMoreComments when the reply is not a success.
                page--;
            }
        }
    };

    /**
     * Both handlers fill this list. refreshComments clears it before requesting page 1, so a
     * refresh does not stack pages on the old ones.
     */
    List<PinglunBean> comments = new ArrayList<>();

    //加载评论
    private void refreshComments() {
        page = 1;
        comments.clear();
        // User info is reloaded on every refresh, and loadMoreComments depends on the value stored
        // here.
        userInfo = AppUtils2.getUserInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", userInfo.token);
        params.put("p", page+"");
        HttpCom.POST(loadHandler, "https://api.example/app.php/Comment/my_comment", params, false);
    }
    Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the header animation for every reply. If msg.what is anything other than 1, the
            // views are left as they were.
            plSpringview.onFinishFreshAndLoad();
            if (msg.what == 1) {
                //将返回Json解析为List<PinglunBean>
                List<PinglunBean> comments= HttpUtils.DNSMyPinglun(msg.obj.toString(),tiao);
                // A non-null result shows the content container you and hides errorLayout; a null
                // result switches to the empty-state message instead.
                if (comments != null) {//如果有对象则加入列表
                    you.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    MyCommentActivity.this.comments.addAll(comments);
                    adapter.setCommentList(MyCommentActivity.this.comments);
                } else {//没有评论
                    you.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("目前还没有发表过评论哦~");
                }
            }
        }
    };

    //返回上一页
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
