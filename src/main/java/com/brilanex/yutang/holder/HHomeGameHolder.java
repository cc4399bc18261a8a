/*
 * Shows one game row with its icon, name, rating and features text, and follows that game's
 * download status. bind draws the row from the given AppInfo and loads the locally saved record
 * for the same id. Only when the host screen is DownloadActivity does bind show a delete button
 * and ask the server for fresh game detail; the reply either redraws the row or removes the game.
 * refreshStatus passes status pushes through only for the bound id, and removeGame cancels the
 * download and makes DownloadActivity reload its list.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.brilanex.yutang.manager.DownloadManager;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class HHomeGameHolder extends BaseViewHolder2 {
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.home_game_size)
    TextView homeGameSize;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.jianjie)
    TextView jianjie;
    private AppInfo appInfo;
    private DbManager dbManager;
    private int appId;

    private Activity activity;
    private String displayName;
    /**
     * These are one-shot flags: status 3 and status 5 each call startDownload once, and status 0
     * re-arms both.
     */
    private boolean installStarted = true;
    private boolean openStarted = true;
    private boolean requestPending = true;

    /**
     * Handles a download-URL reply. Message 1 carries response text from which a URL is parsed,
     * and a non-empty URL is set on the saved record and passed to DownloadManager. Message 2
     * reports a network failure.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (url != null && !url.equals("")) {
                        appInfo = findSavedInfo(appInfo);
                        appInfo.url = url;
                        addToDownload(appInfo);
                        requestPending = true;
                    }
                    break;
                case 2:
                    requestPending = true;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Handles the game-detail reply requested in bind. A parsed AppInfo redraws the row with the
     * server's values, and a null parse result removes the game from downloads.
     */
    Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AppInfo mppInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (mppInfo != null) {
                        showAppInfo(mppInfo);
                    } else {
                        removeGame();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.hhome_game_item, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        bind((AppInfo) data, position, activity);
    }

    protected void bind(AppInfo data, int position, Activity activity) {
        // The host screen is recognised by comparing the full class-name text, so the delete
        // button and the detail request appear only on DownloadActivity.
        String name = activity.getClass().toString();
        this.activity = activity;
        if (name.equals("class com.brilanex.yutang.activity.four.DownloadActivity")) {
            delete.setVisibility(View.VISIBLE);
            HashMap<String, String> params1 = new HashMap<>();
            params1.put("game_id", data.id + "");
            HttpCom.POST(deleteHandler, "http://api.example/app.php/Game/get_game_detail", params1, false);
        } else {
            delete.setVisibility(View.GONE);
        }
        showAppInfo(data);
        // findSavedInfo queries dbManager, so it is fetched here first and then reused across
        // rebinds.
        if (dbManager == null) {
            dbManager = DbHelper.getDb();
        }
        this.appInfo = findSavedInfo(data);
        this.appId = data.id;
    }

    /**
     * Also used to redraw the row from the detail reply.
     */
    public void showAppInfo(AppInfo appInfo) {
        CommonUtils.loadImage(homeGameIcon, appInfo.iconurl);
        String temp = AppUtils2.removeAndroidSuffix(appInfo.name);
        displayName = AppUtils2.appendParenthetical(temp, appInfo.game_suffix);
        homeGameName.setText(displayName);
        if (!(appInfo.fanli == null) && !appInfo.fanli.equals("0.00") && !appInfo.fanli.equals("0")) {
        }

        homeGameRatingBar.setRating(appInfo.rating);
        jianjie.setText(appInfo.features);
    }

    /**
     * Returns the stored row for the id, the argument itself when none is stored, and null when
     * the query throws.
     */
    public AppInfo findSavedInfo(AppInfo appInfo) {
        AppInfo savedInfo = null;
        try {
            savedInfo = dbManager.findById(AppInfo.class, appInfo.id);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
        if (savedInfo == null) {
            savedInfo = appInfo;
        }
        return savedInfo;
    }

    /**
     * In this row only the features text reacts to status: it is hidden for statuses 1 and 2 and
     * shown for the others. A status outside 0 to 6 changes nothing.
     */
    public void updateBtnStatus(AppInfo appInfo) {
        int btnStatus = appInfo.btnStatus;
        switch (btnStatus) {
            case 0:
                openStarted = true;
                installStarted = true;
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 1:
                jianjie.setVisibility(View.GONE);
                break;
            case 2:
                long progress = appInfo.progress;
                long size = appInfo.zsize;
                jianjie.setVisibility(View.GONE);
                String sizeText = AppUtils2.formatProgress(appInfo.progress, appInfo.zsize);

                break;
            case 3:
                jianjie.setVisibility(View.VISIBLE);
                // installStarted limits the refresh to the first time status 3 is seen, because
                // repeated status pushes would otherwise call startDownload each time.
                if (installStarted) {
                    installStarted = false;
                    startDownload();
                }
                break;
            case 4:
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 5:
                jianjie.setVisibility(View.VISIBLE);
                if (openStarted) {
                    openStarted = false;
                    startDownload();
                }
                break;
            case 6:
                jianjie.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void refreshStatus(AppInfo appInfo) {
        // Status updates for other games are ignored, since a recycled holder may have been
        // rebound to a different id.
        if (appInfo.id == appId) {
            updateBtnStatus(appInfo);
        }
    }

    public void addToDownload(AppInfo appInfo) {
        DownloadManager.getInstance().startDownload(appInfo);
    }

    /**
     * Re-reads the saved record for the bound game and hands it to
     * DownloadManager.refreshAppStatus; before the first bind it does nothing.
     */
    public void startDownload() {
        if (appInfo != null) {
            AppInfo savedInfo = findSavedInfo(appInfo);
            DownloadManager.getInstance().refreshAppStatus(savedInfo);
        }
    }

    @OnClick(R.id.delete)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                removeGame();
                break;
            default:
                break;
        }
    }

    /**
     * The cast assumes the host is DownloadActivity. Both callers, the delete button and the
     * detail reply, are reached only from that branch of bind.
     */
    public void removeGame() {
        DownloadManager.getInstance().cancelDownload(appInfo);
        ((DownloadActivity) activity).loadDownloads();
    }
}
