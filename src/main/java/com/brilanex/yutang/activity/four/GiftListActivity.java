/*
 * Lists the gifts of one game and opens the detail screen for the tapped row. initViews reads the
 * title and game id from the intent, installs an empty DanGiftAdapter, and posts the id to the
 * list endpoint. giftListHandler later hands the parsed list to the adapter. Row taps read from
 * adapter.getGifts(), so the adapter's current list is the one the click positions refer to.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DanGiftAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class GiftListActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    /**
     * Created before the request is posted, so the reply handler always finds it set.
     */
    private DanGiftAdapter adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dangiftlist);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        AppUtils2.setStatusBarHeight(this, tou);
        back.setVisibility(View.VISIBLE);
        adapter = new DanGiftAdapter(this);
        list.setAdapter(adapter);
        // A missing name shows an empty title instead of passing null to removeAndroidSuffix.
        if (name != null) {
            String title_name = AppUtils2.removeAndroidSuffix(name);
            title.setText(title_name);
        } else {
            title.setText("");
        }
        HashMap<String, String> map = new HashMap<>();
        // id is null if the extra was absent, and it is sent as is.
        map.put("game_id", id);
        HttpCom.POST(giftListHandler, "http://api.example/app.php/Gift/get_gift_lists", map, false);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current list. The gift id is turned into a string
                // because GiftDetActivity reads it with getStringExtra.
                GiftInfo info = adapter.getGifts().get(position);
                Intent intent = new Intent(GiftListActivity.this, GiftDetActivity.class);
                intent.putExtra("id",info.gift_id+"");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    Handler giftListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result leaves the previous list on screen. Codes other than 1,
                    // including failures, are ignored here.
                    List<GiftInfo> infoList = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (infoList != null) {
                        adapter.setGifts(infoList);
                    }
                    break;
            }
        }
    };
}
