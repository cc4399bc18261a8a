/*
 * Lets the user pick a game category and hands the choice back to the calling screen as an
 * activity result, then closes. initViews binds the views and calls initGridView, which posts a
 * category request whose reply arrives on networkHandler. That handler fills gameTypeList, the
 * list the grid item listener later indexes by position. A grid tap returns result code 2 with the
 * category id and name, while the four fixed buttons return result code 3 with a numeric game_type
 * string.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.ClassifyAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 分类界面
 */
public class GameClassificationActivity extends BaseFragmentActivity {
    @BindView(R.id.gridview)
    GridView gridview;
    private ClassifyAdapter adapter;
    private List<GameFenleiBean> gameTypeList;
    @BindView(R.id.status_bar)
    ImageView status_bar;

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, since binding looks up status_bar and
        // gridview in this content view.
        setContentView(R.layout.activity_game_classify);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        initGridView();
    }

    /**
     * One handler serves all five buttons, and each button maps to a fixed type: for example,
     * hot_game returns "3" and h5_game returns "1".
     */
    @OnClick({R.id.back, R.id.recommend_game, R.id.hot_game, R.id.new_game, R.id.h5_game})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
            case R.id.recommend_game:
                returnGameType(2);
                break;
            case R.id.hot_game:
                returnGameType(3);
                break;
            case R.id.new_game:
                returnGameType(4);
                break;
            case R.id.h5_game:
                returnGameType(1);
                break;
        }
    }

    /**
     * The type is sent as a String (2 becomes "2"), so the caller must read it with
     * getStringExtra; result code 3 tells it apart from the grid's code 2.
     */
    private void returnGameType(int gameType) {
        Intent intent = new Intent();
        intent.putExtra("game_type", "" + gameType);
        setResult(3, intent);
        finish();
        AppUtils2.exitToRight(this);
    }

    private void initGridView() {
        adapter = new ClassifyAdapter(this);
        gridview.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        //游戏分类接口
        map.put("version", "1");
        // The reply comes back through networkHandler; grid rows exist only after that reply fills
        // the adapter.
        HttpCom.POST(networkHandler, "http://games.example/app.php/Game/get_game_type_lists", map, false);
        gridview.setOnItemClickListener(itemClickListener);
    }

    /**
     * 点击条目 返回对应
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the same list passed to setClassifies, so grid row n maps to
            // gameTypeList entry n.
            GameFenleiBean gameFenleiBean = gameTypeList.get(position);
            Intent intent = new Intent();
            // The id is joined with "" so it travels as a String; for example, id 7 becomes "7".
            intent.putExtra("id", gameFenleiBean.id + "");
            intent.putExtra("name", gameFenleiBean.name);
            setResult(2, intent);
            finish();
            AppUtils2.exitToRight(GameClassificationActivity.this);
        }
    };
    /**
     * 网络请求
     */
    Handler networkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what of 1 carries the response body in msg.obj; a what of 2 is only logged, and
            // the grid keeps its current rows.
            switch (msg.what) {
                case 1:
                    gameTypeList = HttpUtils.DNSfenlei(msg.obj.toString());
                    // A null or empty parse shows a toast and leaves the adapter's previous
                    // contents in place.
                    if (gameTypeList != null && gameTypeList.size() > 0) {
                        adapter.setClassifies(gameTypeList);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast("暂时没有游戏分类");
                    }
                    break;
                case 2:
                    Logger.d("GameClassificationActiv", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the slide-out animation replaces the default transition; other
        // keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            this.overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
