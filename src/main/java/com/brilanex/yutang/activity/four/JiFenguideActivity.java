package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.s;
import com.tencent.smtt.sdk.v;

public class JiFenguideActivity extends BaseFragmentActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.webview)
    WebView  webview;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_jifen_guide);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        title.setText("积分指南");
        back.setVisibility(View.VISIBLE);
        loadWebPage();
    }

    private void loadWebPage(){
        s settings = webview.getSettings();
        settings.f(true);
        settings.e(true);
        settings.c(false);
        settings.g(true);
        webview.a("http://api.example/app.php/Point/point_guide");
        webview.setWebViewClient(new PageWebClient());
        webview.a(this, "android");
        webview.setWebViewClient(new v(){
            @Override
            public boolean a(WebView webView, String url) {
                webView.a(url);
                return true;
            }
        });

    }

    class PageWebClient extends  v{

        @Override
        public boolean a(WebView webView, String url) {

            return true;
        }

        @Override
        public void a(WebView webView, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void a(WebView webView, String url, Bitmap bitmap) {
            super.a(webView,url,bitmap);
        }

        @Override
        public void b(WebView webView, String url) {
            super.b(webView,url);
        }
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @JavascriptInterface
    public void CommodityExchange(){
      MyJiFenActivity activity = MyJiFenActivity.getInstance();
      if (activity!=null){
          activity.finish();
      }
      MainActivity.defaultRadioButton.setChecked(true);
      finish();

    }
    @JavascriptInterface
    public void PTBExchange(){
        if(AppUtils2.getUserInfo() == null){
            startActivity(new Intent(this, LoginAccountActivity.class));
        }else{
            startActivity(new Intent(this, DHPTBActivity.class));
        }

    }
}
