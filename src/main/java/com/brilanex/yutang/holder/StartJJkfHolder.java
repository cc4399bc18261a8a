/*
 * Shows one game AppInfo in a list row with a download button. createView inflates the row, fills
 * the annotated views with ButterKnife and makes the icon open GameDetActivity for the game.
 * bindData fills the name, server and date/time labels, swaps in the stored AppInfo from the
 * database when one exists, and draws the button from its btnStatus. A click on down_layout
 * reloads the stored record and acts on its status: it requests a download address, pauses,
 * installs, opens or starts the download through the DownloadManager singleton. The handler
 * receives the address reply and starts the download.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.GameDetActivity;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.brilanex.yutang.manager.DownloadManager;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class StartJJkfHolder extends BaseViewHolder2 {


    /**
     * Holds the record from the latest bind, stored copy preferred. The icon click, installApp and
     * the handler all read it, so they act on whichever game this holder showed last.
     */
    private AppInfo appInfo;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time_shi)
    TextView timeShi;
    @BindView(R.id.time_nyr)
    TextView timeNyr;
    @BindView(R.id.qufu)
    TextView qufu;
    @BindView(R.id.down_tu)
    ImageView downTu;
    @BindView(R.id.down_zi)
    TextView downZi;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    private Context context;
    private DbManager dbManager;
    /**
     * The list item's id at the last bind. refreshIfSameApp compares against it so this row
     * ignores updates for other games.
     */
    private int gameId;


    @Override
    protected void onBind(Object data, int position, Activity activity) {
        AppInfo bean = (AppInfo) data;
        bindData(bean, position, activity);
    }

    //绑定数据
    protected void bindData(AppInfo bean, int position, Activity activity) {
        CommonUtils.loadImage(homeGameIcon, bean.iconurl);
        String appName = AppUtils2.removeAndroidSuffix(bean.name);
        // Kept because the icon click listener built in createView uses it to start the detail
        // activity, so that listener relies on at least one bind having happened.
        this.context = activity;
        name.setText(appName);
        qufu.setText(bean.kaifu);
        timeNyr.setText(CommonUtils.formatDate(bean.time));
        // The same bean.time feeds both labels: the other one gets CommonUtils' date format, and
        // this one gets the 24-hour HH:mm time.
        timeShi.setText(CommonUtils.formatTimestamp(bean.time, "HH:mm"));

        if (dbManager == null) {
            dbManager = DbHelper.getDb();
        }
        // If the database query throws, loadStoredInfo returns null here instead of the list item,
        // and updateButton then reads that result.
        appInfo = loadStoredInfo(bean);
        gameId = bean.id;
        updateButton(appInfo);//更新按钮状态
    }

    @Override
    protected View createView() {
        View inflate = View.inflate(x.app(), R.layout.holder_start_jijiang, null);
        FilletImageView imageView = (FilletImageView) inflate.findViewById(R.id.home_game_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据游戏id跳转到游戏详情界面
                Intent intent = new Intent(context, GameDetActivity.class);
                // The id travels as a String extra, e.g. id 57 becomes "57".
                intent.putExtra("id", appInfo.id + "");
                context.startActivity(intent);
            }
        });
        // Fills the @BindView fields and hooks down_layout to onClick through
        // StartJJkfHolder_ViewBinding. It must run before bindData, which writes to those views.
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);

        return inflate;
    }

    @OnClick({R.id.down_layout})
    public void onClick() {
        handleButtonClick();
    }

    //加载数据库信息的方法，数据库中没有时返回传入的对象
    public AppInfo loadStoredInfo(AppInfo listAppinfo) {
        try {
            AppInfo dbApp = dbManager.findById(AppInfo.class, listAppinfo.id);//返回数据
            if (dbApp == null) {
                return listAppinfo;
            } else {
                return dbApp;
            }
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }


    //根据参数设置标题，按钮状态
    public void updateButton(AppInfo appInfo) {
        // Any btnStatus other than 0 to 6 leaves the views as they were. Holders are reused across
        // rows, so such a row keeps whatever the previous game drew.
        switch (appInfo.btnStatus) {
            //显示下载图标
            case 0:
                // Status 0 re-arms both one-shot flags, so a later bind with status 3 or 5 calls
                // installApp once more.
                canOpen = true;
                canInstall = true;
                downTu.setBackgroundResource(R.drawable.xiazai);
                downZi.setVisibility(View.GONE);
                downTu.setVisibility(View.VISIBLE);

                break;
            //等待
            case 1:
                downTu.setVisibility(View.GONE);
                downZi.setText("等待");
                downZi.setVisibility(View.VISIBLE);


                break;
            //下载中（进度）
            case 2:

                // Bytes done as a percentage, rounded to the nearest whole number. With progress
                // 512 and zsize 2048 this gives 25.0, plus 0.5, cast to 25. With progress 1000 and
                // zsize 3000 it gives 33.33, cast to 33. A zsize of 0 gives float Infinity or NaN
                // instead of an exception, which cast to Integer.MAX_VALUE or 0.
                float progress = (appInfo.progress * 100.0f) / appInfo.zsize;
                int progress1 = (int) (progress + 0.5f);
                downZi.setText(progress1 + "%");

                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);


                break;
            //安装
            case 3:
                downZi.setText("安装");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                // canInstall lets repeated status-3 binds of this holder call installApp only
                // once, until a status-0 bind sets the flag again.
                if (canInstall) {
                    canInstall = false;
                    installApp();

                }

                break;
            //重试
            case 4:
                downZi.setText("重试");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);

                break;
            //打开
            case 5:
                downZi.setText("打开");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                // Status 5 uses the same one-shot pattern with canOpen, and it also calls
                // installApp, which asks DownloadManager to refresh the app's status.
                if (canOpen) {
                    canOpen = false;
                    installApp();
                }


                break;
            //显示开始图标
            case 6:
                downTu.setBackgroundResource(R.drawable.kaishi);
                downZi.setVisibility(View.GONE);
                downTu.setVisibility(View.VISIBLE);
            // Status 6 has no break and falls into default, which only breaks.
            default:
                break;


        }

    }

    //监听点击事件
    public void handleButtonClick() {
        // Reloads from the database on every click, so the action follows the current stored
        // status rather than the status drawn at bind time.
        AppInfo appInfo1 = loadStoredInfo(appInfo);
        switch (appInfo1.btnStatus) {
            case 0:
                // Statuses 0 and 4 do not download directly. They post a request whose reply comes
                // back to handler as message 1, with the download address in obj.
                AppUtils2.postDownloadStat(handler, appInfo1.id);
                break;
            //等待时不响应点击
            case 1:

                break;
            //下载中（进度）
            case 2:
                pauseDownload(appInfo1);

                break;
            //安装
            case 3:
                installDownloaded(appInfo1);

                break;
            //重试
            case 4:
                AppUtils2.postDownloadStat(handler, appInfo1.id);


                break;
            //打开
            case 5:
                openGame(appInfo1);


                break;
            case 6:

                startDownload(appInfo1);
            default:
                break;


        }
    }

    /**
     * One-shot guards for the automatic install and open calls in updateButton. Both start true
     * and only a status-0 bind resets them.
     */
    private boolean canInstall = true;
    private boolean canOpen = true;


    public void installApp() {
        if (appInfo != null) {
            DownloadManager.getInstance().refreshAppStatus(appInfo);
        }
    }

    //条目更新界面
    public void refreshIfSameApp(AppInfo appInfo) {
        // Called from outside with an updated record. Only a row showing the same game id redraws,
        // and it uses the passed record rather than reloading the stored one.
        if (appInfo.id == gameId) {
            updateButton(appInfo);
        }
    }


    //handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries the download address in obj, message 2 means the request failed,
            // and any other code is ignored.
            switch (msg.what) {
                case 1:
                    String downUrl = msg.obj.toString();


                    // The address is resolved through HttpUtils.DNSdownUrl. A null or empty result
                    // ends handling without a download or a message.
                    String url = HttpUtils.DNSdownUrl(downUrl);
                    if (url == null || url.equals("")) {
                        return;
                    } else {
                        // The record is re-read from the database before the new url is set, so
                        // the download starts from the latest stored state.
                        appInfo = loadStoredInfo(appInfo);

                        appInfo.url = url;

                        startDownload(appInfo);
                    }


                    break;
                //请求数据失败
                case 2:
                    ToastUtil.showToast("网络异常");

                    break;
            }
        }
    };


    public void startDownload(AppInfo appInfo) {
        DownloadManager.getInstance().startDownload(appInfo);

    }

    //停止下载
    public void pauseDownload(AppInfo appInfo) {
        DownloadManager.getInstance().pauseDownload(appInfo);

    }

    public void installDownloaded(AppInfo appInfo) {
        DownloadManager.getInstance().installApp(appInfo);

    }

    public void openGame(AppInfo appInfo) {
        DownloadManager.getInstance().handleOpenApp(appInfo);
    }
}
