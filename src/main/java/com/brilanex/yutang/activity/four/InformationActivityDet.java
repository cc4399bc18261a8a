package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.InformationBean;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 资讯/活动/公告详情页：网页地址来自 "tag"、"tag2" 或 "tag3"，"info" 可带 InformationBean 用于分享。
 */
public class InformationActivityDet extends BaseFragmentActivity {
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.information_webview)
    WebView informationWebview;
    @BindView(R.id.con)
    RelativeLayout con;

    private String url;
    private InformationBean info;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_information_det);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        Intent intent = getIntent();
        url = intent.getStringExtra("tag");
        if (url == null) {
            url = intent.getStringExtra("tag2");
        }
        if (url == null) {
            url = intent.getStringExtra("tag3");
        }
        info = (InformationBean) intent.getSerializableExtra("info");
        WebSettings settings = informationWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        informationWebview.setWebViewClient(new WebViewClient());
        if (url != null) {
            informationWebview.loadUrl(url);
        }
    }

    @OnClick({R.id.back, R.id.share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
            case R.id.share:
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.shareUrl = url;
                shareInfo.title = info != null ? info.title : informationWebview.getTitle();
                shareInfo.text = info != null ? info.introduce : shareInfo.title;
                shareInfo.logoUrl = info != null ? info.icon : null;
                startActivity(new Intent(this, ShareActivity.class).putExtra("shareInfo", shareInfo));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (informationWebview.canGoBack()) {
            informationWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
