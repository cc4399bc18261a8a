/*
 * Fills EditActivity's twenty-three view fields from a root view and wires twelve clickable views
 * to its single onClick(View). Each clickable view is looked up as a View, cast into its field
 * where one exists, saved in a matching View field and given a debouncing listener that forwards
 * the clicked view. unbind nulls every field, then detaches and forgets the listener on each of
 * the twelve saved views, so the activity keeps no layout references. A second unbind throws.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.SwitchButton;

public class EditActivity_ViewBinding implements Unbinder {

    private EditActivity target;

    /**
     * One saved reference per clickable view. unbind needs them because exchange_phone has no
     * field on the target, and the other fields are nulled before their listeners are removed.
     */
    private View backView;
    private View touxiangView;
    private View xgNicknameView;
    private View xgPasswordView;
    private View xgShouhuoView;
    private View tuichuView;
    private View xingbieLayView;
    private View renzhengView;
    private View accountView;
    private View authorizationView;
    private View officialAccountsView;
    private View exchangePhoneView;

    public EditActivity_ViewBinding(EditActivity target, View source) {
        this.target = target;

        // An id missing from the layout, or bound to a view of another class, makes construction
        // throw an exception naming the field, so every id listed here must exist in
        // EditActivity's layout.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // Every listener forwards to the same onClick(View) and passes the clicked view, whose id
        // is the only thing that tells the twelve sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // title, icon and xx get fields for display but no listeners.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
        target.touxiang = Utils.castView(view1, R.id.touxiang, "field 'touxiang'", RelativeLayout.class);
        touxiangView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.xx = Utils.findRequiredViewAsType(source, R.id.xx, "field 'xx'", ImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        // The id is XG_nickname but the field is XGNickname; only this line ties the two names
        // together.
        View view2 = Utils.findRequiredView(source, R.id.XG_nickname, "field 'XGNickname' and method 'onClick'");
        target.XGNickname = Utils.castView(view2, R.id.XG_nickname, "field 'XGNickname'", RelativeLayout.class);
        xgNicknameView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // phone and xingbie are display TextViews with no listeners; the clickable row for xingbie
        // is xingbie_lay below.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.XG_password, "field 'XGPassword' and method 'onClick'");
        target.XGPassword = Utils.castView(view3, R.id.XG_password, "field 'XGPassword'", RelativeLayout.class);
        xgPasswordView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // XG_shouhuo fills XGshouhuo, with a lower-case s, unlike XGNickname and XGPassword.
        View view4 = Utils.findRequiredView(source, R.id.XG_shouhuo, "field 'XGshouhuo' and method 'onClick'");
        target.XGshouhuo = Utils.castView(view4, R.id.XG_shouhuo, "field 'XGshouhuo'", RelativeLayout.class);
        xgShouhuoView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tuichu is the only clickable view cast to a TextView; the other cast clickable views are
        // RelativeLayouts.
        View view5 = Utils.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
        target.tuichu = Utils.castView(view5, R.id.tuichu, "field 'tuichu'", TextView.class);
        tuichuView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.xingbie_lay, "field 'xingbieLay' and method 'onClick'");
        target.xingbieLay = Utils.castView(view6, R.id.xingbie_lay, "field 'xingbieLay'", RelativeLayout.class);
        xingbieLayView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The clickable id renzheng_lay fills the field renzheng, while renzheng_state fills
        // tvState just below.
        View view7 = Utils.findRequiredView(source, R.id.renzheng_lay, "field 'renzheng' and method 'onClick'");
        target.renzheng = Utils.castView(view7, R.id.renzheng_lay, "field 'renzheng'", RelativeLayout.class);
        renzhengView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvState = Utils.findRequiredViewAsType(source, R.id.renzheng_state, "field 'tvState'", TextView.class);
        // The id login_account fills the field account; the TextView my_account is bound
        // separately from the id my_account.
        View view8 = Utils.findRequiredView(source, R.id.login_account, "field 'account' and method 'onClick'");
        target.account = Utils.castView(view8, R.id.login_account, "field 'account'", RelativeLayout.class);
        accountView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.my_account = Utils.findRequiredViewAsType(source, R.id.my_account, "field 'my_account'", TextView.class);
        // wx_authorization and wx_public fill authorization and officialAccounts, and their state
        // texts go into tvAuthorization and tvPublic.
        View view9 = Utils.findRequiredView(source, R.id.wx_authorization, "field 'authorization' and method 'onClick'");
        target.authorization = Utils.castView(view9, R.id.wx_authorization, "field 'authorization'", RelativeLayout.class);
        authorizationView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.authorization_state, "field 'tvAuthorization'", TextView.class);
        View view10 = Utils.findRequiredView(source, R.id.wx_public, "field 'officialAccounts' and method 'onClick'");
        target.officialAccounts = Utils.castView(view10, R.id.wx_public, "field 'officialAccounts'", RelativeLayout.class);
        officialAccountsView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvPublic = Utils.findRequiredViewAsType(source, R.id.public_state, "field 'tvPublic'", TextView.class);
        // SMS_status is bound as the app's own SwitchButton, so the layout element must be that
        // class or a subclass of it.
        target.sms_status = Utils.findRequiredViewAsType(source, R.id.SMS_status, "field 'sms_status'", SwitchButton.class);
        // exchange_phone only gets a click listener and fills no field on the target, which is why
        // the field-clearing list in unbind leaves it out.
        View view11 = Utils.findRequiredView(source, R.id.exchange_phone, "method 'onClick'");
        exchangePhoneView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EditActivity target = this.target;
        // Clearing target first means that a repeated unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tou = null;
        target.back = null;
        target.title = null;
        target.icon = null;
        target.touxiang = null;
        target.xx = null;
        target.nickname = null;
        target.XGNickname = null;
        target.phone = null;
        target.xingbie = null;
        target.XGPassword = null;
        target.XGshouhuo = null;
        target.tuichu = null;
        target.xingbieLay = null;
        target.renzheng = null;
        target.tvState = null;
        target.account = null;
        target.my_account = null;
        target.authorization = null;
        target.tvAuthorization = null;
        target.officialAccounts = null;
        target.tvPublic = null;
        target.sms_status = null;

        // Listeners are removed through the saved views because the target fields were just
        // nulled; removing them also drops the anonymous listeners' hold on target.
        backView.setOnClickListener(null);
        backView = null;
        touxiangView.setOnClickListener(null);
        touxiangView = null;
        xgNicknameView.setOnClickListener(null);
        xgNicknameView = null;
        xgPasswordView.setOnClickListener(null);
        xgPasswordView = null;
        xgShouhuoView.setOnClickListener(null);
        xgShouhuoView = null;
        tuichuView.setOnClickListener(null);
        tuichuView = null;
        xingbieLayView.setOnClickListener(null);
        xingbieLayView = null;
        renzhengView.setOnClickListener(null);
        renzhengView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        authorizationView.setOnClickListener(null);
        authorizationView = null;
        officialAccountsView.setOnClickListener(null);
        officialAccountsView = null;
        exchangePhoneView.setOnClickListener(null);
        exchangePhoneView = null;
    }
}
