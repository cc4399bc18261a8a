/*
 * Fetches the app's contact information from the about URL when the screen opens and fills the
 * logo and five text fields with it. A loading dialog shown by loadData stays up until handler
 * receives the reply, and every branch of both message codes dismisses it.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.http.HttpHelper;
import com.mc.developmentkit.model.AppInfo2;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.TitleBarHelper;
import com.quatadex.android.R;

public class ContactUsActivity extends Activity {
    private TextView qqText, phoneText, groupText, cooperationText, websiteText;
    private ImageView logoImage;
    private Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        TitleBarHelper helper=TitleBarHelper.getInstance();
        helper.init(this);
        helper.setTitle("");
        // initViews must run before loadData so the views exist by the time handler writes into
        // them.
        initViews();
        loadData();
    }

    private void loadData() {
        loadingDialog = CommonUtils.createLoadingDialog(this);
        loadingDialog.show();
        HttpHelper.get2(handler, AppConfig.getAboutUrl());
    }


    /**
     * Code 1 carries a reply body in msg.obj, and code 2 reads no payload. Any other code is
     * ignored and leaves the dialog showing.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null result from ResponseParser.parseAppInfo skips the view updates; that
                    // branch only dismisses the dialog and shows a toast.
                    AppInfo2 info = ResponseParser.parseAppInfo(msg.obj.toString());
                    if (info != null) {
                        // The logo is loaded from info.logo through CommonUtils.loadImage; the
                        // other fields take plain text.
                        CommonUtils.loadImage(logoImage, info.logo);
                        qqText.setText(info.qq);
                        phoneText.setText(info.phone);

                        groupText.setText(info.qqGroup);
                        cooperationText.setText(info.businessCooperation);
                        websiteText.setText(info.network);
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.showToast("关于我们为空");
                    }
                    break;

                case 2:
                    loadingDialog.dismiss();
                    ToastUtil.showToast("");
                    break;
            }
        }
    };

    private void initViews() {
        logoImage = (ImageView) findViewById(R.id.lx_img);
        qqText = (TextView) findViewById(R.id.kefuqq);
        phoneText = (TextView) findViewById(R.id.kefudianhua);
        groupText = (TextView) findViewById(R.id.guanfangwanjiaqun);
        cooperationText = (TextView) findViewById(R.id.shangwuhezuo);
        websiteText = (TextView) findViewById(R.id.guanfangwangzhan);
    }
}
