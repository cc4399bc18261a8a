package com.brilanex.yutang.manager;

import com.brilanex.bean.AppInfo;

/**
 * 下载状态/进度观察者：DownloadManager 在应用信息变化时回调。
 */
public interface AppInfoListener {
    void onAppInfoChanged(DownloadManager manager, AppInfo appInfo);
}
