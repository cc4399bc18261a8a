/*
 * A form dialog for a phone number and a verification code. The user types a number, then taps the
 * obtain view, which validates it and hands it to a CodeRequester to send the code. The submit
 * view checks that both fields are filled and passes the two strings to a SubmitListener. The
 * dialog does no network work of its own. Both callbacks are called from click handlers, so set
 * them before the dialog is shown and tapped.
 */
package com.brilanex.yutang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.tools.util.RegexUtils;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;

public class AppointmentDialog extends Dialog{
    private EditText phoneInput;
    private EditText codeInput;
    private TextView obtainCodeView;
    private TextView submitView;
    private CodeRequester codeRequester;
    private String phone;
    private SubmitListener submitListener;


    public AppointmentDialog(Context context) {
        super(context, R.style.custom_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        phoneInput= (EditText) findViewById(R.id.phone_num);
        codeInput=(EditText) findViewById(R.id.code);
        obtainCodeView=(TextView)findViewById(R.id.obtain);
        submitView=(TextView)findViewById(R.id.submit);

        // Prefills the number input from the phone field before any listener is attached.
        phoneInput.setText(phone);

        obtainCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number is rejected first with a toast, so the format check below only
                // ever sees non-empty text.
                if("".equals(phoneInput.getText().toString())){
                    ToastUtil.showToast("手机号不能为空");
                    return;
                }
                // RegexUtils.matches2 decides whether the text has a valid phone format; on a
                // mismatch the user gets a toast and no code is requested.
                if (RegexUtils.matches2(phoneInput.getText().toString()) == false||phoneInput.getText().toString()==null) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                // The requester also receives the obtain view and the code input, so it can change
                // them once the request is under way or answered.
                codeRequester.requestCode(phoneInput.getText().toString(),obtainCodeView,codeInput);
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit checks only that both fields are non-empty; unlike the obtain path, it
                // does not check the phone format again.
                if("".equals(phoneInput.getText().toString())){
                    ToastUtil.showToast("手机号不能为空");
                    return;
                }
                if("".equals(codeInput.getText().toString())){
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                submitListener.onSubmit(phoneInput.getText().toString(),codeInput.getText().toString());
            }
        });
    }

    public void setCodeRequester(CodeRequester codeRequester){
        this.codeRequester=codeRequester;
    }

    public void setSubmitListener(SubmitListener submitListener){
        this.submitListener=submitListener;
    }

    public interface SubmitListener {
        void onSubmit(String num,String code);
    }

    public interface CodeRequester{
        void requestCode(String num,TextView view,TextView codeView);
    }
}
