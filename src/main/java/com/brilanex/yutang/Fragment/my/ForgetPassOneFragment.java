/*
 * First step of a password reset: it checks the two password fields and, if they pass, hands both
 * values to ForgetPassActivity and asks it to show step 1. Any failed check only shows a toast and
 * leaves the screen as it is.
 */
package com.brilanex.yutang.Fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ForgetPassActivity;
import com.brilanex.Tools.ToastUtil;

public class ForgetPassOneFragment extends Fragment{
    @BindView(R.id.onePass)
    EditText onePass;
    @BindView(R.id.twePass)
    EditText twePass;
    @BindView(R.id.next)
    TextView next;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_forgetpass,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.next)
    public void onClick() {
        String pass1=onePass.getText().toString();
        String pass2=twePass.getText().toString();
        // Length is taken from the first field only; the second field just has to match it.
        int len=onePass.getText().length();
        // Checks run in order and stop at the first failure: empty first field, empty second
        // field, over 12 characters, under 6, then mismatch. For example, "abc" in both fields
        // fails the under-6 check, while 6 to 12 matching characters pass.
        if (pass1.equals("")){
            ToastUtil.showToast("请输入新密码");
        }
        else if (pass2.equals("")){
            ToastUtil.showToast("请再次输入新密码");
        }
        else if (len>12){ToastUtil.showToast("密码长度大于12位字符");}
        else if (len<6){ToastUtil.showToast("密码长度小于6位字符");}
        else {
            if (!pass1.equals(pass2)){ToastUtil.showToast("两次密码不一致");}
            else {
                // The cast assumes the host activity is ForgetPassActivity. The password goes in
                // through setPhoneNumber and the repeated entry through setVerifyCode.
                ForgetPassActivity activity = (ForgetPassActivity) getActivity();
                activity.setPhoneNumber(pass1);
                activity.setVerifyCode(pass2);
                activity.showStep(1);
            }
        }

    }
}
