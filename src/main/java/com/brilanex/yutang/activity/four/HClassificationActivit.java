/*
 * Lists the H5 game categories and opens a category screen when one is tapped. ButterKnife binds
 * the view fields, initViews sets up the header, and initList attaches an empty adapter and POSTs
 * a request whose reply arrives at messageHandler. what 1 parses the reply with
 * HttpUtils.DNSfenlei and shows either the list or an error panel; what 2 shows a network error.
 * Each item click sends the tapped category's id and name to HGameCategoryActivity.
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
import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GameCategoryAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class HClassificationActivit extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private GameCategoryAdapter categoryAdapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_classfication);
        // Binding must come before the lines below, which use tou, back, title and list.
        ButterKnife.bind(this);
        //设置状态栏高度
        AppUtils2.setStatusBarHeight(this,tou);
        back.setVisibility(View.VISIBLE);
        title.setText("H5游戏分类");
        initList();
    }

    private void initList() {
        categoryAdapter = new GameCategoryAdapter(this);
        // The adapter starts empty and is filled when messageHandler receives the category list.
        list.setAdapter(categoryAdapter);
        //获取游戏种类
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("version",  "1");
        // The request sends version=1, and the reply is delivered to messageHandler.
        HttpCom.POST(messageHandler, "http://games.example/app.php/Game/get_h5game_type_lists", hashMap, false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current category list; the id is converted to a
                // string for the extra.
                GameFenleiBean gameFenleiBean = categoryAdapter.getCategories().get(position);
                Intent intent = new Intent(HClassificationActivit.this,HGameCategoryActivity.class);
                intent.putExtra("id", "" + gameFenleiBean.id);
                intent.putExtra("name", gameFenleiBean.name);
                startActivity(intent);
            }
        });
    }

    /**
     * An empty but non-null list still hides the error panel and shows the list; only a null parse
     * result shows the "not set" message.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<GameFenleiBean> gameFenleiBeans = HttpUtils.DNSfenlei(msg.obj.toString());
                    if (gameFenleiBeans != null){
                        errorLayout.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        categoryAdapter.setCategories(gameFenleiBeans);
                    }else{
                        errorLayout.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                        errorText.setText("暂未设置礼包分类");
                    }
                    break;

                case 2:
                    errorLayout.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    errorText.setText("网络异常HClassificationActivit");
                    break;

            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        // The back button just closes this screen.
        finish();
    }
}
