/*
 * Changes the account password. The user enters the old password and the new one twice;
 * submitPassword checks them and posts them with the stored token, and the handler reacts to the
 * reply. When HttpUtils.DNSChagePass reports success, the locally stored UserInfo rows are
 * deleted, the login screen opens, and this activity and any open EditActivity are finished, so
 * the user must log in again. Back, from the on-screen button or the hardware key, finishes with a
 * slide-out to the right.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.FinishActivityManager;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.ex.DbException;

/**
 * 修改密码界面
 */
public class ModifyPassWord extends BaseFragmentActivity {
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edt_yuan)
    EditText edtYuan;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_agin)
    EditText edtAgin;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Read once when the activity is constructed, so submitPassword uses the token that was
     * current at that moment.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what == 1 carries the response body in obj; what == 2 only shows a network-error
                // toast.
                case 1:
                    Logger.d("修改密码json",msg.obj.toString());
                   if (HttpUtils.DNSChagePass(msg.obj.toString())){
                       try {
                           // The local user rows are deleted before the login screen opens; if the
                           // delete throws DbException, the trace is printed and the screen stays
                           // open without navigating.
                           DbHelper.getDb().delete(UserInfo.class);
                           Intent intent1 = new Intent(ModifyPassWord.this,LoginAccountActivity.class);
                           startActivity(intent1);
                           finish();
                           FinishActivityManager.getInstance().finishActivitiesOf(EditActivity.class);
                       } catch (DbException e) {
                           e.printStackTrace();
                       }
                   }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }

    };
    @Override
    public void initViews() {
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
    }
    @OnClick({R.id.back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
            case R.id.ok:
                submitPassword();
                break;
        }
    }
    private void submitPassword() {
        String yuanPassword = edtYuan.getText().toString();
        String newPassword = edtNew.getText().toString();
        String aginPassword = edtAgin.getText().toString();
        // Checks run in order and stop at the first failure: empty old, empty new, empty repeat,
        // then mismatch. For example, new "abc" with repeat "abd" shows the mismatch toast and
        // sends nothing.
        if (yuanPassword.equals("")) {
            ToastUtil.showToast("请输入原密码");
            return;
        }
        if (newPassword.equals("")) {
            ToastUtil.showToast("请输入新密码");
            return;
        }
        if (aginPassword.equals("")) {
            ToastUtil.showToast("请再次输入密码");
            return;
        }
        if (!newPassword.equals(aginPassword)) {
            ToastUtil.showToast("两次输入不一致");
            return;
        }

        final HashMap<String, String> map = new HashMap<>();
        map.put("old_pwd", yuanPassword);
        map.put("new_pwd", newPassword);
        map.put("token", userInfo.token);

        HttpCom.POST(handler, "https://api.gamebox.example/app.php/user/change_pwd", map, false);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here so exitToRight runs after finish, the same as the back
        // button; returning true skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppUtils2.exitToRight(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
