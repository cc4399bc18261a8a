/*
 * First registration step: the user enters a phone number, and the next button asks the server to
 * send a verification code to it. The number is saved in the phone field when next is tapped and
 * read again when smsHandler gets the reply. If the reply has status 1, the number goes to the
 * hosting RegisterActivity, which moves to step 2. A text watcher shows the clear icon only while
 * the field has text.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.RegisterActivity;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhoneFragment extends Fragment {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.next)
    TextView next;
    /**
     * Captured when next is tapped, so the reply handler uses that value even if the field is
     * edited while the request runs.
     */
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_phone, null);
        ButterKnife.bind(this, view);
        edPhone.addTextChangedListener(new PhoneInputWatcher());
        return view;
    }

    @OnClick({R.id.delete, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Hiding the icon here matches what the watcher does when the text becomes empty.
                delete.setVisibility(View.GONE);
                edPhone.setText("");
                break;
            case R.id.next:
                submitPhone();
                break;
        }

    }

    private void submitPhone() {
        phone = edPhone.getText().toString();
        if (phone.equals("")) {
            ToastUtil.showToast("请输入手机号");
            return;
        } else if (phone.length()<11) {
            ToastUtil.showToast("请输入11位手机号");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");

        // The reply is delivered to smsHandler.
        HttpCom.POST(smsHandler, "http://api.example/app.php/user/send_msg", params, false);
    }

    /**
     * Handles only what 1, the reply body; other message codes are ignored without a toast.
     */
    Handler smsHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Logger.d("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject obj = new JSONObject(msg.obj.toString());
                        int status = obj.getInt("status");
                        String return_code = obj.getString("return_code");
                        // The server's return_code text is shown whatever the status.
                        ToastUtil.showToast(return_code);
                        // Moving on needs status 1 and an attached activity, so a reply that
                        // arrives after the fragment is detached does not change the step.
                        if (status == 1 && getActivity() != null) {
                            RegisterActivity activity = (RegisterActivity) getActivity();
                            activity.setPhone(phone);
                            activity.showStep(2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("解析验证码异常", e.toString());
                    }
                    break;
            }
        }
    };

    class PhoneInputWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Sets the clear icon from the current text: hidden when empty, visible otherwise.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            String phoneS = editable.toString();
            if (phoneS .equals("")) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
            }

        }
    }
}
