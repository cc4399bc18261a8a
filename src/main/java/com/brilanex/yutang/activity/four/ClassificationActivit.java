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

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GameCategoryAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 手游分类列表（首页"分类"入口）；点击分类打开 GameCategoryActivity，传 id 和 name。
 */
public class ClassificationActivit extends BaseFragmentActivity {
    private ListView list;
    private TextView errorText;
    private RelativeLayout errorLayout;
    private GameCategoryAdapter categoryAdapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_classfication);
        AppUtils2.setStatusBarHeight(this, (ImageView) findViewById(R.id.tou));
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AppUtils2.exitToRight(ClassificationActivit.this);
            }
        });
        ((TextView) findViewById(R.id.title)).setText("游戏分类");
        list = (ListView) findViewById(R.id.list);
        errorText = (TextView) findViewById(R.id.error_text);
        errorLayout = (RelativeLayout) findViewById(R.id.error_layout);

        categoryAdapter = new GameCategoryAdapter(this);
        list.setAdapter(categoryAdapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1");
        HttpCom.POST(typeHandler, "http://games.example/app.php/Game/get_game_type_lists", map, false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameFenleiBean bean = categoryAdapter.getCategories().get(position);
                Intent intent = new Intent(ClassificationActivit.this, GameCategoryActivity.class);
                intent.putExtra("id", "" + bean.id);
                intent.putExtra("name", bean.name);
                startActivity(intent);
                AppUtils2.enterFromRight(ClassificationActivit.this);
            }
        });
    }

    Handler typeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<GameFenleiBean> types = msg.what == 1 ? HttpUtils.DNSfenlei(msg.obj.toString()) : null;
            if (types != null) {
                errorLayout.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                categoryAdapter.setCategories(types);
            } else {
                errorLayout.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                errorText.setText(msg.what == 1 ? "暂无游戏分类" : "网络异常");
            }
        }
    };
}
