/*
 * Lists the logged-in user's delivery addresses. initViews, the base-class hook, sets the layout
 * and attaches an AddressAdapter to the list. onResume calls loadAddresses every time, and the
 * handler either hands the parsed list to the adapter or swaps in an empty-state message. The add
 * button opens AddAddressActivity, and coming back triggers onResume, which reloads the list.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AddressBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.AddressAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.Tools.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class ShouHuoActivity extends BaseFragmentActivity {

    /**
     * Refreshed from AppUtils2 on every load, so a session change between resumes is picked up.
     */
    private UserInfo user;
    private AddressAdapter addressAdapter;


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tianjia)
    TextView tianjia;
    @BindView(R.id.dizhi_list)
    ListView dizhiList;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        addressAdapter = new AddressAdapter(this);
        dizhiList.setAdapter(addressAdapter);
    }

    /**
     * Expects a logged-in user. If AppUtils2.getUserInfo returns null, reading user.token throws a
     * NullPointerException.
     */
    public void loadAddresses() {
        user = AppUtils2.getUserInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", user.token);
        HttpCom.POST(handler, "https://app.example/app.php/UserAddress/get_lists", params, false);
    }

    /**
     * For what 1 the list and the empty-state layout are toggled so only one is visible. A null
     * parse result shows the "no address yet" text, and what 2 only shows a network toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<AddressBean> address = HttpUtils.DNSAddress(msg.obj.toString());
                    if (address != null) {
                        errorLayout.setVisibility(View.GONE);
                        dizhiList.setVisibility(View.VISIBLE);
                        // The whole parsed list is handed to the adapter on each load, instead of
                        // being added to the previous rows.
                        addressAdapter.setAddresses(address);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        dizhiList.setVisibility(View.GONE);
                        errorText.setText("尚未添加收货地址");
                    }
                    break;

                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    /**
     * back closes the screen and tianjia opens the add-address form. The binding class delivers
     * both clicks here.
     */
    @OnClick({R.id.back, R.id.tianjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tianjia:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume makes an address added in AddAddressActivity appear as soon as
        // the user returns.
        super.onResume();
        loadAddresses();
    }
}
