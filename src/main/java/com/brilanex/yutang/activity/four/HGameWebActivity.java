package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

/**
 * 在应用内的网页视图里打开 H5 游戏：按 extra "tag"（游戏缩写）和可选的 "account"（小号）拼出游戏地址并加载，
 * 页面可通过 "android" 接口（JsLogoutBridge）通知退出登录。extra "offCache" 为 1 时不用缓存。
 */
public class HGameWebActivity extends BaseFragmentActivity {
    public static final String GAME_URL = "http://h5.gamehub.example/app.php/Hgame/play";
    public static HGameWebActivity instance;
    private WebView webView;

    @Override
    public void initViews() {
        instance = this;
        setContentView(R.layout.activity_hgame_web);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(getIntent().getIntExtra("offCache", 0) == 1
                ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
        webView.addJavascriptInterface(new JsLogoutBridge(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    return false;
                }
                // weixin:// alipays:// and the like belong to other apps
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    AppUtils2.showToast("未安装对应的应用");
                }
                return true;
            }
        });
        webView.loadUrl(buildGameUrl());
    }

    private String buildGameUrl() {
        Uri.Builder b = Uri.parse(GAME_URL).buildUpon();
        String tag = getIntent().getStringExtra("tag");
        b.appendQueryParameter("tag", tag == null ? "" : tag);
        String account = getIntent().getStringExtra("account");
        if (account != null) {
            b.appendQueryParameter("account", account);
        }
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            b.appendQueryParameter("id", id);
        }
        UserInfo user = AppUtils2.getUserInfo();
        if (user != null) {
            b.appendQueryParameter("user", user.account);
            b.appendQueryParameter("token", user.h5_token);
        }
        return b.build().toString();
    }

    /** 打开登录页（网页通知已退出登录时用）。 */
    public static void startLoginActivity() {
        Intent intent = new Intent(AppUtils2.getAppContext(), LoginAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.getAppContext().startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        webView.destroy();
        super.onDestroy();
    }
}
