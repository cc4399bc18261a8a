/*
 * Shows one game row with download controls and drives the download through DownloadManager. bind
 * draws the row, loads the locally saved record for the game id into currentInfo, and paints the
 * button for its status. refreshStatus later repaints the button from status pushes for the same
 * id and keeps the latest push in lastInfo. A tap on the button acts on the status from lastInfo,
 * or on the saved record when no push has arrived since bind; it then requests a download URL,
 * pauses, resumes, installs or opens. On DownloadActivity the row also offers delete and fetches
 * fresh game detail, which either redraws the row or removes the game.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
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
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class HomeGameHolder extends BaseViewHolder2 {
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.home_game_size)
    TextView homeGameSize;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.home_game_fanli)
    TextView homeGameFanli;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.zhekou)
    TextView zhekou;
    @BindView(R.id.daijinquan)
    TextView daijinquan;
    @BindView(R.id.spend)
    TextView spend;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.home_game_download)
    TextView homeGameDownload;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;

    /**
     * Holds the record for the bound game, taken from the database when a saved row exists; the
     * delete and status-refresh paths act on it.
     */
    private AppInfo currentInfo;
    private DbManager dbManager;
    private int btnStatus;
    private int appId;

    private Activity activity;
    private String displayName;
    /**
     * These are one-shot flags: status 3 and status 5 each trigger startDownload once, and status
     * 0 re-arms both.
     */
    private boolean installDone = true;
    private boolean openDone = true;
    /**
     * True when no download-URL request is in flight. It is cleared when a request is sent and set
     * again by any reply to downloadHandler.
     */
    private boolean urlPending = true;
    AppInfo appInfo;
    /**
     * The last status pushed through refreshStatus for the bound game, or null if none has arrived
     * since the latest bind.
     */
    private AppInfo lastInfo;

    /**
     * Handles the reply to the download-URL request sent from onDownloadClick. Message 1 carries
     * response text that is parsed into a URL; message 2 signals a network error.
     */
    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    // The flag is re-armed before the URL is checked, so an empty or missing URL
                    // still lets the next tap ask again.
                    urlPending = true;
                    if (url != null && !url.equals("")) {
                        // The URL is set on the freshly read saved record, which then becomes
                        // currentInfo and is started.
                        currentInfo = findSavedInfo(currentInfo);
                        currentInfo.url = url;
                        Logger.d("获取下载", url);
                        resumeDownload(currentInfo);
                    }
                    break;
                case 2:
                    urlPending = true;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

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
        View view = LinearLayout.inflate(x.app(), R.layout.home_game_item, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        bind((AppInfo) data, position, activity);
    }

    protected void bind(AppInfo data, int position, Activity activity) {
        String name = activity.getClass().toString();
        this.activity = activity;
        if (name.equals("class com.brilanex.yutang.activity.four.DownloadActivity")) {
            delete.setVisibility(View.VISIBLE);
            HashMap<String, String> params1 = new HashMap<>();
            params1.put("game_id", data.id + "");
            final int requestedId = data.id;
            HttpCom.POST(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Only a reply for the game this row is still bound to is applied.
                    if (requestedId == appId) {
                        deleteHandler.handleMessage(msg);
                    }
                }
            }, "http://api.example/app.php/Game/get_game_detail", params1, false);
        } else {
            delete.setVisibility(View.GONE);
        }
        showAppInfo(data);
        if (dbManager == null) {
            dbManager = DbHelper.getDb();
        }
        // dbManager is set just above because findSavedInfo queries it; it is fetched once per
        // holder.
        currentInfo = findSavedInfo(data);
        this.appId = data.id;
        // Clearing lastInfo drops any status pushed for the game this holder showed before, so the
        // next tap reads the new game's saved record.
        lastInfo = null;
        // The button starts from the saved status, so a game saved with status 3 shows the install
        // label at once and also triggers startDownload if the flag is armed.
        updateBtnStatus(currentInfo);
        if (data.is_djj == 1) {
            daijinquan.setVisibility(View.VISIBLE);
        } else {
            daijinquan.setVisibility(View.GONE);
        }
    }

    public void showAppInfo(AppInfo appInfo) {
        CommonUtils.loadImage(homeGameIcon, appInfo.iconurl);
        String temp = AppUtils2.removeAndroidSuffix(appInfo.name);
        displayName = AppUtils2.appendParenthetical(temp, appInfo.game_suffix);
        homeGameName.setText(displayName);
        gameSize.setText(appInfo.size);
        downNum.setText("下载：" + appInfo.DownNum);
        // The discount badge shows unless the value is 10 or 0; for example, 3.5 is shown as 3.5折.
        if (!(appInfo.continue_discount == 10f) && !(appInfo.continue_discount == 0))  {
            zhekou.setVisibility(View.VISIBLE);
            zhekou.setText(appInfo.continue_discount+"折");
        } else {
            zhekou.setVisibility(View.GONE);
        }
        // The rebate text shows unless fanli is null, "0.00" or "0"; for example, "5" becomes
        // 返利5%. INVISIBLE keeps the label's space in the row when it is hidden.
        if (!(appInfo.fanli == null) && !appInfo.fanli.equals("0.00") && !appInfo.fanli.equals("0")) {
            homeGameFanli.setVisibility(View.VISIBLE);
            homeGameFanli.setText("返利" + appInfo.fanli + "%");
        } else {
            homeGameFanli.setVisibility(View.INVISIBLE);
            homeGameFanli.setText("");
        }
        // The listener is set on every draw and replaces the previous one. Its click reads the
        // holder's state, not this method's argument.
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadClick();
            }
        });
        jianjie.setText(appInfo.features);
    }

    /**
     * Looks the game up by id in the local database. It returns the stored row, or the argument
     * itself when none is stored or the query throws, so the result is never null for a non-null
     * argument.
     */
    public AppInfo findSavedInfo(AppInfo appInfo) {
        AppInfo savedInfo = null;
        try {
            savedInfo = dbManager.findById(AppInfo.class, appInfo.id);
        } catch (DbException e) {
            e.printStackTrace();
            return appInfo;
        }
        if (savedInfo == null) {
            savedInfo = appInfo;
        }
        return savedInfo;
    }

    /**
     * Statuses 1 and 2 show the progress area in place of the features text, and every other
     * handled status hides it. A value outside 0 to 6 leaves the row unchanged.
     */
    public void updateBtnStatus(AppInfo appInfo) {
        int btnStatus = appInfo.btnStatus;
        switch (btnStatus) {
            case 0:
                openDone = true;
                installDone = true;
                homeGameDownload.setText("下载");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.green_light));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 1:
                homeGameDownload.setText("等待");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.juhuang));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_stop);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                progressbar.setProgress(0);
                spend.setText("0kb/s");
                size.setText("0M/0M");
                break;
            case 2:
                // The percent is rounded to the nearest value: 2 of 3 bytes gives 66.67 + 0.5,
                // which is cast down to 67. With zsize 0 the float division gives Infinity, or NaN
                // when progress is also 0, and the cast then yields Integer.MAX_VALUE or 0.
                int progress = (int) (appInfo.progress * 100f / appInfo.zsize + 0.5f);
                progressbar.setProgress(progress);
                homeGameDownload.setText("暂停");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.juhuang));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_stop);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                String sizeText = AppUtils2.formatProgress(appInfo.progress, appInfo.zsize);
                spend.setText(appInfo.spent);
                size.setText(sizeText);
                break;
            case 3:
                homeGameDownload.setText("安装");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.tool_blue));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_install);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                // installDone lets only the first status-3 paint since the last status 0 call
                // startDownload, because repeated pushes repaint the same status.
                if (installDone) {
                    installDone = false;
                    startDownload();
                }
                break;
            case 4:
                homeGameDownload.setText("重试");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.tab_color_all));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_again);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 5:
                homeGameDownload.setText("打开");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.tool_red));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_open);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                if (openDone) {
                    openDone = false;
                    startDownload();
                }
                break;
            case 6:
                homeGameDownload.setText("继续");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.juhuang));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_stop);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The status comes from lastInfo when a push has arrived since bind. Otherwise it comes from
     * the saved record, which also becomes appInfo, the object every action below uses.
     */
    public void onDownloadClick() {
        appInfo = findSavedInfo(currentInfo);
        if (lastInfo == null) {
            btnStatus = appInfo.btnStatus;
        } else {
            btnStatus = lastInfo.btnStatus;
        }
        switch (btnStatus) {
            case 0:
                // Statuses 0 and 4 ask for a download URL only when no request is in flight, so
                // fast repeated taps send a single request; downloadHandler starts the download
                // when the URL comes back.
                if (urlPending) {
                    urlPending = false;
                    AppUtils2.postDownloadStat(downloadHandler, appInfo.id);
                }
                break;
            case 1:
                break;
            case 2:
                pauseDownload(appInfo);
                break;
            case 3:
                installApp(appInfo);
                break;
            case 4:
                if (urlPending) {
                    urlPending = false;
                    AppUtils2.postDownloadStat(downloadHandler, appInfo.id);
                }
                break;
            case 5:
                openApp(appInfo);
                break;
            case 6:
                resumeDownload(appInfo);
                break;
        }
    }

    public void refreshStatus(AppInfo appInfo) {
        // Pushes for other ids are ignored because a recycled holder may have been rebound to a
        // different game.
        if (appInfo.id == appId) {
            updateBtnStatus(appInfo);
            lastInfo = appInfo;
        }
    }

    public void resumeDownload(AppInfo appInfo) {
        DownloadManager.getInstance().startDownload(appInfo);
    }

    public void pauseDownload(AppInfo appInfo) {
        DownloadManager.getInstance().pauseDownload(appInfo);
    }

    public void installApp(AppInfo appInfo) {
        DownloadManager.getInstance().installApp(appInfo);
    }

    public void openApp(AppInfo appInfo) {
        DownloadManager.getInstance().handleOpenApp(appInfo);
    }

    /**
     * Reloads the saved record of the bound game and passes it to
     * DownloadManager.refreshAppStatus. Before the first bind currentInfo is null, so nothing
     * happens.
     */
    public void startDownload() {
        if (currentInfo != null) {
            AppInfo savedInfo = findSavedInfo(currentInfo);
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
     * The cast requires the host to be DownloadActivity. The delete button is visible only there,
     * and the detail request that can lead here is sent only from that branch of bind.
     */
    public void removeGame() {
        DownloadManager.getInstance().cancelDownload(currentInfo);
        ((DownloadActivity) activity).loadDownloads();
    }
}
