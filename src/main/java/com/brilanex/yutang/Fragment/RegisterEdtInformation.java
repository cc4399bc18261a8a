/*
 * Collects nickname, password, sex and an optional invitation code for the registration flow, then
 * hands them to the hosting RegisterActivity and moves it to step 1. The sex check boxes are kept
 * mutually exclusive. The next button checks the fields in a fixed order and shows one toast for
 * the first rule that fails.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.RegisterActivity;
import com.brilanex.Tools.ToastUtil;

public class RegisterEdtInformation extends Fragment {

    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.check_boy)
    CheckBox checkBoy;
    @BindView(R.id.check_girl)
    CheckBox checkGirl;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.edt_invitation_code)
    TextView edtInCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_edtinfo, null);

        ButterKnife.bind(this, view);
        initListeners();

        return view;
    }

    private void initListeners() {
        // Checking one box unchecks the other; unchecking leaves both clear, which the next button
        // rejects.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBoy.setChecked(false);
                }
            }
        });
    }

    /**
     * Order of checks: password present, a sex chosen, nickname at most 12 characters, password at
     * most 12, invitation code either empty or exactly 11, password at least 6. Only the
     * nickname's maximum length is checked, so it may be empty. For example, password "abc12"
     * passes the earlier rules and stops at the length-6 check.
     */
    @OnClick(R.id.next)
    public void onClick() {
        int nickLength = edtNickname.getText().length();
        int passwordLength = edtPassword.getText().length();
        int inCodeLength = edtInCode.getText().length();
        String nickname = edtNickname.getText().toString();
        String password = edtPassword.getText().toString();
        String inviteCode = edtInCode.getText().toString();

        if (password.equals("")) {
            ToastUtil.showToast("请输入密码");
        } else if (!checkBoy.isChecked() && !checkGirl.isChecked()) {
            ToastUtil.showToast("请选择性别");
        }else if (nickLength>12){
            ToastUtil.showToast("昵称长度大于12位字符");
        }else if (passwordLength>12){
            ToastUtil.showToast("密码长度大于12位字符");
        }else if (!inviteCode.equals("") && inCodeLength!=11){
            ToastUtil.showToast("邀请码长度为11位");
        }else {
            if (passwordLength < 6) {
                ToastUtil.showToast("密码长度小于6位字符");
                return;
            }else {
                // The host must be a RegisterActivity; any other activity makes this cast throw
                // ClassCastException.
                RegisterActivity activity = (RegisterActivity) getActivity();
                activity.setNickname(nickname);
                activity.setPassword(password);

                activity.setInviteCode(inviteCode);
                // Sex is sent as "1" for girl and "0" for boy.
                if (checkGirl.isChecked()) {
                    activity.setSex("1");
                } else if (checkBoy.isChecked()) {
                    activity.setSex("0");
                } else {
                    ToastUtil.showToast("请选择性别");
                    return;
                }
                activity.showStep(1);
            }
        }

    }
}
