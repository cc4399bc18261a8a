/*
 * Shows a page in a Tencent X5 WebView, taking the title and URL from the "Title" and "Url" intent
 * extras. A visible back button closes the screen.
 */
package com.brilanex.yutang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/*服务协议页*/
public class AgreementActivity extends BaseFragmentActivity {
    @Override

    //加载Activity对应的页面
    public void initViews() {
        setContentView(R.layout.activity_agreement);

        ImageView status_bar = findViewById(R.id.tou);
        AppUtils2.setStatusBarHeight(AgreementActivity.this, status_bar);

        RelativeLayout back = findViewById(R.id.back);
        TextView title=findViewById(R.id.title);
        WebView webView=findViewById(R.id.view_agreement);

        // A missing "Title" extra gives null, which clears the title text.
        title.setText(getIntent().getStringExtra("Title"));
        String url=getIntent().getStringExtra("Url");

        if (webView!=null){
            webView.loadUrl(url);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
        }else {
            // finish() does not return early, so the back button below is still set up.
            finish();
        }



        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // exitToRight runs after finish() so it applies to this activity's exit.
                AppUtils2.exitToRight(AgreementActivity.this);


            }
        });

    }
}
