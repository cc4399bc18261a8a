// Stand-in for SmartRefreshLayout v1's OnRefreshListener under its obfuscated name (com.scwang.smartrefresh.layout.d.d).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void onRefresh(j refreshLayout);
}
