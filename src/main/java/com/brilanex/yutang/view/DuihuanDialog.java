/*
 * A confirmation dialog for exchanging a good for points. It shows the quantity and the point
 * cost, and on confirm posts the good id, the user's token and the quantity to the point-shop buy
 * endpoint. onCreate must put the inflated layout in the window before ButterKnife binds the
 * fields. The reply arrives at resultHandler, which checks it through HttpUtils.DNSBuyshop and
 * closes the dialog.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class DuihuanDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.jifen)
    TextView jifen;
    private View contentView;
    private int exchangeNum;
    private String points;
    private String goodId;

    private boolean attached = true;

    public DuihuanDialog(Context context,int themeId, String goodId , int exchangeNum , String points) {
        super(context,themeId);
        this.goodId = goodId;
        this.exchangeNum = exchangeNum;
        this.points = points;
        // The layout is inflated here with no parent and attached as the dialog's content in
        // onCreate.
        contentView = LinearLayout.inflate(context, R.layout.dialog_duihuan, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and later the status bar shows through the window.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(contentView);
        // Binding needs the content view in place, so it follows setContentView; the fields are
        // null until then.
        ButterKnife.bind(this);
        context.setText("兑换数量："+exchangeNum);
        jifen.setText(points);
    }


    @OnClick({R.id.ok, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                Logger.print("json", "111");
                HashMap<String, String> param = new HashMap<>();
                UserInfo info = AppUtils2.getUserInfo();
                Logger.print("json", "111");
                param.put("good_id", goodId);
                // The token is taken from the stored user at the moment of the click.
                param.put("token", info.token);
                param.put("num", exchangeNum+"");
                Logger.print("json", "111");
                // The dialog stays open until resultHandler receives the reply.
                HttpCom.POST(resultHandler, "https://app.example/app.php/PointShop/buy", param, false);
                Logger.print("json", "111");
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
    Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Success shows a toast; both outcomes close the dialog, while a message with
                    // any other what leaves it open.
                    if(HttpUtils.DNSBuyshop(msg.obj.toString())){
                        ToastUtil.showToast("兑换成功");
                        dismiss();
                    }else{
                        dismiss();
                    }
            }
        }
    };
}
