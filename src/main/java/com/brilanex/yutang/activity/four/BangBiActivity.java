/*
 * Shows a paged list labelled as the bound platform-coin balance, fetched from the server, under a
 * header with a wave animation. initViews binds the views, sizes the wave to the header on the
 * first pre-draw and calls initViews2, which sets up the adapter and the SpringView whose
 * pull-down and pull-up call loadFirstPage and loadNextPage. Both send page number and token by
 * POST; loadHandler and loadMoreHandler parse the reply with HttpUtils.DNSBBJL and append it to
 * bangbiList. The shared page counter and bangbiList tie the two paths together, and the wave
 * starts a second after each resume.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.BangbiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.BangbiAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.WaveAnimator;
import com.brilanex.yutang.view.WaveView;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.mc.developmentkit.views.SpringView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BangBiActivity extends BaseFragmentActivity {
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.bangbi_listview)
    ListView bangbiListview;
    @BindView(R.id.bangbi_springview)
    SpringView bangbiSpringview;

    /**
     * Makes the pre-draw listener resize the wave only once; the listener stays registered and
     * returns true on every pass, so each frame still draws.
     */
    private boolean heightSet = false;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_bangbi);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(BangBiActivity.this, tou);
        //根据头部的高度设置背景的高度
        toubu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //获取头部的高度
                if (!heightSet) {
                    // The measured height is known by pre-draw time, after layout; the wave is
                    // given the same height so it covers the header exactly.
                    int toubuHeight = toubu.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = wave.getLayoutParams();
                    Logger.d("toubu的高", toubuHeight + "");
                    layoutParams.height = toubuHeight;
                    wave.setLayoutParams(layoutParams);
                    wave.setBorder(0, 0);
                    heightSet = true;
                }
                return true;
            }
        });
        setting.setText("绑定平台币余额");
        // Used by startWave, which onResume schedules.
        waveAnimator = new WaveAnimator(wave);
        initViews2();
    }

    private WaveAnimator waveAnimator;

    /**
     * 1-based page number sent as "p"; loadFirstPage resets it, loadNextPage advances it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Holds every page received since the last refresh; both handlers append to it and pass the
     * whole list to the adapter.
     */
    List<BangbiBean> bangbiList = new ArrayList<>();

    private BangbiAdapter adapter;

    private void initViews2() {
        adapter = new BangbiAdapter(this);
        bangbiListview.setAdapter(adapter);

        bangbiSpringview.setType(SpringView.Type.FOLLOW);
        bangbiSpringview.setListener(refreshListener);
        bangbiSpringview.setHeader(new SpringHeaderView(BangBiActivity.this));
        bangbiSpringview.setFooter(new DefaultFooterView(BangBiActivity.this));
        //请求网络数据
        loadFirstPage();
    }

    /**
     * Pull-down restarts from page 1; pull-up asks for the next page.
     */
    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {

        // 刷新命令
        @Override
        public void onRefresh() {
            loadFirstPage();
        }

        //加载命令
        @Override
        public void onLoadMore() {
            loadNextPage();
        }

    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private void loadFirstPage() {
        // Page and list are reset before the request, so the old rows vanish at once and the reply
        // is appended to an empty list.
        page = 1;
        bangbiList.clear();
        adapter.notifyDataSetChanged();
        //请求数据
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("token", AppUtils2.getUserInfo().token);
        // The reply arrives on loadHandler: what 1 carries the response body in msg.obj, and what
        // 2 is handled as a network error.
        HttpCom.POST(loadHandler, "https://portal.example/app.php/User/get_user_bind_coin", params, false);
    }

    private void loadNextPage() {
        // Advanced before the request; after the first page, page becomes 2 and "p=2" is sent.
        page++;
        //请求数据
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("token", AppUtils2.getUserInfo().token);
        HttpCom.POST(loadMoreHandler, "https://portal.example/app.php/User/get_user_bind_coin", params, false);
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run there,
     * where the SpringView and adapter may be touched.
     */
    Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh animation whatever the result.
            bangbiSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    String string = msg.obj.toString();
                    List<BangbiBean> newList = HttpUtils.DNSBBJL(string);
                    // A null parse result leaves the list empty; on failure, page simply stays 1.
                    if (newList != null) {
                        bangbiList.addAll(newList);
                        adapter.setItems(bangbiList);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //关闭刷新状态
            bangbiSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    String string = msg.obj.toString();
                    List<BangbiBean> newList = HttpUtils.DNSBBJL(string);
                    // A null parse result is taken as the end of the data; page is not stepped
                    // back on this path, so the next pull asks for the page after it.
                    if (newList != null) {
                        bangbiList.addAll(newList);
                        adapter.setItems(bangbiList);
                    } else {
                        ToastUtil.showToast("已经到底了");
                    }
                    break;
                case 2:
                    // Undoes the increment from loadNextPage so a retry asks for the same page: a
                    // failed request for page 3 puts page back to 2, and the next pull sends 3
                    // again.
                    page--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    private final Runnable startWave = new Runnable() {
        @Override
        public void run() {
            waveAnimator.start();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Posted again on every resume, one second later; onDestroy removes a start that is still
        // pending.
        wave.postDelayed(startWave, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消波浪动画
        if (wave != null) {
            // Drops a startWave still queued, so it cannot run after destroy.
            wave.removeCallbacks(startWave);
        }
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
    }
}
