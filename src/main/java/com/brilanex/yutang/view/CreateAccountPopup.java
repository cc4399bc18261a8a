package com.brilanex.yutang.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;

import java.util.HashMap;
import java.util.Map;

import http.HttpCom;
import http.HttpUtils;

/**
 * 新建小号的底部弹窗：输入小号名，确定后向用户中心创建，成功后刷新小号列表。
 * 用法：create(activity).setCancelListener(..).setOkListener(..).build()，再 showKeyboard().showAt(..)。
 */
public class CreateAccountPopup {
    private static final String CREATE_URL = "http://member.gamesite.example/api/user/createuser.php";
    private final Activity activity;
    private View.OnClickListener cancelListener, okListener;
    private PopupWindow popup;
    private EditText nameEdit;
    private boolean keyboard;

    private CreateAccountPopup(Activity activity) {
        this.activity = activity;
    }

    public static CreateAccountPopup create(Activity activity) {
        return new CreateAccountPopup(activity);
    }

    public CreateAccountPopup setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public CreateAccountPopup setOkListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    public CreateAccountPopup build() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_create_account, null);
        nameEdit = (EditText) view.findViewById(R.id.xiaohao_name);
        view.findViewById(R.id.cancel).setOnClickListener(cancelListener);
        view.findViewById(R.id.ok).setOnClickListener(okListener);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return this;
    }

    public boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }

    public CreateAccountPopup showKeyboard() {
        keyboard = true;
        return this;
    }

    public CreateAccountPopup hideKeyboard() {
        keyboard = false;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && nameEdit != null) {
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
        }
        return this;
    }

    public void showAt(View parent, int gravity, int x, int y) {
        nameEdit.setText("");
        popup.showAtLocation(parent, gravity, x, y);
        if (keyboard) {
            nameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public void dismissPopup() {
        if (isPopupShowing()) {
            popup.dismiss();
        }
    }

    /** 校验输入的小号名并提交创建（6-15 位字母或数字）。 */
    public void checkUsername(final Activity host) {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入小号名称");
            return;
        }
        if (!name.matches("[A-Za-z0-9]{6,15}")) {
            ToastUtil.showToast("小号名称为6-15位字母或数字");
            return;
        }
        UserInfo user = AppUtils2.getUserInfo();
        if (user == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("act", "add");
        params.put("username", user.account);
        params.put("xiaohao", name);
        // 小号属于宿主页面所玩的 H5 游戏（XiaohaoActivity 的 tag）
        params.put("tag", host.getIntent().getStringExtra("tag"));
        params.put("format", "json");
        HttpCom.POSTHeader(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 1) {
                    ToastUtil.showToast("网络异常");
                    return;
                }
                String code = HttpUtils.DNSCreateXiaohao(msg.obj.toString());
                if ("1".equals(code)) {
                    ToastUtil.showToast("创建成功");
                    if (host instanceof XiaohaoActivity) {
                        ((XiaohaoActivity) host).loadData();
                    }
                } else {
                    ToastUtil.showToast("创建失败");
                }
            }
        }, CREATE_URL, params, false);
    }
}
