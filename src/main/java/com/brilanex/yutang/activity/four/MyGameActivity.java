/*
 * Lists the games recorded in the local database with Status 5, or shows an empty-state message
 * when there are none. initViews binds the views and calls loadInstalledGames, which queries
 * through queryInstalledGames and shows either the list or errorLayout. The back view and the
 * hardware back key both finish the activity and then call AppUtils2.exitToRight.
 */
package com.brilanex.yutang.activity.four;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.HomeGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * 我的游戏列表页
 */

public class MyGameActivity extends BaseFragmentActivity {
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private HomeGameAdapter adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mygame);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);//设置ui状态栏高度
        loadInstalledGames();//查找安装游戏并显示
    }

    private void loadInstalledGames() {
        adapter = new HomeGameAdapter(this);
        listview.setAdapter(adapter);
        List<AppInfo> list = queryInstalledGames();//取得已安装游戏列表
        // A null result from a failed query and an empty result both hide the list and show the
        // "未发现已安装游戏" message.
        if (list != null && list.size() != 0) {//列表不为空
            listview.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            adapter.setAppList(list);
        } else {//列表为空
            listview.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText("未发现已安装游戏");
        }
    }

    //返回上一页
    @OnClick(R.id.back)
    public void onClick() {
        finish();
        AppUtils2.exitToRight(this);
    }

    //查询已安装游戏列表
    public List<AppInfo> queryInstalledGames() {
        try {
            List<AppInfo> allGame = DbHelper.getDb().selector(AppInfo.class)
                    .where("Status", "=", 5)
                    .findAll();
            return allGame;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    //按返回键则关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: returning true stops the default back handling. Other
        // keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppUtils2.exitToRight(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
