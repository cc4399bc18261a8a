/*
 * Shows one shipping address row inside ShouHuoActivity and lets the user make it the default,
 * edit it or delete it. createView inflates the row, binds the views and attaches the checkbox
 * listener once. bindView then refreshes the shared fields shouHuoActivity, addressBean and
 * position on every bind, and the listeners read those fields later. Setting the default and
 * deleting each show a LoadingDialog, POST the user token and the address id, and pass the reply
 * to a Handler that dismisses the dialog and, on status 1, asks the activity to reload its
 * addresses. The row at position 0 is treated as the default.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AddressBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.AddAddressActivity;
import com.brilanex.yutang.activity.four.ShouHuoActivity;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.brilanex.yutang.view.LoadingDialog;
import com.brilanex.yutang.view.MillionDialog;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class AddressHolder extends BaseViewHolder2 {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.add_checkbox)
    CheckBox addCheckbox;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.bainji)
    RelativeLayout bainji;
    @BindView(R.id.delete)
    RelativeLayout delete;

    private UserInfo userInfo;
    /**
     * Cast from the bound Activity, so this holder works only inside ShouHuoActivity. It is the
     * context for both dialogs, starts the edit page and reloads the list.
     */
    private ShouHuoActivity shouHuoActivity;
    /**
     * A new dialog is created for each request, and the handler that receives the reply dismisses
     * it. A new request replaces the reference held by an earlier one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set on each bind. The checkbox listener, the click handlers and the request bodies read it,
     * so they act on the most recently bound address.
     */
    private AddressBean addressBean;
    private int position;

    @Override
    protected void onBind(Object item, final int position, Activity activity) {
        bindView((AddressBean) item, position, activity);
    }

    protected void bindView(AddressBean item, final int position, Activity activity) {
        shouHuoActivity = (ShouHuoActivity) activity;
        addressBean = item;
        // This must be assigned before the checkbox is updated below. setChecked runs the listener
        // synchronously, and the listener compares against this field; with the new position it
        // neither sends a request nor re-checks the box.
        this.position = position;
        name.setText(item.name);
        phone.setText(item.phone);
        address.setText(item.shiqu + "-" + item.address);
        // Position 0 gets a checked box and the default label. Every other row gets an unchecked
        // box and the set-default label.
        if (position == 0) {
            addCheckbox.setChecked(true);
            checkText.setText("默认地址");
        } else {
            addCheckbox.setChecked(false);
            checkText.setText("设为默认");
        }
    }

    @Override
    protected View createView() {
        View inflate = View.inflate(x.app(), R.layout.holder_address, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        // The listener is registered once per inflated view, so it always acts on the last bound
        // position. Checking a non-default row calls setDefault. Unchecking row 0 is reversed at
        // once. Unchecking any other row does nothing.
        addCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked && position != 0) {
                    setDefault();
                }else {
                    // the default address cannot be unchecked
                    if(position == 0) {
                        addCheckbox.setChecked(true);
                    }
                }
            }
        });
        return inflate;
    }

    /**
     * Sends the set-default request for the bound address; setDefaultHandler receives the reply.
     * The user info is read fresh for each request to get the current token.
     */
    private void setDefault() {
        loadingDialog = new LoadingDialog(shouHuoActivity, R.style.MyDialogchuli);
        loadingDialog.show();
        userInfo = AppUtils2.getUserInfo();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", userInfo.token);
        map.put("id", addressBean.id + "");
        HttpCom.POST(setDefaultHandler, "https://api.example/app.php/UserAddress/set_default", map, false);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the holder. A what of 1 carries the response body in obj. A what of 2 shows a
     * network toast. Status 1 reloads the list. Any other status only logs return_code. A JSON
     * error, including a missing status, shows a failure toast.
     */
    Handler setDefaultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissing first closes the loading dialog for every message, including a what that
            // no case handles.
            loadingDialog.dismiss();
            switch (msg.what) {
                case 1:
                    try {
                        Logger.d("改变收货地址json", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            shouHuoActivity.loadAddresses();
                        } else {
                            Logger.d("改变收货地址返回码", jsonObject.getString("return_code"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToast("操作失败");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * ButterKnife routes clicks on both buttons here, and the view id picks the action.
     */
    @OnClick({R.id.bainji, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bainji:
                openEditPage();
                break;
            case R.id.delete:
                showDeleteDialog();
                break;
        }
    }


    /**
     * Passes the bound AddressBean as a Serializable extra under "key" to AddAddressActivity,
     * started from the host activity.
     */
    private void openEditPage() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", addressBean);
        intent.putExtras(bundle);
        intent.setClass(shouHuoActivity, AddAddressActivity.class);
        shouHuoActivity.startActivity(intent);
    }

    /**
     * Only the OK button sends the delete request; cancel just closes the dialog. The dialog is
     * final so both anonymous listeners can dismiss it.
     */
    private void showDeleteDialog() {
        final MillionDialog dialog = new MillionDialog(shouHuoActivity, R.style.MillionDialogStyle);
        dialog.setTitleText("删除地址");
        dialog.setTitleSize(22);
        dialog.setContentText("确定要删除该地址吗");
        dialog.setContentSize(18);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                loadingDialog = new LoadingDialog(shouHuoActivity, R.style.MyDialogchuli);
                loadingDialog.show();
                userInfo = AppUtils2.getUserInfo();
                HashMap<String, String> map = new HashMap<>();
                map.put("token", userInfo.token);
                map.put("id", addressBean.id + "");
                HttpCom.POST(deleteHandler, "https://api.example/app.php/UserAddress/delete", map, false);
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Parses the reply the same way as setDefaultHandler. Only what 1 is handled, so any other
     * message just closes the loading dialog.
     */
    Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            switch (msg.what) {
                case 1:
                    try {
                        Logger.d("删除收货地址json", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            shouHuoActivity.loadAddresses();
                        } else {
                            Logger.d("删除收货地址返回码", jsonObject.getString("return_code"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToast("操作失败");
                    }
                    break;
            }
        }
    };

}
