// Stand-in for NetEase's one-tap login page settings: no login page is ever shown (the sign-in always fails),
// so the builder keeps none of the settings.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

public class UnifyUiConfig {
    private UnifyUiConfig() {
    }

    public static class Builder {
        public Builder addCustomView(View view, String viewId, int type, LoginUiHelper.CustomViewListener listener) {
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }

        public Builder setCheckBoxGravity(int value) { return this; }
        public Builder setCheckedImageName(String value) { return this; }
        public Builder setHideLogo(boolean value) { return this; }
        public Builder setHideNavigation(boolean value) { return this; }
        public Builder setHideNavigationBackIcon(boolean value) { return this; }
        public Builder setLoginBtnBackgroundRes(String value) { return this; }
        public Builder setLoginBtnBottomYOffset(int value) { return this; }
        public Builder setLoginBtnHeight(int value) { return this; }
        public Builder setLoginBtnText(String value) { return this; }
        public Builder setLoginBtnTextColor(int value) { return this; }
        public Builder setLoginBtnTextSize(int value) { return this; }
        public Builder setLoginBtnTopYOffset(int value) { return this; }
        public Builder setLoginBtnWidth(int value) { return this; }
        public Builder setLoginBtnXOffset(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoIconName(String value) { return this; }
        public Builder setLogoTopYOffset(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoXOffset(int value) { return this; }
        public Builder setMaskNumberBottomYOffset(int value) { return this; }
        public Builder setMaskNumberColor(int value) { return this; }
        public Builder setMaskNumberSize(int value) { return this; }
        public Builder setMaskNumberTopYOffset(int value) { return this; }
        public Builder setMaskNumberXOffset(int value) { return this; }
        public Builder setNavTitleSize(int value) { return this; }
        public Builder setNavigationBackIconHeight(int value) { return this; }
        public Builder setNavigationBackIconWidth(int value) { return this; }
        public Builder setNavigationBackgroundColor(int value) { return this; }
        public Builder setNavigationIcon(String value) { return this; }
        public Builder setNavigationTitle(String value) { return this; }
        public Builder setNavigationTitleColor(int value) { return this; }
        public Builder setPrivacyBottomYOffset(int value) { return this; }
        public Builder setPrivacyMarginLeft(int value) { return this; }
        public Builder setPrivacyMarginRight(int value) { return this; }
        public Builder setPrivacyProtocolColor(int value) { return this; }
        public Builder setPrivacySize(int value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setPrivacyTextColor(int value) { return this; }
        public Builder setPrivacyTextEnd(String value) { return this; }
        public Builder setPrivacyTextGravityCenter(boolean value) { return this; }
        public Builder setPrivacyTextStart(String value) { return this; }
        public Builder setProtocol2Link(String value) { return this; }
        public Builder setProtocol2Text(String value) { return this; }
        public Builder setProtocolLink(String value) { return this; }
        public Builder setProtocolPageNavBackIcon(String value) { return this; }
        public Builder setProtocolPageNavColor(int value) { return this; }
        public Builder setProtocolPageNavTitle(String value) { return this; }
        public Builder setProtocolText(String value) { return this; }
        public Builder setSloganBottomYOffset(int value) { return this; }
        public Builder setSloganColor(int value) { return this; }
        public Builder setSloganSize(int value) { return this; }
        public Builder setSloganTopYOffset(int value) { return this; }
        public Builder setSloganXOffset(int value) { return this; }
        public Builder setStatusBarColor(int value) { return this; }
        public Builder setStatusBarDarkColor(boolean value) { return this; }
        public Builder setUnCheckedImageName(String value) { return this; }
    }
}
