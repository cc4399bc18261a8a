/*
 * Shows a sheet of share targets for a ShareInfo passed in the launching Intent, and closes itself
 * after a single tap. onCreate reads the "shareInfo" serializable extra and the int "name" extra,
 * and the view binding wires the eight target views to onClick. onClick first copies the stored
 * shareType into the static ShareHelper.shareType. It then calls the ShareHelper method for the
 * tapped id with the application context, so that static field ends up holding the value from
 * whichever sheet was tapped last. A tap that lands outside every target closes the sheet without
 * sharing.
 */
package com.brilanex.yutang.activity.four;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.ShareHelper;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.Logger;

import org.xutils.x;

public class ShareActivity extends Activity {
    private int shareType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS first exists at API 19, so older devices skip it and keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明式状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_share);
        // Binding has to follow setContentView, because the target views are looked up in the
        // inflated layout; binding throws if an annotated id is missing from it.
        ButterKnife.bind(this);
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        Logger.d("ShareActivity", "onCreate: " + shareInfo.toString());
        // A missing "name" extra yields 0, and onClick still passes that 0 to ShareHelper.
        shareType = getIntent().getIntExtra("name", 0);

    }

    @OnClick({R.id.weixin, R.id.pyq, R.id.qq, R.id.kongjian, R.id.xlwb, R.id.txwb, R.id.facebool, R.id.twitter})
    public void onClick(View view) {
        // Set before the share call so that ShareHelper reads this sheet's type rather than a
        // value left by an earlier screen.
        ShareHelper.shareType = shareType;
        switch (view.getId()) {
            case R.id.weixin:
                ShareHelper.shareToWechat(x.app(), shareInfo);
                break;
            case R.id.pyq:
                //微信朋友圈
                ShareHelper.shareToWechatMoments(x.app(), shareInfo);
                break;
            case R.id.qq:
                ShareHelper.shareToQQ(x.app(), shareInfo);
                break;
            case R.id.kongjian:
                //QQ空间
                ShareHelper.shareToQZone(x.app(), shareInfo);
                break;
            case R.id.xlwb:
                //新浪微博
                ShareHelper.shareToSinaWeibo(x.app(), shareInfo);
                break;
            case R.id.txwb:
                //腾讯微博
                ShareHelper.shareToTencentWeibo(x.app(), shareInfo);
                break;
            case R.id.facebool:
                ShareHelper.shareToFacebook(x.app(), shareInfo);
                break;
            case R.id.twitter:
                ShareHelper.shareToTwitter(x.app(), shareInfo);
                break;
        }
        // Runs for every tapped id, so the sheet closes as soon as the share call returns.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here, so tapping the area around the
        // targets dismisses the sheet without sharing; returning true claims the event.
        finish();
        return true;
    }

    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.pyq)
    LinearLayout pyq;
    @BindView(R.id.qq)
    RelativeLayout qq;
    @BindView(R.id.kongjian)
    RelativeLayout kongjian;
    @BindView(R.id.xlwb)
    RelativeLayout xlwb;
    @BindView(R.id.txwb)
    RelativeLayout txwb;
    @BindView(R.id.facebool)
    RelativeLayout facebool;
    @BindView(R.id.twitter)
    RelativeLayout twitter;
    private ShareInfo shareInfo;
}
