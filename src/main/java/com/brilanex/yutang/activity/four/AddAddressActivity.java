package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AddressBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import http.HttpCom;

/**
 * 新增 / 编辑收货地址。带 extra "key"（AddressBean）时为编辑，保存后返回地址列表（列表在 onResume 重新加载）。
 */
public class AddAddressActivity extends BaseFragmentActivity {
    private EditText name, phone, city, address;
    private AddressBean editing;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_add_address);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        city = (EditText) findViewById(R.id.shiqu);
        address = (EditText) findViewById(R.id.address);
        editing = getIntent().getExtras() == null ? null : (AddressBean) getIntent().getExtras().getSerializable("key");
        ((TextView) findViewById(R.id.title)).setText(editing == null ? "添加收货地址" : "编辑收货地址");
        if (editing != null) {
            name.setText(editing.name);
            phone.setText(editing.phone);
            city.setText(editing.shiqu);
            address.setText(editing.address);
        }
        findViewById(R.id.baocun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String n = name.getText().toString().trim();
        String p = phone.getText().toString().trim();
        String c = city.getText().toString().trim();
        String a = address.getText().toString().trim();
        if (TextUtils.isEmpty(n) || TextUtils.isEmpty(p) || TextUtils.isEmpty(c) || TextUtils.isEmpty(a)) {
            AppUtils2.showToast("请填写完整的收货信息");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils2.getUserInfo().token);
        map.put("name", n);
        map.put("phone", p);
        map.put("city", c);
        map.put("address", a);
        if (editing != null) {
            map.put("id", editing.id + "");
            HttpCom.POST(saveHandler, "https://api.example/app.php/UserAddress/edit", map, false);
        } else {
            HttpCom.POST(saveHandler, "https://api.example/app.php/UserAddress/add", map, false);
        }
    }

    Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                AppUtils2.showToast("网络异常");
                return;
            }
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                if (json.getInt("status") == 1) {
                    AppUtils2.showToast("保存成功");
                    finish();
                } else {
                    AppUtils2.showToast(json.optString("return_code", "保存失败"));
                }
            } catch (JSONException e) {
                AppUtils2.showToast("保存失败");
            }
        }
    };
}
