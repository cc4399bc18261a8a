/*
 * Shows the comments for one game with pull-to-refresh paging, and handles its share, collect and
 * write-comment buttons. The game id comes from the fragment arguments under "key" and is sent
 * with every request. loadComments restarts at page 1 into commentHandler, and loadMoreComments
 * requests the next page into loadMoreHandler; both append to the shared comments list. onResume
 * fetches the game detail into gameInfo, whose Collection value drives the collect icon and which
 * toggleCollect requires before it sends anything. Each network call passes a Handler whose what 1
 * carries the response text and whose what 2 marks a failure.
 */
package com.brilanex.yutang.Fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.PinglunBean;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.brilanex.yutang.adapter.PinglunAdapter;
import com.brilanex.yutang.view.PingLunDialog;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameDetCommentFragment extends Fragment {
    private PinglunAdapter commentAdapter;
    /**
     * Set only by gameDetailHandler; stays null until that detail arrives, and becomes null again
     * if parsing fails.
     */
    private AppInfo gameInfo;

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;

    private String gameId;
    /**
     * Last requested comment page; the load-more handler steps it back when a page brings nothing,
     * so a later load-more requests the same page again.
     */
    private int page = 1;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_comm, null);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null and hold the game id under "key", otherwise this line or
        // later requests fail.
        gameId = getArguments().getString("key");
        // initViews must run before loadComments, because loadComments calls notifyDataSetChanged
        // on the adapter it creates.
        initViews();
        loadComments();
        return view;
    }

    private void initViews() {
        commentAdapter = new PinglunAdapter(getActivity());
        listview.setAdapter(commentAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(springListener);
        springview.setHeader(new SpringHeaderView(getActivity()));
        springview.setFooter(new DefaultFooterView(getActivity()));
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener exists before
     * initViews attaches it.
     */
    SpringView.OnRefreshListener springListener = new SpringView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadComments();
        }

        @Override
        public void onLoadMore() {
            loadMoreComments();
        }
    };

    /**
     * Clears the list and refreshes the adapter before posting; since commentHandler only appends,
     * this clearing is what keeps a refresh from duplicating rows.
     */
    private void loadComments() {
        comments.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("game_id", gameId);
        HttpCom.POST(commentHandler, "http://appserver.example/app.php/comment/get_comment", map, false);
    }

    /**
     * Page is increased first, so with page 1 loaded this asks for p=2; loadMoreHandler undoes the
     * increase if that page is empty or the call fails.
     */
    private void loadMoreComments() {
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("p", page + "");
        map.put("game_id", gameId);
        HttpCom.POST(loadMoreHandler, "http://appserver.example/app.php/comment/get_comment", map, false);
    }

    /**
     * Comment rows shared by both list handlers and passed to the adapter on each update.
     */
    ArrayList<PinglunBean> comments = new ArrayList<>();
    /**
     * Handles a page-1 load; a null parse result shows the "no comments" message and hides the
     * list.
     */
    Handler commentHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Stops the refresh/load animation before the result is examined, for every outcome.
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<PinglunBean> comment = HttpUtils.DNSPinglun(msg.obj.toString());
                    if (comment != null) {
                        errorLayout.setVisibility(View.GONE);
                        springview.setVisibility(View.VISIBLE);
                        comments.addAll(comment);
                        commentAdapter.setPinglunList(comments);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("该游戏暂无评论");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }

        ;
    };

    /**
     * Handles a next-page load and keeps page in step with what has actually been loaded.
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<PinglunBean> comment = HttpUtils.DNSPinglun(msg.obj.toString());
                    if (comment != null) {
                        comments.addAll(comment);
                        commentAdapter.setPinglunList(comments);
                    } else {
                        // Rolling back means repeated load-mores at the end keep asking for the
                        // same page, not an ever-larger one.
                        page--;
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // On failure only the page counter is restored; the list and its visibility
                    // are left as they were.
                    page--;
                    break;
            }
        }

        ;
    };

    /**
     * All three buttons require a logged-in user; without one a toast is shown and nothing else
     * runs.
     */
    @OnClick({R.id.pinglun, R.id.share, R.id.shoucang})
    public void onClick(View view) {
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo == null) {
            ToastUtil.showToast("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.shoucang:
                toggleCollect();
                break;
            case R.id.pinglun:
                showCommentDialog();
                break;
            case R.id.share:
                shareGame();
                break;
        }
    }



    /**
     * After the server accepts a new comment, the whole list is reloaded from page 1 so the new
     * comment appears.
     */
    Handler addCommentHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSPiNGLUN(msg.obj.toString())) {
                        loadComments();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the share screen with the parsed share data serialized in the extras and extra "name"
     * set to 2.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // The response can arrive after the fragment has left its activity, so there
                    // is then nothing to start the share screen from.
                    if (getActivity() == null) {
                        break;
                    }
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null) {
                        Intent intent = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        intent.putExtras(bundle);
                        intent.putExtra("name", 2);
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtil.showToast("分享失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The local Collection flag and the icon change only after the server confirms the collect
     * request.
     */
    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSShou(msg.obj.toString())) {
                        // 1 means collected and 2 not collected; a confirmed request flips between
                        // them, and any other value leaves state unchanged.
                        switch (gameInfo.Collection) {
                            case 1: //已收藏 现在需取消收藏
                                gameInfo.Collection = 2;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                ToastUtil.showToast("取消了收藏");
                                break;
                            case 2:  //未收藏
                                gameInfo.Collection = 1;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                ToastUtil.showToast("已成功收藏");
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Game detail is fetched on every resume, so the collect icon reflects the current state; the
     * token is added only when a user is logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            map.put("token", userInfo.token);
        }
        HttpCom.POST(gameDetailHandler, "https://appserver.example/app.php/Game/get_game_detail", map, false);
    }

    Handler gameDetailHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Assigned even when the parser returns null, which disables toggleCollect
                    // until a later resume succeeds.
                    gameInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (gameInfo != null) {
                        switch (gameInfo.Collection) {  //Collection=1已收藏 2未收藏
                            case 2:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                break;
                            case 1:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                break;
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }

        ;
    };



    /**
     * An empty entry keeps the dialog open with a toast; otherwise the dialog closes and the
     * comment is posted, and addCommentHandler reloads the list on success.
     */
    private void showCommentDialog() {
        final PingLunDialog dialog = new PingLunDialog(getActivity(), R.style.MillionDialogStyle);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = dialog.edtCon.getText().toString();
                if (s.equals("")) {
                    ToastUtil.showToast("请输入评论内容");
                } else {
                    dialog.dismiss();
                    HashMap<String, String> pinglunmap = new HashMap<>();
                    pinglunmap.put("comment", s);
                    pinglunmap.put("game_id", gameId);
                    // The token is read again when OK is pressed rather than captured when the
                    // dialog opened.
                    pinglunmap.put("token", AppUtils2.getUserInfo().token);
                    HttpCom.POST(addCommentHandler, "https://appserver.example/app.php/comment/add_comment", pinglunmap, false);
                }
            }
        });
        dialog.show();
    }

    /**
     * Requests share data for this game; without a logged-in user it opens the login screen
     * instead.
     */
    private void shareGame() {
        if (AppUtils2.getUserInfo() != null) {
            HashMap<String, String> shareMap = new HashMap<>();
            shareMap.put("game_id", gameId + "");
            HttpCom.POST(shareHandler, "http://appserver.example/app.php/Game/get_share_info", shareMap, false);
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginAccountActivity.class));
        }
    }

    /**
     * Sends the opposite of the current Collection flag: 1 sends status 2 to remove, and 2 sends
     * status 1 to add.
     */
    private void toggleCollect() {
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", userInfo.token);
            map.put("game_id", gameId + "");
            // If the game detail has not loaded, no request is sent and the click has no effect.
            if (gameInfo != null) {
                switch (gameInfo.Collection) {
                    case 1: //已收藏
                        map.put("status", "2");  //取消收藏
                        break;
                    case 2:  //未收藏
                        map.put("status", "1");  //收藏
                        break;
                    default:
                        break;
                }
                HttpCom.POST(collectHandler, "https://appserver.example/app.php/Game/collect_game", map, false);
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginAccountActivity.class));
        }
    }


}
