/*
 * Lists the games that are downloading or already downloaded, read from the local xUtils database,
 * and reloads the list when the number of active downloads changes. loadDownloads rebuilds the
 * shared games list and hands it to HomeGameAdapter3, or shows an empty message. While the screen
 * is resumed it listens to DownloadManager and lets the adapter register; onPause undoes both, so
 * count callbacks arrive only in between.
 */
package com.brilanex.yutang.activity.four;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.HomeGameAdapter3;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.DownloadCountListener;
import com.brilanex.yutang.manager.DownloadManager;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DownloadActivity extends BaseFragmentActivity implements DownloadCountListener {


    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    private HomeGameAdapter3 adapter;
    private DbManager db;
    /**
     * Last downloading count seen; it means something only once statusSet is true.
     */
    private int status;
    /**
     * Never reset, so the baseline carries over across pause and resume.
     */
    private boolean statusSet;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);


        AppUtils2.setStatusBarHeight(this, status_bar);
        back.setVisibility(View.VISIBLE);
        initAdapter();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        adapter = new HomeGameAdapter3(this);
        list.setAdapter(adapter);

        loadDownloads();
    }

    List<AppInfo> games = new ArrayList<>();

    /**
     * 加载下载游戏
     */
    public void loadDownloads() {
        try {
            // The database handle is fetched lazily on the first load and reused by later reloads.
            if (db == null) {
                db = DbHelper.getDb();
            }

            // Clearing first stops repeated reloads from stacking rows, since the adapter gets the
            // same list each time. Rows in progress are those with Status 2 or zhong 1; finished
            // rows have zhong 3.
            games.clear();

            //下载中
            List<AppInfo> ings = db.selector(AppInfo.class)
                    .where("Status", "=", 2)
                    .or("zhong", "=", 1)
                    .findAll();

            Logger.d("vip_lvl_bg：", AppInfo.class + "");
            //已下载
            List<AppInfo> finishs = db.selector(AppInfo.class)
                    .where("zhong", "=", 3)
                    .findAll();
            // The empty message is shown when both ings and finishs are null or empty.
            if ((ings == null || ings.size() == 0) && (finishs == null || finishs.size() == 0)) {
                errorLayout.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                errorText.setText("当前没有下载任务");
            } else {
                errorLayout.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                // In-progress rows are added before finished ones, so active downloads come first
                // in the list.
                if (ings != null) {
                    Logger.d("下载中集合大小：", ings.size() + "");
                    games.addAll(ings);
                }
                if (finishs != null) {
                    Logger.d("下载成功集合大小：", finishs.size() + "");
                    games.addAll(finishs);
                }

                Logger.d("集合大小：", games.size() + "");

                adapter.setApps(games);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    @OnClick({
            R.id.back
    })
    public void onClick() {
        finish();
        AppUtils2.exitToRight(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so DownloadManager calls back only while this screen
        // is in front.
        DownloadManager.getInstance().addProgressListener(this);
        if (adapter != null) {
            adapter.register();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeProgressListener(this);
        if (adapter != null) {
            adapter.unregister();
        }
    }

    @Override
    public void onDownloadingCountChanged(int downloadingCount) {

        // The first callback only records the count as the baseline.
        // Later counts are compared with the last recorded value, which is updated on each change.
        if (!statusSet) {
            statusSet = true;
            status = downloadingCount;
        } else {
            if (status != downloadingCount) {
                status = downloadingCount;
                loadDownloads();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not finish the
        // activity a second time. The transition applies anim_stay to the screen returned to and
        // anim_right_out to this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
