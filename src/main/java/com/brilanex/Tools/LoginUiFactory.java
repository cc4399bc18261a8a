/*
 * Builds the two quick-login SDK page configs: one for signing in with the device's number, and
 * one for binding a number to an account identified by the openId, unionId and nickname passed in.
 * Each method creates its own extra views, sets every fixed style of the page through a single
 * UnifyUiConfig.Builder chain, attaches the views with their click listeners, and ends with
 * build(context). The listeners dismiss the page through the QuickLogin passed in, so that must be
 * the instance that shows it. Nothing is kept between calls, and each call makes new views.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.h5.R;
import com.brilanex.yutang.activity.four.BindOtherPhoneActivity;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds only static factories and has no fields, so callers need no instance.
 */
public class LoginUiFactory {

    /**
     * Returns the sign-in page config; wxApi is only used when the WeChat row is tapped, and
     * quickLogin is captured by the listeners to close the page.
     */
    public static UnifyUiConfig buildLoginUiConfig(
            final Context context,
            final QuickLogin quickLogin,
            final IWXAPI wxApi) {

        context.getResources().getDrawable(R.drawable.btn_apply_normal);//图片资源
        // A 50x50 close icon; these sizes and margins are raw pixels, unlike the SP text size
        // further down. It starts GONE, so it takes no space and gets no taps until something
        // makes it visible.
        ImageView closeBtn = new ImageView(context);
        closeBtn.setImageResource(R.mipmap.close);
        closeBtn.setScaleType(ImageView.ScaleType.FIT_XY);
        closeBtn.setBackgroundColor(Color.TRANSPARENT);
        closeBtn.setVisibility(View.GONE);
        RelativeLayout.LayoutParams closeBtnLP = new RelativeLayout.LayoutParams(50, 50);
        closeBtnLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        closeBtnLP.topMargin = 30;
        closeBtnLP.rightMargin = 50;
        closeBtn.setLayoutParams(closeBtnLP);


        TextView other_text = new TextView(context);
        other_text.setText("其他账号登录");
        other_text.setTextSize(15);//单位：SP
        // The colour is ARGB: the leading FF makes it opaque, while 0x12CDB0 alone would have
        // alpha 0 and the text would not show.
        other_text.setTextColor(0xFF12CDB0);
        // The 50-pixel gap under the login button is top padding, not a margin, so it lies inside
        // the view and counts as part of its tap area.
        other_text.setPadding(0, 50, 0, 0); //设置（左上右下）的间距
        RelativeLayout.LayoutParams otherBtnLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherBtnLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Anchors to the view with id oauth_login; RelativeLayout ignores the rule if no sibling
        // has that id, and the text would then sit at the top.
        otherBtnLP.addRule(RelativeLayout.BELOW, R.id.oauth_login);
        other_text.setLayoutParams(otherBtnLP);


        // Inflating with a null parent drops the layout params from the XML root, which is why new
        // params are set right after.
        RelativeLayout weixin_layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.custom_other_login, null);
        RelativeLayout.LayoutParams weixinBtnLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placed at the bottom centre and lifted by AppUtils2.dpToPxDefault(70) above the bottom
        // edge; the privacy text uses its own bottom offset of 20.
        weixinBtnLP.setMargins(0, 0, 0, AppUtils2.dpToPxDefault(70));
        weixinBtnLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        weixinBtnLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weixin_layout.setLayoutParams(weixinBtnLP);
        // The click handler goes on the inner weixin_login row, not on the whole inflated layout,
        // so only that row reacts to taps.
        LinearLayout weixin = (LinearLayout) weixin_layout.findViewById(R.id.weixin_login);
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the app is missing, only a toast is shown and the page stays open, so the
                // one-tap button is still usable.
                if (AppUtils2.isWeChatInstalled(context)) {
                    //发送微信登录请求
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks WeChat for profile access; state comes back with the
                    // response, and here it is a fixed value.
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    wxApi.sendReq(req);
                    // Closing after sendReq means the page is dismissed only when a request was
                    // handed to wxApi, never when the install check fails.
                    quickLogin.quitActivity();//关闭一键登录授权页
                } else {
                    ToastUtil.showToast("未检测到微信客户端，请前往应用中心下载");
                }

            }
        });


        // The top Y offsets stack the page downward: the logo at 50 with height 120 ends at 170,
        // then the number at 200, the slogan at 240 and the button at 280, so moving one can make
        // it overlap its neighbour.
        return new UnifyUiConfig.Builder()
                // 状态栏颜色
                .setStatusBarColor(Color.WHITE)
                // 状态栏字体是否需要变成深色
                .setStatusBarDarkColor(true)
                // 授权页标题
                .setNavigationTitle("一键登录")
                // 授权页标题字体大小
                .setNavTitleSize(20)
                // 授权页标题颜色
                .setNavigationTitleColor(0xFF505050)
                // 授权页标题栏颜色
                .setNavigationBackgroundColor(Color.WHITE)
                // 授权页返回键图片的名称
                .setNavigationIcon("green_back")
                // 是否隐藏导航栏返回按钮
                .setHideNavigationBackIcon(false)
                // 授权页返回图片宽度
                .setNavigationBackIconWidth(25)
                // 授权页返回图片高度
                .setNavigationBackIconHeight(25)
                // 是否隐藏导航栏
                .setHideNavigation(false)

                .setLogoIconName("head_portrait_woman")//设置logo图标
                .setLogoWidth(120)//设置logo图标宽度
                .setLogoHeight(120)//设置logo图标高度
                .setLogoXOffset(0)//设置logo图标X偏移量
                .setLogoTopYOffset(50)//设置logo图标Y偏移量
                .setHideLogo(false)//是否隐藏logo图标

                // 授权页手机号码字体颜色
                .setMaskNumberColor(0xFF505050)
                // 授权页手机号码字体大小
                .setMaskNumberSize(20)
                // 授权页手机号码X偏移量
                .setMaskNumberXOffset(0)
                // 授权页手机号码距标题栏Y偏移量
                .setMaskNumberTopYOffset(200)
                // 授权页手机号码距底部Y偏移量
                .setMaskNumberBottomYOffset(0)

                // 授权页slogan字体大小
                .setSloganSize(10)
                // 授权页slogan字体颜色
                .setSloganColor(0xFF838B8B)
                // 授权页slogan字体X偏移量
                .setSloganXOffset(0)
                // 授权页slogan字距标题栏Y偏移量
                .setSloganTopYOffset(240)
                // 授权页slogan字距底部Y偏移量
                .setSloganBottomYOffset(0)

                // 授权页一键登录按钮文字
                .setLoginBtnText("本机号码一键登录")
                // 授权页一键登录按钮文字颜色
                .setLoginBtnTextColor(0xFFEEEEEE)
                // 授权页一键登录按钮背景
                .setLoginBtnBackgroundRes("btn_apply_selector")
                // 授权页一键登录宽度
                .setLoginBtnWidth(300)
                // 授权页一键登录高度
                .setLoginBtnHeight(45)
                // 授权页一键登录字体大小
                .setLoginBtnTextSize(15)
                // 授权页一键登录X偏移量
                .setLoginBtnXOffset(0)
                // 授权页一键登录距标题栏Y偏移量
                .setLoginBtnTopYOffset(280)
                // 授权页一键登录距底部Y偏移量
                .setLoginBtnBottomYOffset(0)

                // 隐私栏第一段文字
                .setPrivacyTextStart("登录即同意")
                // 隐私栏第二段文字
                .setProtocolText("隐私协议")
                // 隐私栏第二段文字链接
                .setProtocolLink("http://portal.example/flash/Privacy/")
                // 隐私栏第三段文字
                .setProtocol2Text("用户协议")
                // 隐私栏第三段文字链接
                .setProtocol2Link("http://portal.example/Article/agreement.html")
                // 隐私栏第四段文字
                .setPrivacyTextEnd("且授权示例平台使用本机号码")
                // 隐私栏文字颜色
                .setPrivacyTextColor(0xFF838B8B)
                // 隐私栏超链接颜色
                .setPrivacyProtocolColor(0xFF12CDB0)
                // 隐私栏左边距
                .setPrivacyMarginLeft(10)
                // 隐私栏右边距
                .setPrivacyMarginRight(10)
                // 隐私协议选择框状态
                .setPrivacyState(true)
                // 隐私文字大小
                .setPrivacySize(12)
                // 隐私距离底部Y偏移量
                .setPrivacyBottomYOffset(20)
                // 隐私文字对齐中心
                .setPrivacyTextGravityCenter(true)
                // 设置CheckBox选中后的图片
                .setCheckedImageName("checkbox_checked")
                // 设置CheckBox未选中的图片
                .setUnCheckedImageName("checkbox_unchecked")
                // 设置复选框与隐私政策文字的位置
                .setCheckBoxGravity(Gravity.TOP)
                // 协议页面标题
                .setProtocolPageNavTitle("示例平台一键登录服务条款")
                // 隐私协议页面返回icon
                .setProtocolPageNavBackIcon("green_back")
                // 协议页面标题栏背景色
                .setProtocolPageNavColor(Color.WHITE)

                .addCustomView(
                        weixin_layout, //添加微信登录按钮
                        "relative",
                        0,
                        null)
                .addCustomView(
                        closeBtn,
                        "close_btn",
                        1,
                        new LoginUiHelper.CustomViewListener() {
                            // Only shows a toast and does not call quitActivity, so tapping the
                            // icon leaves the page open.
                            @Override
                            public void onClick(Context context, View view) {
                                Toast.makeText(context, "点击了右上角X按钮", Toast.LENGTH_SHORT).show();

                            }
                        })
                .addCustomView(
                        other_text,
                        "other_text",
                        0,
                        new LoginUiHelper.CustomViewListener() {
                            // The context here is the one the SDK passes in, shadowing the
                            // method's parameter.
                            @Override
                            public void onClick(Context context, View view) {
                                // Just dismisses the page through the captured quickLogin, with no
                                // other action.
                                quickLogin.quitActivity();
                            }
                        })
                .build(context);
    }

    /**
     * Returns the bind-phone page config; the three strings are captured by the change-number
     * listener and forwarded as intent extras, and a null value is forwarded as a null extra.
     */
    public static UnifyUiConfig buildBindPhoneUiConfig(final Context context, final QuickLogin quickLogin, final String openId, final String unionId, final String nickname) {

        // Same close icon as the sign-in page, built again because a View can have only one parent
        // and each config places its own.
        ImageView closeBtn = new ImageView(context);
        closeBtn.setImageResource(R.mipmap.close);
        closeBtn.setScaleType(ImageView.ScaleType.FIT_XY);
        closeBtn.setBackgroundColor(Color.TRANSPARENT);
        closeBtn.setVisibility(View.GONE);
        RelativeLayout.LayoutParams closeBtnLP = new RelativeLayout.LayoutParams(50, 50);
        closeBtnLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        closeBtnLP.topMargin = 30;
        closeBtnLP.rightMargin = 50;
        closeBtn.setLayoutParams(closeBtnLP);

        // Same styling and anchor as the sign-in text, but its listener opens a screen for
        // entering a different number.
        TextView other_text = new TextView(context);
        other_text.setText("更换手机号");
        other_text.setTextSize(15);//单位：SP
        other_text.setTextColor(0xFF12CDB0);
        other_text.setPadding(0, 50, 0, 0); //设置（左上右下）的间距
        RelativeLayout.LayoutParams otherBtnLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherBtnLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherBtnLP.addRule(RelativeLayout.BELOW, R.id.oauth_login);
        other_text.setLayoutParams(otherBtnLP);

        // Matches the sign-in chain except for the title, the button text and the protocol page
        // title, and it adds no WeChat row.
        return new UnifyUiConfig.Builder()
                // 状态栏颜色
                .setStatusBarColor(Color.WHITE)
                // 状态栏字体是否需要变成深色
                .setStatusBarDarkColor(true)
                // 授权页标题
                .setNavigationTitle("绑定手机号")
                // 授权页标题字体大小
                .setNavTitleSize(20)
                // 授权页标题颜色
                .setNavigationTitleColor(0xFF505050)
                // 授权页标题栏颜色
                .setNavigationBackgroundColor(Color.WHITE)
                // 授权页返回键图片的名称
                .setNavigationIcon("green_back")
                // 是否隐藏导航栏返回按钮
                .setHideNavigationBackIcon(false)
                // 授权页返回图片宽度
                .setNavigationBackIconWidth(25)
                // 授权页返回图片高度
                .setNavigationBackIconHeight(25)
                // 是否隐藏导航栏
                .setHideNavigation(false)

                .setLogoIconName("head_portrait_woman")//设置logo图标
                .setLogoWidth(120)//设置logo图标宽度
                .setLogoHeight(120)//设置logo图标高度
                .setLogoXOffset(0)//设置logo图标X偏移量
                .setLogoTopYOffset(50)//设置logo图标Y偏移量
                .setHideLogo(false)//是否隐藏logo图标

                // 授权页手机号码字体颜色
                .setMaskNumberColor(0xFF505050)
                // 授权页手机号码字体大小
                .setMaskNumberSize(20)
                // 授权页手机号码X偏移量
                .setMaskNumberXOffset(0)
                // 授权页手机号码距标题栏Y偏移量
                .setMaskNumberTopYOffset(200)
                // 授权页手机号码距底部Y偏移量
                .setMaskNumberBottomYOffset(0)

                // 授权页slogan字体大小
                .setSloganSize(10)
                // 授权页slogan字体颜色
                .setSloganColor(0xFF838B8B)
                // 授权页slogan字体X偏移量
                .setSloganXOffset(0)
                // 授权页slogan字距标题栏Y偏移量
                .setSloganTopYOffset(240)
                // 授权页slogan字距底部Y偏移量
                .setSloganBottomYOffset(0)

                // 授权页一键绑定按钮文字
                .setLoginBtnText("本机号码一键绑定")
                // 授权页一键绑定按钮文字颜色
                .setLoginBtnTextColor(0xFFEEEEEE)
                // 授权页一键绑定按钮背景
                .setLoginBtnBackgroundRes("btn_apply_selector")
                // 授权页一键绑定宽度
                .setLoginBtnWidth(300)
                // 授权页一键绑定高度
                .setLoginBtnHeight(45)
                // 授权页一键绑定字体大小
                .setLoginBtnTextSize(15)
                // 授权页一键绑定X偏移量
                .setLoginBtnXOffset(0)
                // 授权页一键绑定距标题栏Y偏移量
                .setLoginBtnTopYOffset(280)
                // 授权页一键绑定距底部Y偏移量
                .setLoginBtnBottomYOffset(0)

                // 隐私栏第一段文字
                .setPrivacyTextStart("登录即同意")
                // 隐私栏第二段文字
                .setProtocolText("隐私协议")
                // 隐私栏第二段文字链接
                .setProtocolLink("http://portal.example/flash/Privacy/")
                // 隐私栏第三段文字
                .setProtocol2Text("用户协议")
                // 隐私栏第三段文字链接
                .setProtocol2Link("http://portal.example/Article/agreement.html")
                // 隐私栏第四段文字
                .setPrivacyTextEnd("且授权示例平台使用本机号码")
                // 隐私栏文字颜色
                .setPrivacyTextColor(0xFF838B8B)
                // 隐私栏超链接颜色
                .setPrivacyProtocolColor(0xFF12CDB0)
                // 隐私栏左边距
                .setPrivacyMarginLeft(10)
                // 隐私栏右边距
                .setPrivacyMarginRight(10)
                // 隐私协议选择框状态
                .setPrivacyState(true)
                // 隐私文字大小
                .setPrivacySize(12)
                // 隐私距离底部Y偏移量
                .setPrivacyBottomYOffset(20)
                // 隐私文字对齐中心
                .setPrivacyTextGravityCenter(true)
                // 设置CheckBox选中后的图片
                .setCheckedImageName("checkbox_checked")
                // 设置CheckBox未选中的图片
                .setUnCheckedImageName("checkbox_unchecked")
                // 设置复选框与隐私政策文字的位置
                .setCheckBoxGravity(Gravity.TOP)
                // 协议页面标题
                .setProtocolPageNavTitle("示例平台服务条款")
                // 隐私协议页面返回icon
                .setProtocolPageNavBackIcon("green_back")
                // 协议页面标题栏背景色
                .setProtocolPageNavColor(Color.WHITE)

                .addCustomView(
                        closeBtn,
                        "close_btn",
                        1,
                        new LoginUiHelper.CustomViewListener() {
                            // As on the sign-in page, only a toast is shown and the page stays
                            // open.
                            @Override
                            public void onClick(Context context, View view) {
                                Toast.makeText(context, "点击了右上角X按钮", Toast.LENGTH_SHORT).show();

                            }
                        })
                .addCustomView(
                        other_text,
                        "other_text",
                        0,
                        new LoginUiHelper.CustomViewListener() {
                            @Override
                            public void onClick(Context context, View view) {
                                // Built from the SDK-supplied context, which shadows the method's
                                // parameter; BindOtherPhoneActivity has to read the extras by the
                                // keys openid, unionid and nickname.
                                Intent intent = new Intent(context, BindOtherPhoneActivity.class);
                                intent.putExtra("openid", openId);
                                intent.putExtra("unionid", unionId);
                                intent.putExtra("nickname", nickname);
                                context.startActivity(intent);
                                // The page is dismissed after startActivity, so the new screen is
                                // already launching when it closes.
                                quickLogin.quitActivity();
                            }
                        })
                .build(context);
    }
}
