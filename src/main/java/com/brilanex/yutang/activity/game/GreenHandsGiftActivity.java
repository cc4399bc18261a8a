/*
 * Lists games from a recommendation request and opens a game's description page on tap. initViews
 * binds views, pads the status bar, attaches the adapter to the shared games list and only then
 * sends the request. dataHandler appends the parsed games to that list and refreshes the adapter.
 * Back, by button or hardware key, finishes with a right-exit transition.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.NewbieGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GreenHandsGiftActivity extends BaseFragmentActivity {
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listView)
    ListView listView;

    private NewbieGameAdapter adapter;
    /**
     * The same list object is given to the adapter, so appending here and calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<AppInfo> games = new ArrayList<>();


    @Override
    public void initViews() {
        setContentView(R.layout.activity_greenhands);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        // Runs before loadGames so the adapter exists when dataHandler calls notifyDataSetChanged.
        initAdapter();
        loadGames();

    }

    private void initAdapter() {
        adapter = new NewbieGameAdapter(this, games);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Sends recommend=5 and version=1 as fixed request parameters.
     */
    private void loadGames() {
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "5");
        map.put("version", "1");
        HttpCom.POST(dataHandler, "http://gamebox.example/app.php/game/get_djj_game", map, false);
    }

    Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Results are appended, not replaced. A null parse leaves the list as it was,
                    // and failures (what other than 1) are ignored.
                    List<AppInfo> list = HttpUtils.DNSDjjGame(msg.obj.toString());
                    if (list != null) {
                        games.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };


    /**
     * Uses the row position as an index into games, which relies on the adapter showing that list
     * in the same order. The game id is passed as a String extra named "id".
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(GreenHandsGiftActivity.this, GameDescribeActivity.class);
            intent.putExtra("id", "" + games.get(position).id);
            startActivity(intent);
            AppUtils2.enterFromRight(GreenHandsGiftActivity.this);
        }
    };

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
        }
    }
    /**
     * The back key finishes with the transition animations set directly, and returns true so
     * default back handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                this.overridePendingTransition(R.anim.anim_stay,R.anim.anim_right_out);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
