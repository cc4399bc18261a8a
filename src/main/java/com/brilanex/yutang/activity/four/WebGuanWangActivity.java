/*
 * Shows a page passed in by intent inside a Tencent X5 WebView, titled with the "name" extra.
 * initViews binds the views, reads the "url" and "name" extras, extracts a numeric id from the URL
 * into articleId with a regex, sets the title and then calls initWebView to configure and load the
 * page. The back view finishes the activity.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebGuanWangActivity extends BaseFragmentActivity {


    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Stays empty when the URL contains no slash-then-digits segment that is followed later by
     * "html".
     */
    private String articleId = "";

    private String url;
    private String name;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_web_guanwang);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        back.setVisibility(View.VISIBLE);
        // The "url" extra must be present, because Pattern.matcher throws NullPointerException on
        // null before any page loads.
        this.url = getIntent().getStringExtra("url");
        this.name = getIntent().getStringExtra("name");
        // Group 3 is the run of digits right after a slash, with "html" somewhere later in the
        // URL; for ".../news/4567.html", find matches "news/4567.html" and articleId becomes
        // "4567".
        Pattern p = Pattern.compile("(\\w*)(/)(\\d+)(.*)html");
        Matcher m = p.matcher(url);
        if (m.find()) {
            articleId = m.group(3);
        } else {
            System.out.println("NO MATCH");
        }
        title.setText(name);
        initWebView();
    }

    private void initWebView() {
        final WebSettings websettings = webview.getSettings();
        // JavaScript and DOM storage are both enabled, so pages that rely on scripts and
        // localStorage can run.
        websettings.setJavaScriptEnabled(true);
        websettings.setUseWideViewPort(true);
        websettings.setSupportZoom(false);
        websettings.setDomStorageEnabled(true);
        webview.loadUrl(url);
        webview.setWebViewClient(new GuanWangWebViewClient());
        //覆盖上面设置的 Client
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                return false;
            }
        });
    }

    class GuanWangWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
