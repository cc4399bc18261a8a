package com.brilanex.bean;

import org.xutils.common.Callback;

/**
 * 一个下载任务的可取消句柄（DownloadManager 按应用 id 保存，用于取消下载）。
 */
public class DownloadInfo {
    private Callback.Cancelable cancelable;

    public Callback.Cancelable getCancelable() {
        return cancelable;
    }

    public void setCancelable(Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }
}
