/*
 * Shows support contacts in a RecyclerView and acts on the button in each row. onCreate builds a
 * CustomerInfoAdapter over customerList and calls loadCustomerInfo, which parses the reply with
 * Gson, appends its data to that same list and notifies the adapter. A button tap dispatches on
 * the row's type. "wx" copies the shown text, "qq" and "group" open QQ through a URL scheme once
 * the app is found, and "tel" opens the dialer.
 */
package com.brilanex.yutang.activity.four;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.ResultCallback;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.CustomerInfoBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.CustomerInfoAdapter;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 人工客服--联系客服
 */
public class StaffServiceActivity extends BaseCommonActivity {

    private Context context;
    private CustomerInfoAdapter customerAdapter;
    private RecyclerView recyclerView;
    /**
     * Shared by the adapter and the click listener. loadCustomerInfo appends to it, and click
     * positions index straight into it.
     */
    List<CustomerInfoBean.Data> customerList = new ArrayList<CustomerInfoBean.Data>();//接口数据集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_staff_service);
        setTitleText("人工客服");
        setMoreVisible(false);
        context = StaffServiceActivity.this;
        recyclerView = findViewById(R.id.recycler);//实例化
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        customerAdapter = new CustomerInfoAdapter(customerList);
        // Only clicks on child views with id button reach childClickListener.
        customerAdapter.addChildClickViewIds(R.id.button);
        customerAdapter.setOnItemChildClickListener(childClickListener);

        recyclerView.setLayoutManager(layoutManager);
        loadCustomerInfo();
        recyclerView.setAdapter(customerAdapter);
    }

    private OnItemChildClickListener childClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row is looked up by adapter position, so position must be within customerList.
            Logger.log("StaffServiceActivity", "onItemChildClick:" + customerList.get(position).getInfo());
            if (view.getId() == R.id.button) {
                CustomerInfoBean.Data data = customerList.get(position);
                String type = data.getType();
                // Switching on a String throws a NullPointerException when type is null. Types
                // other than the four listed are ignored.
                switch (type) {
                    case "wx":
                        // Copies the text currently displayed in the row's textInfo view rather
                        // than data.getInfo().
                        copyText((TextView) adapter.getViewByPosition(position, R.id.textInfo));
                        break;
                    case "qq":
                        openQq(1, data.getInfo());
                        break;
                    case "group":
                        openQq(2, data.getInfo());
                        break;
                    case "tel":
                        dialPhone(data.getInfo());
                        break;
                }
            }
        }
    };

    //跳转到qq页面
    public void openQq(int type, String qqNum) {
        if (isQqInstalled(StaffServiceActivity.this)) {
            String url = "";
            Intent intent;
            switch (type) {
                case 1://1 是qq（个人）
                    url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum + "&version=1";
                    Logger.log("StaffServiceActivity", "QQ: " + url);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    break;
                case 2://2 是qq群号
                    url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqNum + "&card_type=group&source=qrcode";
                    Logger.log("StaffServiceActivity", "QQ_GROUP: " + url);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    break;
            }
        } else {
            Toast.makeText(getApplicationContext(), "请检查是否安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    //检查qq是否安装
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                String pn = packageInfo.packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    installed = true;
                    break;
                } else {
                    installed = false;
                }
            }
        } else {
            installed = false;
        }
        return installed;
    }

    /**
     * Posts an empty parameter map. On status 1 the returned rows are appended, not substituted,
     * so calling this twice would list the contacts twice; any other status shows a failure toast.
     */
    private void loadCustomerInfo() {
        String url = "http://app.example/app.php/Service/getCustomerInfo";
        HashMap map = new HashMap();
        HttpUtil.postWithCallback(url, map, new ResultCallback() {
            @Override
            public void success(String s) throws JSONException {
                Gson gson = new Gson();
                CustomerInfoBean customerInfoBean = gson.fromJson(s, CustomerInfoBean.class);
                if (customerInfoBean.getStatus() == 1) {
                    customerList.addAll(customerInfoBean.getData());
                    customerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast("客服信息获取失败");
                }
            }
        });
    }

    //copy
    void copyText(TextView textInfo) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labeled "contact" and holds the plain text of the given view.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("contact", textInfo.getText().toString()));
        ToastUtil.showToast("复制成功");
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
     * number is appended to "tel:" without encoding.
     */
    private void dialPhone(String phoneNum) {
        Uri uri = Uri.parse("tel:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
