/*
 * Builds the discount-zone screen shell. initViews inflates activity_discount, attaches the views
 * declared below through ButterKnife, sizes the top bar to the status bar, sets the title to the
 * Chinese for "discount zone" and shows the back button. No data is loaded and no clicks are
 * handled here.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.views.SpringView;

import java.util.ArrayList;

public class DiscountActivity extends BaseFragmentActivity{


    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    private int page = 1;
    ArrayList<AppInfo> games = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_discount);
        // bind must come after setContentView because it looks up each @BindView id in the layout
        // just inflated; until then every view field is null.
        ButterKnife.bind(this);


        // 设置状态栏高度
        AppUtils2.setStatusBarHeight(this, tou);
        title.setText("折扣专区");
        back.setVisibility(View.VISIBLE);
    }

}
