package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.MyYaoqingBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.InviteAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.HashMap;
import java.util.List;

import http.HttpCom;
import http.HttpUtils;

/**
 * 我的邀请：列出我邀请注册的好友（账号、时间、获得的平台币），没有记录时显示空提示。
 */
public class MyInvitationActivity extends BaseFragmentActivity {
    private ListView listView;
    private TextView emptyText;
    private InviteAdapter adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_invitation);
        ((TextView) findViewById(R.id.title)).setText("我的邀请");
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listview);
        emptyText = (TextView) findViewById(R.id.error_text);
        adapter = new InviteAdapter(this);
        listView.setAdapter(adapter);
        UserInfo user = AppUtils2.getUserInfo();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            HttpCom.POST(handler, "https://portal.example/app.php/Share/get_user_invite_record", params, false);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<MyYaoqingBean> list = msg.what == 1 ? HttpUtils.DNSMyYaoqing(msg.obj.toString()) : null;
            if (list == null || list.isEmpty()) {
                listView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(msg.what == 1 ? "还没有邀请记录" : "网络异常");
            } else {
                emptyText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                adapter.setInviteList(list);
            }
        }
    };
}
