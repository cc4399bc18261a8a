/*
 * Password recovery screen that hosts two step fragments in R.id.frame. initViews shows step one,
 * and showStep hides the keyboard and swaps in a fresh fragment for step 0 or 1. phoneNumber and
 * verifyCode hold values that setters store on the activity so they outlive the fragment being
 * replaced.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.Fragment.my.ForgetPassOneFragment;
import com.brilanex.yutang.Fragment.my.ForgetPassTweFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

/**
 * 忘记密码 页面
 */

public class ForgetPassActivity extends BaseFragmentActivity {


    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.frame)
    FrameLayout frame;

    /**
     * Kept for the whole screen so showStep can start new transactions.
     */
    private FragmentManager fragmentManager;
    /**
     * Used only for the initial commit in initViews. showStep uses a new local transaction because
     * a committed FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction transaction;
    /**
     * Public and starts as "" rather than null.
     */
    public String phoneNumber = "";
    private String verifyCode;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_forgetpass);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        title.setText("找回密码");
        back.setVisibility(View.VISIBLE);

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame, new ForgetPassOneFragment());
        transaction.commit();

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /*
     *设置手机号
     * */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /*
     * 设置验证码
     * */
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /*
     *显示步骤
     *
     * */

    public void showStep(int position) {
        // The keyboard is hidden before the swap so it doesn't stay open over the next step.
        InputMethodManager imm = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any position other than 0 or 1 commits an empty transaction and leaves the current step
        // showing.
        switch (position) {
            case 0:
                // replace always builds a new fragment, so returning to a step starts it fresh;
                // only what the setters stored on this activity carries over.
                transaction.replace(R.id.frame, new ForgetPassOneFragment());
                break;
            case 1:
                transaction.replace(R.id.frame, new ForgetPassTweFragment());
                break;
        }
        transaction.commit();
    }
}
