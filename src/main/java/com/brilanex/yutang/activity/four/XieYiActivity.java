/*
 * Shows the user agreement page from HttpCom.XieYi in a WebView with JavaScript on, a wide
 * viewport and zoom off, under a title bar with a back button. The views are ButterKnife bindings,
 * so bind must run right after setContentView and before any field is used. The back click
 * finishes the activity and then calls AppUtils2.exitToRight.
 */
package com.brilanex.yutang.activity.four;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import http.HttpCom;

public class XieYiActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @Override
    public void initViews() {
        setContentView(R.layout.activity_xieyi);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        back.setVisibility(View.VISIBLE);
        title.setText("用户协议");
        initWebView();
    }

    private void initWebView() {
        //WebView设置
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);

        webview.loadUrl(HttpCom.XieYi);
        webview.setWebViewClient(new XieYiWebViewClient());//设置Web视图客户端

        //处理各种通知、请求事件
        webview.setWebViewClient(new WebViewClient(){

            //覆盖组件中url的方法
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Loads each followed link in this same view and returns true, so the link is
                // handled here rather than by another app.
                view.loadUrl(url);
                return true;
            }
        });

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
        AppUtils2.exitToRight(this);
    }

    /**
     * Passes page start and finish events on to the base class, ignores load errors, and returns
     * true from shouldOverrideUrlLoading without loading the link.
     */
    class XieYiWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String description, String failingUrl) {
        }

        //覆盖组件中url的方法
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return true;
        }
    }
}
