/*
 * Shows the details of one item redeemed in the points shop. initViews reads the record id from
 * the launching intent, sets the title and posts the id together with the session token.
 * detailHandler parses the reply with Gson, fills the shared fields, and then picks either the
 * activation-code panel or the delivery-address panel according to the item type. The copy button
 * puts whatever text the code view currently holds on the clipboard.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.DhBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;

import java.util.HashMap;

public class DHXQActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shuoming)
    TextView shuoming;
    @BindView(R.id.jihuoma)
    TextView jihuoma;
    @BindView(R.id.fuzhi)
    TextView fuzhi;
    @BindView(R.id.jihuo_layout)
    LinearLayout jihuoLayout;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.mingzi)
    TextView mingzi;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_you)
    RelativeLayout addressYou;
    @BindView(R.id.icon)
    ImageView icon;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dhxq);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this,tou);

        // The id comes from the intent extra named id; if the extra is missing, the value is null
        // and goes into the request map as is.
        String id = getIntent().getStringExtra("id");
        title.setText("兑换详情");
        back.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<String, String>();
        String token = AppUtils2.getUserInfo().token;
        params.put("token", token);
        params.put("id", id);
        // The request starts inside initViews, so the panels show their layout defaults until the
        // reply arrives.
        HttpCom.POST(detailHandler, "https://app.example/app.php/PointShop/get_buy_record_detail", params, false);

    }

    @OnClick({R.id.back, R.id.fuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fuzhi:
                // Copies the displayed text, so if no key was returned, it copies whatever the
                // view held from the layout.
                String jihuomaString = jihuoma.getText().toString();
                AppUtils2.copyToClipboard(jihuomaString);
                break;
        }
    }

    //兑换商品详情
    Handler detailHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String result = msg.obj.toString();
                Logger.d("兑换详情json",result);
                Gson gson = new Gson();
                // Gson returns null for an empty body, and the check below handles that case by
                // logging.
                DhBean dhBean = gson.fromJson(result, DhBean.class);
                if (dhBean != null) {
                    if (dhBean.getStatus() == 1) {
                        DhBean.DataBean dataBean = dhBean.getData();
                        name.setText(dataBean.getGood_name());
                        CommonUtils.loadImage(icon,dataBean.getCover());
                        shuoming.setText(dataBean.getGood_usage());

                        int good_type = dataBean.getGood_type();
                        // Only types 1 and 2 change panel visibility; any other value leaves both
                        // panels as the layout declared them and shows only the name, image and
                        // usage.
                        switch (good_type) {
                            //激活码在good_key里面:
                            case 2:
                                addressYou.setVisibility(View.GONE);
                                jihuoLayout.setVisibility(View.VISIBLE);
                                // Only the first key is shown even when the list holds several; an
                                // empty or missing list keeps the view's current text and shows an
                                // empty-code toast.
                                if (dataBean.getGood_key() != null && dataBean.getGood_key().size() != 0) {
                                    jihuoma.setText(dataBean.getGood_key().get(0));
                                } else {
                                    ToastUtil.showToast("激活码为空");
                                }
                                break;
                            case 1:
                                addressYou.setVisibility(View.VISIBLE);
                                jihuoLayout.setVisibility(View.GONE);

                                mingzi.setText(dataBean.getUser_name());
                                name.setText(dataBean.getGood_name());
                                phone.setText(dataBean.getPhone());
                                address.setText(dataBean.getAddress());
                                // The service QQ value is appended directly after the fixed prompt
                                // text, with no separator.
                                qq.setText("如有疑问请联系在线客服" + dataBean.getService_qq());
                        }
                    } else {
                        // A non-success reply leaves every field untouched and only logs the
                        // return code.
                        Logger.d("兑换详情返回码", "" + dhBean.getReturn_code());
                    }
                } else {
                    Logger.d("dhBean为空","");
                }
            }
        }
    };

}
