/*
 * Connects the login screen's layout to LoginActivity's fields and its single onClick method. The
 * constructor looks up thirteen views by id in the given root and stores each in the matching
 * activity field. For seven of them it also installs a DebouncingOnClickListener that forwards the
 * clicked view to target.onClick; these are the ids listed in LoginActivity's @OnClick.
 * LoginActivity.initViews reaches this class through ButterKnife.bind right after setContentView,
 * so every field is set before the rest of initViews uses it. unbind undoes both parts, once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.WaveView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call sees null and throws.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can remove the click listeners. The activity holds its own typed
     * references to the same views.
     */
    private View viewBack;
    private View viewHaoDelete;
    private View viewPassDelete;
    private View viewXieyi;
    private View viewTeLogin;
    private View viewZhuce;
    private View viewForgetPassword;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, naming the field, if the layout lacks this id or the view
        // is not a WaveView. initViews and onResume use wave without a null check, so such a
        // failure shows up here first.
        target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        // back is found as a View, then castView checks that it is a RelativeLayout before it is
        // stored and given a listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        // Debouncing ignores a second click that arrives before the main thread has run the
        // re-enable step queued by the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
        target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.hao_delete, "field 'haoDelete' and method 'onClick'");
        target.haoDelete = Utils.castView(view, R.id.hao_delete, "field 'haoDelete'", ImageView.class);
        viewHaoDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pass_delete, "field 'passDelete' and method 'onClick'");
        target.passDelete = Utils.castView(view, R.id.pass_delete, "field 'passDelete'", ImageView.class);
        viewPassDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
        target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
        viewXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.te_login, "field 'teLogin' and method 'onClick'");
        target.teLogin = Utils.castView(view, R.id.te_login, "field 'teLogin'", TextView.class);
        viewTeLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
        target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
        viewZhuce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
        target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
        viewForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two input fields get no click handler here. LoginActivity attaches its text watchers
        // to them after binding.
        target.edHao = Utils.findRequiredViewAsType(source, R.id.ed_hao, "field 'edHao'", EditText.class);
        target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target before anything else turns a repeated unbind into an exception instead
        // of a second pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views the activity was holding.
        target.wave = null;
        target.tou = null;
        target.back = null;
        target.setting = null;
        target.toubu = null;
        target.haoDelete = null;
        target.passDelete = null;
        target.xieyi = null;
        target.teLogin = null;
        target.zhuce = null;
        target.forgetPassword = null;
        target.edHao = null;
        target.edPass = null;

        // Listeners are detached before the references are dropped, so a late tap can no longer
        // reach target.onClick.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewHaoDelete.setOnClickListener(null);
        viewHaoDelete = null;
        viewPassDelete.setOnClickListener(null);
        viewPassDelete = null;
        viewXieyi.setOnClickListener(null);
        viewXieyi = null;
        viewTeLogin.setOnClickListener(null);
        viewTeLogin = null;
        viewZhuce.setOnClickListener(null);
        viewZhuce = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
    }
}
