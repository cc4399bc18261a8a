// Stand-in for SmartRefreshLayout v1's OnLoadMoreListener under its obfuscated name (com.scwang.smartrefresh.layout.d.b_2).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    void onLoadMore(j refreshLayout);
}
