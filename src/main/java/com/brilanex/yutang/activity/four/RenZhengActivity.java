/*
 * Lets the user submit a real name and ID card number, or shows the stored ones when the cached
 * user already has a non-empty pi value. initViews binds the views and chooses between the
 * editable form and the read-only, masked display. The submit button calls submit, which validates
 * the input locally, posts it with the user's token and shows a blocking progress dialog.
 * resultHandler closes that dialog and finishes the activity when HttpUtils.DNSYanZheng returns
 * true for the response.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class RenZhengActivity extends BaseFragmentActivity implements View.OnClickListener {
    private RelativeLayout backLayout;
    private ImageView headImage;
    private TextView submitButton;
    private TextView  hintText;

    private EditText nameInput, idCardInput;
    private TextView nameText, idCardText;

    SweetAlertDialog progressDialog;
    private String token, realName, idCard;//token，真实姓名，身份证号码

    @Override
    public void initViews() {
        setContentView(R.layout.activity_ren_zheng);
        ButterKnife.bind(this);

        backLayout = (RelativeLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        headImage = (ImageView) findViewById(R.id.toubu);
        submitButton = (TextView) findViewById(R.id.ok);
        hintText = (TextView) findViewById(R.id.tvHint);
        submitButton.setOnClickListener(this);

        nameInput = (EditText) findViewById(R.id.et_name);
        idCardInput = (EditText) findViewById(R.id.et_idcard);

        nameText = (TextView) findViewById(R.id.tvName);
        idCardText = (TextView) findViewById(R.id.tvIdCard);

        AppUtils2.setStatusBarHeight(this, headImage);

        UserInfo userInfo = AppUtils2.getUserInfo();
        token = userInfo.token;

        boolean isCheck = getIntent().getBooleanExtra("check", false);

        Logger.log("RenZhengActivity", userInfo.pi);

        // A non-empty pi switches to read-only mode, hiding the inputs, hint and submit button and
        // showing the stored name and masked number; the button is INVISIBLE rather than GONE, so
        // it keeps its space in the layout.
        if (!StringUtils.isEmpty(userInfo.pi)) {
          try {
              submitButton.setVisibility(View.INVISIBLE);
              nameInput.setVisibility(View.GONE);
              idCardInput.setVisibility(View.GONE);

              hintText.setVisibility(View.GONE);
              nameText.setVisibility(View.VISIBLE);
              idCardText.setVisibility(View.VISIBLE);

              String name = userInfo.real_name;
              nameText.setText(name);

              // 身份证号只显示前三位和第15位起的部分
              String idCard = userInfo.idcard;
              // For an 18-character number this keeps 3 leading and 4 trailing characters around
              // 11 stars, 18 characters in all; a 15-character number keeps only its last
              // character. A null value or one shorter than 14 characters throws, and the catch
              // leaves the read-only views showing the name but no number.
              String maskedIdCard = idCard.substring(0, 3) + "***********" + idCard.substring(14);
              idCardText.setText(maskedIdCard);
          }catch (Exception e){
              e.printStackTrace();
          }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                submit();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name present, name made only
     * of Chinese characters, ID present, and ID matching the 15- or 18-character ID card format.
     * Only after all pass are the raw texts stored in idCard and realName and posted.
     */
    private void submit(){
        if (ObjectUtils.isEmpty(nameInput.getText().toString())){
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (!RegexUtils.isZh(nameInput.getText().toString())){
            ToastUtil.showToast("姓名格式有误");
            return;
        }
        if (ObjectUtils.isEmpty(idCardInput.getText().toString())){
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        if (!RegexUtils.isIDCard15(idCardInput.getText().toString())
                && !RegexUtils.isIDCard18(idCardInput.getText().toString())){
            ToastUtil.showToast("身份证号码格式有误");
            return;
        }
        idCard = idCardInput.getText().toString();
        realName = nameInput.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("idcard", idCard);
        params.put("real_name", realName);
        params.put("token", token);
        HttpCom.POST(resultHandler, "https://api.example/app.php/User/idcard_change", params, false);
        // The dialog cannot be cancelled, so it stays up until resultHandler dismisses it on
        // either a reply or a network failure.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that builds the
     * activity, and handleMessage runs there.
     */
    Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    String result = msg.obj.toString();
                    // The activity closes only when this check returns true; otherwise it stays
                    // open with the entered values for another attempt.
                    boolean resultCode = HttpUtils.DNSYanZheng(result);
                    progressDialog.dismiss();
                    if ( resultCode ){
                        Logger.d("退出该Activity:", "实名认证-->" + resultCode);
                        finish();
                    }
                    break;
                case 2:
                    progressDialog.dismiss();
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

}
