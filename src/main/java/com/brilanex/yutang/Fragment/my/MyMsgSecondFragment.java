/*
 * Builds a list page inside a pull-to-refresh container. A refresh is requested as soon as the
 * view is created, and each refresh runs loadData and then closes the refresh indicator after a
 * 1000 ms delay.
 */
package com.brilanex.yutang.Fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyMsgSecondFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView  = inflater.inflate(R.layout.fragment_my_msg_content, null);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                loadData();
                // The outer field is named explicitly because the listener parameter has the same
                // name. The 1000 argument delays closing the indicator by 1000 ms.
                MyMsgSecondFragment.this.refreshLayout.finishRefresh(1000);
            }
        });
        return rootView;
    }

    /**
     * Sample data: 5 passes of 7 strings give a local list of 35 entries.
     */
    private void loadData() {
        // 示例数据：
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            data.add("content1");
            data.add("content2");
            data.add("content3");
            data.add("content4");
            data.add("content5");
            data.add("content6");
            data.add("content7");
        }
    }
}
