/*
 * Shows a titled screen whose body is a web page in an X5 WebView, with JavaScript enabled and
 * this activity exposed to the page as "android". initViews inflates the layout, binds the views
 * and only then loads the page, because the settings need the bound webview. The page calls back
 * through the two annotated methods. One closes the points screens and selects MainActivity's
 * default radio button. The other opens login or an exchange screen, depending on whether a user
 * is stored.
 */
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
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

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
        // Must follow ButterKnife.bind, or webview would still be null here.
        loadWebPage();
    }

    private void loadWebPage(){
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        webview.loadUrl("https://api.example/app.php/Point/point_guide");
        webview.setWebViewClient(new PageWebClient());
        // Methods of this activity marked @JavascriptInterface become callable from page script as
        // android.<name>().
        webview.addJavascriptInterface(this, "android");
        // Loads each clicked link inside this same WebView and returns true to mark the navigation
        // as handled.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });

    }

    class PageWebClient extends  WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView,url,bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView,url);
        }
    }


    /**
     * Bound to the back container, which initViews makes visible.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @JavascriptInterface
    public void CommodityExchange(){
      // getInstance can return null when that screen is not open, so the finish call is guarded.
      MyJiFenActivity activity = MyJiFenActivity.getInstance();
      if (activity!=null){
          activity.finish();
      }
      // Bridge calls from JavaScript arrive off the UI thread, so the radio button is changed
      // through runOnUiThread.
      runOnUiThread(() -> MainActivity.defaultRadioButton.setChecked(true));
      finish();

    }
    @JavascriptInterface
    public void PTBExchange(){
        // With no stored user info, the exchange request from the page leads to the login screen
        // instead.
        if(AppUtils2.getUserInfo() == null){
            startActivity(new Intent(this, LoginAccountActivity.class));
        }else{
            startActivity(new Intent(this, DHPTBActivity.class));
        }

    }
}
