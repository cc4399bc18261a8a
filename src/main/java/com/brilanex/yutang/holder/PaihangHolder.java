package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.brilanex.yutang.manager.DownloadManager;
import com.mc.developmentkit.utils.CommonUtils;

import http.HttpUtils;

import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 排行榜（第 4 名起）的一行：名次、图标、名称、简介、大小和下载按钮；按钮随 AppInfo.btnStatus
 * （0 下载 1 等待 2 下载中 3 安装 4 重试 5 打开 6 暂停）变化，状态由 DownloadManager 推送。
 */
public class PaihangHolder extends BaseViewHolder2<AppInfo> {
    private TextView rankText, nameText, featuresText, sizeText, downloadButton;
    private ImageView iconView;
    private AppInfo appInfo;
    /** 正在请求下载地址的游戏（行可能已换绑别的游戏），没有请求时为 null */
    private AppInfo requestedInfo;

    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppInfo requested = requestedInfo;
            requestedInfo = null;
            if (msg.what == 1) {
                String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                if (url != null && !url.equals("")) {
                    AppInfo saved = findSavedInfo(requested);
                    saved.url = url;
                    DownloadManager.getInstance().startDownload(saved);
                }
            } else {
                ToastUtil.showToast("网络异常");
            }
        }
    };

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.item_paihang, null);
        rankText = (TextView) view.findViewById(R.id.paihang_num);
        iconView = (ImageView) view.findViewById(R.id.paihang_icon);
        nameText = (TextView) view.findViewById(R.id.paihang_name);
        featuresText = (TextView) view.findViewById(R.id.paihang_features);
        sizeText = (TextView) view.findViewById(R.id.paihang_size);
        downloadButton = (TextView) view.findViewById(R.id.paihang_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadClick();
            }
        });
        return view;
    }

    /** position 为去掉前三名后的行号，名次 = position + 4 */
    public void updateView(AppInfo info, int position, Activity activity) {
        bind(info, position, activity);
    }

    @Override
    protected void onBind(AppInfo info, int position, Activity activity) {
        appInfo = info;
        rankText.setText(String.valueOf(position + 4));
        CommonUtils.loadImage(iconView, info.iconurl);
        nameText.setText(AppUtils2.appendParenthetical(AppUtils2.removeAndroidSuffix(info.name), info.game_suffix));
        featuresText.setText(info.features);
        sizeText.setText(info.size);
        showStatus(findSavedInfo(info));
    }

    /** DownloadManager 推送的状态只作用于同一游戏的行 */
    public void refreshIfCurrent(AppInfo info) {
        if (appInfo != null && info.id == appInfo.id) {
            showStatus(info);
        }
    }

    /** 列表换新数据时丢弃尚未返回的下载地址请求 */
    public void cancelTask() {
        downloadHandler.removeCallbacksAndMessages(null);
        requestedInfo = null;
    }

    private void showStatus(AppInfo info) {
        String[] labels = {"下载", "等待", "暂停", "安装", "重试", "打开", "继续"};
        int status = info.btnStatus >= 0 && info.btnStatus < labels.length ? info.btnStatus : 0;
        if (status == 2 && info.zsize > 0) {
            downloadButton.setText((int) (info.progress * 100f / info.zsize + 0.5f) + "%");
        } else {
            downloadButton.setText(labels[status]);
        }
    }

    private void onDownloadClick() {
        AppInfo saved = findSavedInfo(appInfo);
        switch (saved.btnStatus) {
            case 0:
            case 4:
                if (requestedInfo == null) {
                    requestedInfo = saved;
                    AppUtils2.postDownloadStat(downloadHandler, saved.id);
                }
                break;
            case 2:
                DownloadManager.getInstance().pauseDownload(saved);
                break;
            case 3:
                DownloadManager.getInstance().installApp(saved);
                break;
            case 5:
                DownloadManager.getInstance().handleOpenApp(saved);
                break;
            case 6:
                DownloadManager.getInstance().startDownload(saved);
                break;
        }
    }

    /** 本地库中同 id 的记录（带下载状态），没有则返回 info 本身 */
    private AppInfo findSavedInfo(AppInfo info) {
        try {
            AppInfo saved = DbHelper.getDb().findById(AppInfo.class, info.id);
            return saved == null ? info : saved;
        } catch (DbException e) {
            e.printStackTrace();
            return info;
        }
    }
}
