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

/**
 * 手机网页支付页面
 */
public class MCWapPayActivity extends BaseFragmentActivity {

    /**
     * Read from the "H5PayBean" extra; it is null when the caller did not supply one, which
     * loadPayPage checks before any use.
     */
    private H5PayBean payBean;
    private WebView webView;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_wxpay);
        payBean = (H5PayBean) getIntent().getSerializableExtra("H5PayBean");
        webView = (WebView) findViewById(R.id.webview);
        loadPayPage();
    }

    private void loadPayPage() {
        // Without a bean there are no query values, so the method logs and returns before touching
        // the WebView settings.
        if (payBean == null) {
            Logger.d("MCWapPayActivity","h5PayBean is null");
            return;
        }
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The page's scripts get JavaScript, DOM storage and database support;
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists and goes to the network
        // only otherwise.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // md5 is the current time in milliseconds, as a string, passed through
        // DateUtil.formatTimestamp; it is sent as the timestamp parameter.
        String md5 = DateUtil.formatTimestamp(System.currentTimeMillis()+"");
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", "http://pay.paysite.example");
        // Each bean value goes through Uri.encode, so spaces, ampersands or non-ASCII text, for
        // example in a server name, cannot split the query; user, flag and pay_type are fixed, and
        // extraHeaders adds a Referer to this first request.
        webView.loadUrl("https://pay.paysite.example/mode_of_payment/index.php?"+"account_name="+Uri.encode(payBean.getAccount_name())+"&gname="+Uri.encode(payBean.getGname())+"&money2="+Uri.encode(payBean.getMoney2())+"&account_qq="+Uri.encode(payBean.getAccount_qq())+"&account_wx="+Uri.encode(payBean.getAccount_wx())+"&gameservername="+Uri.encode(payBean.getGameservername())+"&timestamp="+Uri.encode(md5)+"&user=h5user&flag=h5yx&paycode="+Uri.encode(payBean.getPaycode())+"&pay_type=hbcz",extraHeaders);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("h5打印链接",url);
                // For both wallet schemes the method returns true, so the WebView does not try to
                // load a scheme it cannot render; the URL goes to the system as an ACTION_VIEW
                // intent instead.
                if(url.startsWith("weixin://wap/pay?")){
                    try{
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the scheme, and the catch turns that into an install prompt.
                        startActivity(intent);
                    }catch (Exception e){
                        //未安装微信客户端会报错的，跳转下载微信
                        AlertDialog.Builder builder = new AlertDialog.Builder(MCWapPayActivity.this);
                        builder.setMessage("未检测到微信客户端，请安装后重试。");
                        builder.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("https://dldir1.qq.com/weixin/android/weixin673android1360.apk");
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                    return true;
                }else if(url.startsWith("alipays://platformapi/startApp")){
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e){
                        //未安装支付宝客户端会报错的，跳转下载支付宝
                        AlertDialog.Builder builder = new AlertDialog.Builder(MCWapPayActivity.this);
                        builder.setMessage("未检测到支付宝客户端，请安装后重试。");
                        builder.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("https://d.alipay.com");
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                    return true;
                }
                // Any other URL gets the WebViewClient's default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }



        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("WAP","Resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d("WAP","onPause");
        // onPause also runs when a wallet app comes to the front, so the static needRefresh flag
        // in H5ChongzhiActivity is cleared at that point too.
        H5ChongzhiActivity.needRefresh = false;
    }
}
