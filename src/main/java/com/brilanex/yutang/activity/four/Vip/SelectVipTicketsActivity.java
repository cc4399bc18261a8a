/*
 * Screen for choosing VIP tickets, made up of a toolbar, a single "recommend" radio filter and a
 * list backed by SelectVipTicketsAdapter. initViews sets the layout, then the toolbar, then the
 * filter, and only then attaches the list, because initFilters is where the list view is bound.
 * The radio is made to toggle through the recommendChecked field, and each change of its checked
 * state shows a toast with the new value.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.SelectVipTicketsAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

public class SelectVipTicketsActivity extends BaseFragmentActivity {
    ImageView ImageTitle;
    private TextView title;
    private RelativeLayout back;
    /**
     * Mirrors the radio's checked state and starts true through the constructor, so the filter
     * opens checked.
     */
    private boolean recommendChecked;
    private RecyclerView useable_recyclerView;
    private SelectVipTicketsAdapter useableAdapter;
    private RadioButton recommendRadio;

    public SelectVipTicketsActivity() {
        this.recommendChecked = true;
    }

    @Override
    public void initViews() {
        this.setContentView(R.layout.activity_select_vip_tickets);
        initToolBar();
        initFilters();
        this.useableAdapter = new SelectVipTicketsAdapter(this);
        // The orientation argument 1 is LinearLayoutManager.VERTICAL.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        // useable_recyclerView is bound in initFilters, so it must run before these two lines.
        this.useable_recyclerView.setLayoutManager(layoutManager);
        this.useable_recyclerView.setAdapter(this.useableAdapter);
    }

    private void initToolBar() {
        this.ImageTitle = this.findViewById(R.id.tou1);
        this.title = this.findViewById(R.id.title);
        (this.back = this.findViewById(R.id.back)).setVisibility(View.VISIBLE);
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                SelectVipTicketsActivity.this.finish();
            }
        });
        this.title.setText("VIP会员");
        AppUtils2.setStatusBarHeight(this, this.ImageTitle);
    }

    private void initFilters() {
        this.recommendRadio = this.findViewById(R.id.recommend_radio);
        this.recommendRadio.setChecked(this.recommendChecked);
        // A RadioButton cannot be unchecked by tapping it, so this handler flips recommendChecked
        // and pushes it back. If the button is checked, a tap sets the field to false and unchecks
        // it. If it is unchecked, the tap checks it and the field becomes true.
        this.recommendRadio.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (SelectVipTicketsActivity.this.recommendChecked) {
                    SelectVipTicketsActivity.this.recommendChecked = false;
                } else {
                    SelectVipTicketsActivity.this.recommendChecked = true;
                }
                SelectVipTicketsActivity.this.recommendRadio.setChecked(SelectVipTicketsActivity.this.recommendChecked);
            }
        });
        // Fires on every change, including the ones made by the click handler above, and shows
        // "true" or "false".
        this.recommendRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                ToastUtil.showToast(String.valueOf(isChecked));
            }
        });
        // The list view is bound here rather than in initViews.
        this.useable_recyclerView = this.findViewById(R.id.useable_recyclerView);
    }
}
