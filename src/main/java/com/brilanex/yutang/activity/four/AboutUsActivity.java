package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AboutUs;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

/**
 * 关于我们：读取 about_us_h5，显示应用图标、名称、版本、客服 QQ、玩家群、公众号和官网。
 */
public class AboutUsActivity extends BaseFragmentActivity {
    private ImageView icon;
    private TextView appName, version, qq, qqGroup, weixin, website;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AppUtils2.exitToRight(AboutUsActivity.this);
            }
        });
        icon = (ImageView) findViewById(R.id.icon);
        appName = (TextView) findViewById(R.id.app_name);
        version = (TextView) findViewById(R.id.version);
        qq = (TextView) findViewById(R.id.kefuqq);
        qqGroup = (TextView) findViewById(R.id.wanjiaqun);
        weixin = (TextView) findViewById(R.id.gongzhonghao);
        website = (TextView) findViewById(R.id.guanwang);
        HttpCom.POST(handler, "http://portal.example/app.php/Base/about_us_h5", null, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                AppUtils2.showToast("网络异常");
                return;
            }
            AboutUs about = HttpUtils.DNSAboutUs(msg.obj.toString());
            if (about == null) {
                return;
            }
            AppUtils2.showImage(icon, about.iconUrl);
            appName.setText(about.appname);
            version.setText("V" + about.version_name);
            qq.setText(about.kefuQQ);
            qqGroup.setText(about.wanjiaqun);
            weixin.setText(about.gongzhonghao);
            website.setText(about.guanwang);
        }
    };
}
