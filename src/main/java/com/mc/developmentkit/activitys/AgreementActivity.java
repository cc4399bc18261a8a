/*
 * Shows, inside this activity's WebView, the page named by the launching Intent's "url" extra,
 * with the "title" extra as the screen title.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mc.developmentkit.views.TitleBarHelper;
import com.quatadex.android.R;

public class AgreementActivity extends Activity {
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        TitleBarHelper helper=TitleBarHelper.getInstance();
        helper.init(this);
        helper.setTitle(getIntent().getStringExtra("title"));
        initViews();
        // loadPage runs after initViews, which looks up webView.
        loadPage();
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.xieyi_web);
    }

    private void loadPage() {
        Log.e("WebView将要加载的网页", getIntent().getStringExtra("url"));
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使WebView加载服务器返回的页面，而不是跳转到系统浏览器
                view.loadUrl(url);
                // Returning true after view.loadUrl means every link opened from the page is
                // loaded by this same WebView.
                return true;
            }
        });
    }

}
