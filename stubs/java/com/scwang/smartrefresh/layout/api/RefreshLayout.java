// Stand-in for SmartRefreshLayout v1's RefreshLayout interface (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The callers use the obfuscated names; the real name of each is given beside it. */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** finishRefresh() */
    RefreshLayout b();

    /** finishRefresh(delayMs) */
    RefreshLayout b(int delayMs);

    /** finishLoadMore() */
    RefreshLayout c();

    /** setEnableLoadMore(enabled) */
    RefreshLayout b(boolean enabled);

    /** autoRefresh(): shows the header and calls the refresh listener, once laid out */
    boolean g();

    /** finishRefresh after a failed load */
    RefreshLayout d();

    /** finishLoadMoreWithNoMoreData(): ends the load and offers no more loads until the next refresh */
    RefreshLayout e();
}
