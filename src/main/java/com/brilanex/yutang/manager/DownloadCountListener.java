/*
 * Callback that receives the current number of apps counted as downloading.
 */
package com.brilanex.yutang.manager;

public interface DownloadCountListener {
    void onDownloadingCountChanged(int count);
}
