// Stand-in for SmartRefreshLayout v1's RefreshLayout under its obfuscated name (com.scwang.smartrefresh.layout.a.j).
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d;

public interface j extends RefreshLayout {
    /** setOnRefreshListener */
    j a(d listener);

    /** setOnLoadMoreListener */
    j a(b_2 listener);
}
