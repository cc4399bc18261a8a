package com.brilanex.yutang.activity.four;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.brilanex.bean.H5PayBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.DateUtil;
import com.weldatra.paysdk.common.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class AndroidWapPayActivity extends BaseFragmentActivity {
    private WebView webView;
    /**
     * Filled from the "H5PayBean" serializable extra in initViews; null when the starting intent
     * carried no such extra, in which case loadPayPage loads nothing.
     */
    private H5PayBean payBean;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_wxpay);
        payBean = (H5PayBean) getIntent().getSerializableExtra("H5PayBean");
        webView = findViewById(R.id.webview);
        loadPayPage();
    }

    private void loadPayPage() {
        if (payBean != null) {
            // The page gets JavaScript, DOM storage and database storage; LOAD_CACHE_ELSE_NETWORK
            // uses any cached copy, stale or not, and goes to the network only when nothing is
            // cached.
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setScrollbarFadingEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setUseWideViewPort(true);

            // Current epoch milliseconds as a decimal string (a 13-digit count), which DateUtil
            // turns into the value of the timestamp path segment.
            String time = System.currentTimeMillis() + "";
            String timestamp = DateUtil.formatTimestamp(time);//获取时间戳
            // Extra request headers passed to loadUrl along with the initial page request.
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", "http://portal.example");
            // Each bean value goes through Uri.encode so that a slash, space or non-ASCII
            // character stays inside its own path segment, e.g. a game name "A/B" becomes "A%2FB"
            // instead of adding a segment; the fixed segments are appended as they are.
            String url = "https://portal.example/media.php?s=/recharge/bindptbPay/account_name/" + Uri.encode(payBean.getAccount_name()) +
                    "/gname/" + Uri.encode(payBean.getGname()) +
                    "/money2/" + Uri.encode(payBean.getMoney2()) +
                    "/account_qq/" + Uri.encode(payBean.getAccount_qq()) +
                    "/account_wx/" + Uri.encode(payBean.getAccount_wx()) +
                    "/gameservername/" + Uri.encode(payBean.getGameservername()) + "/timestamp/" + Uri.encode(timestamp) +
                    "/user/portalh5/flag/h5yx/paycode/" + Uri.encode(payBean.getPaycode()) +
                    "/pay_type/hbcz";
            Logger.d("AndroidWapPayActivity", "get拼接的链接=" + url);
            webView.loadUrl(url, headers);
            // Decides, for each navigation inside the page, whether the WebView follows it or an
            // external app takes it.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String s) {
                    Logger.d("打印链接", s);
                    if (s.startsWith("weixin://wap/pay?")) {
                        // 调用微信
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(s));
                            // Throws when no installed app handles the scheme, and the catch turns
                            // that into an install prompt.
                            startActivity(intent);
                        } catch (Exception e) {
                            //捕获到异常说明无法打开微信，提示安装微信
                            new AlertDialog.Builder(AndroidWapPayActivity.this)
                                    .setMessage("未检测到微信客户端，请安装后重试。")
                                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int
                                                which) {
                                            // Opens the download link in whatever app handles
                                            // https links; the cancel button only closes the
                                            // dialog.
                                            Uri uri = Uri.parse("https://dldir1" + ".qq.com/weixin/android/weixin673android1360.apk");
                                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                                    uri);
                                            startActivity(intent);

                                        }
                                    })
                                    .setNegativeButton("取消", null).show();
                        }
                        return true;
                    }
                    if (s.startsWith("alipays://platformapi/startApp")) {
                        // 调用支付宝
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                            startActivity(intent);
                        } catch (Exception e) {
                            new AlertDialog.Builder(AndroidWapPayActivity.this)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    Uri alipayUrl = Uri.parse("https://d" + "" + ".alipay.com");
                                                    // This action string is the same value as
                                                    // Intent.ACTION_VIEW.
                                                    Intent intent = new Intent("android" + ".intent.action.VIEW", alipayUrl);
                                                    startActivity(intent);
                                                }
                                            }).setNegativeButton("取消", null).show();
                        }
                        return true;
                    }
                    // Any other URL is left to the default WebViewClient handling.
                    return super.shouldOverrideUrlLoading(view, s);
                }
            });
        } else {
            Logger.d("AndroidWapPayActivity", "h5PayBean is null");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("WAP", "Resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d("WAP", "onPause");
        // Any pause, including the switch to WeChat or Alipay after a payment link, finishes this
        // activity, so coming back from the payment app returns to the previous screen rather than
        // to the payment page.
        finish();
    }
}
