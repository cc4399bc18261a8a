/*
 * Hosts a multi-step registration flow in one frame container and holds the values the steps
 * collect. initViews shows step 0. showStep swaps in the fragment for a step number, and the
 * public setters and fields carry the entered values between steps.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.Fragment.RegisterEdtInformation;
import com.brilanex.yutang.Fragment.RegisterFinish;
import com.brilanex.yutang.Fragment.RegisterPhoneFragment;
import com.brilanex.yutang.Fragment.RegisterVerificationCode;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

public class RegisterActivity extends BaseFragmentActivity {


    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Used only for the first commit in initViews; showStep starts a new transaction each time,
     * because a committed transaction cannot be committed again.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
//储存文字
    public String userName = "";
    public String email = "";
    public String password = "";
    public String realName = "";
    public String idCard = "";
    public String phone = "";
    public String nickname = "";
    public String sex = "";
    public String invitation = "";


    @Override
    public void initViews() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);



        title.setText("注册");
        back.setVisibility(View.VISIBLE);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The flow always opens at the same fragment that showStep(0) shows.
        fragmentTransaction.replace(R.id.frame, new RegisterEdtInformation());
        fragmentTransaction.commit();
    }

    /**
     * Closes the screen with no custom transition, unlike the Back handling in
     * RegisterAccountActivity.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    //    显示步骤
    public void showStep(int step) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then the keyboard is simply left as it is.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (step) {
            case 0:
                fragmentTransaction.replace(R.id.frame, new RegisterEdtInformation());
                break;
            case 1:
                fragmentTransaction.replace(R.id.frame, new RegisterPhoneFragment());
                break;
            case 2:
                fragmentTransaction.replace(R.id.frame, new RegisterVerificationCode());
                break;
            case 3:
                fragmentTransaction.replace(R.id.frame, new RegisterFinish());
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }


//   得到输入值
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Stores into the field named invitation, not a field named inviteCode.
     */
    public void setInviteCode(String inviteCode) {
        this.invitation = inviteCode;
    }



}
