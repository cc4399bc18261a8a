package com.mc.developmentkit.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.TestRun;
import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.utils.CaptchaGenerator;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.utils.DatabaseProvider;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The SDK user centre as its host starts it: the host sets AppConfig's URLs (here to the stand-in), then opens the SDK login. */
@RunWith(RobolectricTestRunner.class)
public class SdkUserCenterTest {
    /** The host's config: AppConfig's URLs are protected, set by a subclass of the host. */
    static class Host extends AppConfig {
        static void point() {
            String u = "http://api.example/sdk/";
            aboutUrl = u + "about";
            loginUrl = u + "login";
            feedbackUrl = u + "feedback";
            phoneCodeUrl = u + "phone_code";
            phoneRegisterUrl = u + "phone_register";
            normalRegisterUrl = u + "register";
            forgotPasswordUrl = u + "forgot_password";
            changePasswordUrl = u + "change_password";
            alipayUrl = u + "alipay";
            wechatPayUrl = u + "wechat_pay";
        }
    }

    @Before
    public void setUp() throws Exception {
        TestRun.start();
        StubServer.reset();
        DatabaseProvider.getDb().delete(UserInfo2.class);
        Host.point();
    }

    @After
    public void tearDown() {
        StubServer.reset(); // passwords and users changed here don't reach later test classes
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> c) {
        return Robolectric.buildActivity(c, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static UserCenterActivity centre(String account, String password) {
        Intent i = logIn(Robolectric.setupActivity(LoginActivity.class), account, password);
        return Robolectric.buildActivity(UserCenterActivity.class, i).setup().get();
    }

    private static String toastAfter(Runnable click) {
        ShadowToast.reset();
        click.run();
        TestRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent logIn(LoginActivity a, String account, String password) {
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ShadowToast.reset();
        a.findViewById(R.id.user_login).performClick();
        TestRun.until(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void loginChecksFieldsAndPasswordThenUserCentreSendsFeedback() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        TestRun.until(() -> ((TextView) a.findViewById(R.id.AppText)).getText().toString().equals("示例游戏盒"));
        a.findViewById(R.id.img_JohnQun).performClick(); // joins the group by the store's key
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("k%3D" + Store.str(StubServer.store().object("about"), "qq_group_key")));
        assertEquals("账号或密码不能为空", toastAfter(a.findViewById(R.id.user_login)::performClick));
        a.findViewById(R.id.to_Register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, logIn(a, "demo01", "bad"));
        assertTrue(ShadowToast.showedToast("密码错误"));
        Intent centre = logIn(a, "demo01", "123456");
        assertEquals(UserCenterActivity.class.getName(), centre.getComponent().getClassName());
        UserCenterActivity c = Robolectric.buildActivity(UserCenterActivity.class, centre).setup().get();
        assertEquals("demo01", ((TextView) c.findViewById(R.id.user_Account)).getText().toString());

        c.findViewById(R.id.fankui).performClick();
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
        ((EditText) f.findViewById(R.id.edit)).setText("充值没到账");
        assertEquals("请输入联系方式", toastAfter(f.findViewById(R.id.button1)::performClick));
        ((EditText) f.findViewById(R.id.edit1)).setText("13800000001");
        f.findViewById(R.id.button1).performClick();
        TestRun.until(f::isFinishing);
        assertTrue(StubServer.store().find("feedback", x -> Store.str(x, "content").equals("充值没到账")).size() == 1);
    }

    @Test
    public void registerByPhoneCodeAndByAccountWithCaptcha() {
        LoginActivity l = Robolectric.setupActivity(LoginActivity.class);
        l.findViewById(R.id.to_Register).performClick();
        RegisterActivity a = next(l, RegisterActivity.class);
        TestRun.until(() -> text(a, R.id.AppText1).equals("示例游戏盒"));
        a.findViewById(R.id.tiaokuan).performClick();
        assertEquals("http://portal.example/Article/agreement.html", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        ((CompoundButton) a.findViewById(R.id.rb_PhoneRegister)).setChecked(true);
        ((CompoundButton) a.findViewById(R.id.chex)).setChecked(true);
        type(a, R.id.register_account, "13900000009");
        assertEquals("验证码获取成功", toastAfter(a.findViewById(R.id.tv_getPhoneCode)::performClick));
        type(a, R.id.register_password, "abc123");
        String code = StubServer.store().lastSmsCode("13900000009");
        type(a, R.id.et_phonemes, code.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", toastAfter(a.findViewById(R.id.li_Register)::performClick));
        type(a, R.id.et_phonemes, code);
        a.findViewById(R.id.li_Register).performClick();
        TestRun.until(() -> shadowOf(a).peekNextStartedActivity() != null); // the agreement link above already finished the screen
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000009", text(centre("13900000009", "abc123"), R.id.user_Account));

        RegisterActivity b = Robolectric.setupActivity(RegisterActivity.class);
        ((CompoundButton) b.findViewById(R.id.rb_AccountRegister)).setChecked(true);
        ((CompoundButton) b.findViewById(R.id.chex)).setChecked(true);
        type(b, R.id.register_account, "player77");
        type(b, R.id.register_password, "pass777");
        type(b, R.id.et_phonemes, CaptchaGenerator.getInstance().getCode().toUpperCase());
        b.findViewById(R.id.li_Register).performClick();
        TestRun.until(b::isFinishing);
        assertEquals("pass777", Store.str(StubServer.store().user("player77"), "password"));
    }

    /** After the code countdown, a resend goes to the number typed since, not the first one. */
    @Test
    public void resendAfterCountdownGoesToTheNumberNowTyped() {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        ((CompoundButton) a.findViewById(R.id.rb_PhoneRegister)).setChecked(true);
        type(a, R.id.register_account, "13900000008");
        a.findViewById(R.id.tv_getPhoneCode).performClick();
        TestRun.until(() -> StubServer.store().lastSmsCode("13900000008") != null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        ((CompoundButton) a.findViewById(R.id.rb_AccountRegister)).setChecked(true);
        ((CompoundButton) a.findViewById(R.id.rb_PhoneRegister)).setChecked(true);
        type(a, R.id.register_account, "13900000007");
        a.findViewById(R.id.tv_getPhoneCode).performClick();
        TestRun.until(() -> StubServer.store().lastSmsCode("13900000007") != null);
    }

    @Test
    public void forgotPasswordResetsItByPhoneCode() {
        LoginActivity l = Robolectric.setupActivity(LoginActivity.class);
        l.findViewById(R.id.to_FindPassword).performClick();
        ForgetPasswordActivity f = next(l, ForgetPasswordActivity.class);
        type(f, R.id.et_find_qrzhtj, "13800000001");
        f.findViewById(R.id.btn_find_qrzhtj).performClick();
        assertEquals("138****0001", text(f, R.id.yzaqsz_sjhm));
        assertEquals("验证码获取成功", toastAfter(f.findViewById(R.id.yzaqsz_hqyzm)::performClick));
        type(f, R.id.et_hqyzm, StubServer.store().lastSmsCode("13800000001"));
        f.findViewById(R.id.btn_tijiao_yanzhengma).performClick();
        type(f, R.id.et_stpassword, "654321");
        type(f, R.id.et_setpassword_agi, "654321");
        assertEquals("找回密码成功", toastAfter(f.findViewById(R.id.czmitj)::performClick));
        assertEquals(View.GONE, f.findViewById(R.id.re_cz1).getVisibility());
        assertEquals(UserCenterActivity.class.getName(), logIn(l, "demo01", "654321").getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksFieldsThenLogsOut() {
        UserCenterActivity c = centre("demo01", "123456");
        c.findViewById(R.id.re_aq).performClick();
        AccountSecurityActivity s = next(c, AccountSecurityActivity.class);
        type(s, R.id.yuanmima, "123456");
        type(s, R.id.xinmima, "abcdef");
        type(s, R.id.querenxinmima1, "abcdeg");
        type(s, R.id.yanzhengma, CaptchaGenerator.getInstance().getCode());
        assertEquals("新密码和确认密码输入不一致", toastAfter(s.findViewById(R.id.xiugaimima)::performClick));
        type(s, R.id.querenxinmima1, "abcdef");
        s.findViewById(R.id.xiugaimima).performClick();
        TestRun.until(s::isFinishing);
        assertTrue(c.isFinishing());
        assertEquals(0, CommonUtils.getCurrentUser().id);
        assertEquals("abcdef", Store.str(StubServer.store().user("demo01"), "password"));
    }

    @Test
    public void contactShowsTheAboutInfo() {
        UserCenterActivity c = centre("demo01", "123456");
        c.findViewById(R.id.re_we).performClick();
        ContactUsActivity a = next(c, ContactUsActivity.class);
        TestRun.until(() -> text(a, R.id.kefuqq).equals("10001"));
        assertEquals("400-000-0000", text(a, R.id.kefudianhua));
        assertEquals(Store.str(StubServer.store().object("about"), "qq_group"), text(a, R.id.guanfangwanjiaqun));  // the group the join key opens
        assertEquals(Store.str(StubServer.store().object("about"), "network"), text(a, R.id.guanfangwangzhan));
    }

    @Test
    public void rechargeOrdersStayUnpaid() {
        UserCenterActivity c = centre("demo01", "123456");
        c.findViewById(R.id.re_cz).performClick();
        RechargeActivity r = next(c, RechargeActivity.class);
        assertEquals("demo01", text(r, R.id.cz_zh));
        type(r, R.id.tv_czje, "6");
        ((CompoundButton) r.findViewById(R.id.radio_button_zfb)).setChecked(true);
        r.findViewById(R.id.btn_cz).performClick(); // the alipay SDK itself answers; under test it never reports paid
        TestRun.until(() -> ShadowLog.getLogsForTag("").stream().anyMatch(l -> l.msg.startsWith("{\"msg\":\"支付失败\"")));
        ((CompoundButton) r.findViewById(R.id.radio_button_zfb)).setChecked(false);
        ((CompoundButton) r.findViewById(R.id.radio_button_wx)).setChecked(true);
        r.findViewById(R.id.btn_cz).performClick();
        TestRun.until(() -> !ShadowLog.getLogsForTag("PayPlugin").isEmpty());  // the app has handed the order's token to the pay plugin
        assertEquals(2, orders().size());
        for (JsonObject o : orders()) assertEquals("6|0", Store.str(o, "pay_amount") + "|" + Store.str(o, "pay_status"));
        assertEquals("swiftpass", Store.str(orders().get(1), "pay_way"));
        type(r, R.id.tv_czje, "");  // paid once, then the amount is cleared: the next tap orders nothing
        r.findViewById(R.id.btn_cz).performClick();
        assertEquals(null, r.orderTitle);
    }

    private static List<JsonObject> orders() {
        return StubServer.store().find("payRecords", o -> Store.str(o, "account").equals("demo01") && Store.str(o, "order_number").startsWith("SDK"));
    }
}
