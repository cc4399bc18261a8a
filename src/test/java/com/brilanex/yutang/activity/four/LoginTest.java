package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.four.Accounts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.h5.wxapi.WXEntryActivity;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import http.HttpCom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in (account, one-tap, WeChat, old screen) and the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        loggedOut();
    }

    @After
    public void tearDown() {
        restore();
    }

    private LoginAccountActivity login(String account, String pwd) {
        LoginAccountActivity a = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        type(a, R.id.account, account);
        type(a, R.id.password, pwd);
        click(a, R.id.login);
        return a;
    }

    @Test
    public void accountLoginSavesUser() {
        LoginAccountActivity a = login("demo01", "123456");
        await(a::isFinishing);
        assertEquals("demo01", AppUtils2.getUserInfo().account);
        assertEquals(StubServer.store().user("demo01").get("token").getAsString(), AppUtils2.getUserInfo().token);
    }

    @Test
    public void wrongPasswordAndDisabledAccountAreRefused() {
        LoginAccountActivity a = login("demo01", "bad");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login("banned01", "123456");
        await(() -> "该账号已被禁用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(AppUtils2.getUserInfo());
    }

    @Test
    public void emptyAccountIsChecked() {
        login("", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }

    /** One-tap login: the operator service refuses, so the register form stays and no token is validated. */
    @Test
    public void oneTapLoginIsRefused() {
        RegisterAccountActivity a = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.register).isShown());
        assertFalse(StubServer.store().requests().toString().contains("tokenValidate"));
    }

    /** WeChat answers the sign-in with a refusal: the screen says so and closes, and no code goes to the server. */
    @Test
    public void weChatLoginIsRefused() {
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        click(login, R.id.weixin_login);
        assertEquals("未检测到微信客户端，请前往应用中心下载", ShadowToast.getTextOfLatestToast());
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        a.onResp(resp);
        assertEquals("用户已拒绝授权!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(StubServer.store().requests().toString().contains("get_WX_UserInfo"));
        assertNull(AppUtils2.getUserInfo());
    }

    @Test
    public void oldLoginScreenLogsIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.ed_hao, "demo01");
        type(a, R.id.ed_pass, "123456");
        click(a, R.id.te_login);
        await(a::isFinishing);
        assertEquals("demo01", AppUtils2.getUserInfo().account);
    }

    @Test
    public void agreementOpensFromRegister() {
        RegisterAccountActivity r = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        click(r, R.id.xieyi);
        Intent i = shadowOf(r).getNextStartedActivity();
        XieYiActivity a = Robolectric.buildActivity(XieYiActivity.class, i).setup().get();
        assertEquals("用户协议", text(a, R.id.title));
        assertEquals(HttpCom.XieYi, ((WebView) a.findViewById(R.id.webview)).getUrl());
        String html = com.brilanex.yutang.TestRun.page(HttpCom.XieYi);
        assertTrue(html, html.startsWith("200 <!DOCTYPE html>") && html.contains("<h1>用户协议</h1>"));
    }
}
