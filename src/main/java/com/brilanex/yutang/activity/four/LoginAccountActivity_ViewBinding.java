/*
 * Connects the login-account screen's layout to LoginAccountActivity. The constructor looks up
 * each view by id in the given root and stores three plain views and five clickable ones in the
 * activity's fields. It also sends the clicks of nine views to the activity's single onClick, each
 * through a ButterKnife DebouncingOnClickListener. All nine clickable views are also held in this
 * object's own fields so unbind can detach them. Four of them (back, login, jump,
 * lookfor_password) are held only here. unbind may be called once, after the constructor has
 * finished.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class LoginAccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private LoginAccountActivity target;

    /**
     * Views whose click listeners this binding installed. Each is held only so unbind can remove
     * its listener.
     */
    private View viewDeleteAccount;
    private View viewDeletePassword;
    private View viewServiceAgreement;
    private View viewPrivacyAgreement;
    private View viewWxLogin;
    private View viewBack;
    private View viewLogin;
    private View viewJump;
    private View viewLookforPassword;

    public LoginAccountActivity_ViewBinding(LoginAccountActivity target, View source) {
        this.target = target;

        // Reused reference: each clickable view is found once, cast into its typed activity field,
        // remembered below, and given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // text, when the id is absent from source or the view is not of the requested class. A
        // layout missing any of these ids therefore fails here rather than later through a null
        // field.
        target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        // Found as a plain View first so the same object can be both the typed field and the
        // listener holder. castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.delete_account, "field 'delete_account' and method 'onClick'");
        target.delete_account = Utils.castView(view, R.id.delete_account, "field 'delete_account'", ImageView.class);
        viewDeleteAccount = view;
        // Every listener funnels into target.onClick with the clicked view, so the activity tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_password, "field 'delete_password' and method 'onClick'");
        target.delete_password = Utils.castView(view, R.id.delete_password, "field 'delete_password'", ImageView.class);
        viewDeletePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_agreement, "field 'tvServiceAgreement' and method 'onClick'");
        target.tvServiceAgreement = Utils.castView(view, R.id.service_agreement, "field 'tvServiceAgreement'", TextView.class);
        viewServiceAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_agreement, "field 'tvPrivacyAgreement' and method 'onClick'");
        target.tvPrivacyAgreement = Utils.castView(view, R.id.privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
        viewPrivacyAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin_login, "field 'llWxLogin' and method 'onClick'");
        target.llWxLogin = Utils.castView(view, R.id.weixin_login, "field 'llWxLogin'", LinearLayout.class);
        viewWxLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views have no activity field. This binding's reference is the only one kept,
        // and they reach the activity only through their clicks.
        viewBack = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLogin = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
        viewLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewJump = Utils.findRequiredView(source, R.id.jump, "method 'onClick'");
        viewJump.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLookforPassword = Utils.findRequiredView(source, R.id.lookfor_password, "method 'onClick'");
        viewLookforPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first makes any later unbind throw instead of
        // running again against null fields.
        LoginAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding views of a layout that is going
        // away.
        target.status_bar = null;
        target.account = null;
        target.password = null;
        target.delete_account = null;
        target.delete_password = null;
        target.tvServiceAgreement = null;
        target.tvPrivacyAgreement = null;
        target.llWxLogin = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbind. Each view reference is then dropped too.
        viewDeleteAccount.setOnClickListener(null);
        viewDeleteAccount = null;
        viewDeletePassword.setOnClickListener(null);
        viewDeletePassword = null;
        viewServiceAgreement.setOnClickListener(null);
        viewServiceAgreement = null;
        viewPrivacyAgreement.setOnClickListener(null);
        viewPrivacyAgreement = null;
        viewWxLogin.setOnClickListener(null);
        viewWxLogin = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewJump.setOnClickListener(null);
        viewJump = null;
        viewLookforPassword.setOnClickListener(null);
        viewLookforPassword = null;
    }
}
