package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.four.Accounts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering with a phone and the SMS code the stand-in made, on the new screen and the old 4-step one. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Before
    public void setUp() {
        loggedOut();
    }

    @After
    public void tearDown() {
        restore();
    }

    private RegisterAccountActivity form(String phone, String pwd) {
        RegisterAccountActivity a = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        type(a, R.id.phone, phone);
        type(a, R.id.password, pwd);
        type(a, R.id.confirm_password, pwd);
        ((CheckBox) a.findViewById(R.id.confirm)).setChecked(true);
        return a;
    }

    @Test
    public void registerWithSmsCode() {
        RegisterAccountActivity a = form("13912340001", "abc123");
        type(a, R.id.verify_code, sentCode(a, R.id.get_verify_code, "13912340001"));
        click(a, R.id.register);
        await(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13912340001", AppUtils2.getUserInfo().account);
        assertEquals("abc123", user("13912340001").get("password").getAsString());
    }

    @Test
    public void wrongCodeAndBadFormAreRefused() {
        RegisterAccountActivity a = form("13912340002", "abc123");
        String code = sentCode(a, R.id.get_verify_code, "13912340002");
        type(a, R.id.verify_code, "000000".equals(code) ? "111111" : "000000");
        click(a, R.id.register);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user("13912340002"));
        type(a, R.id.phone, "1391234");
        click(a, R.id.register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone, "13912340002");
        type(a, R.id.password, "abc");
        click(a, R.id.register);
        assertEquals("密码长度在6-12位之间", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void oldFourStepRegister() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.edt_nickname, "新玩家");
        type(a, R.id.edt_password, "abc123");
        ((CheckBox) a.findViewById(R.id.check_girl)).setChecked(true);
        click(a, R.id.next);
        await(() -> a.findViewById(R.id.ed_phone) != null);
        type(a, R.id.ed_phone, "13912340003");
        click(a, R.id.next);
        await(() -> a.findViewById(R.id.ed_code) != null);
        assertEquals("13912340003", text(a, R.id.phone));
        type(a, R.id.ed_code, StubServer.store().lastSmsCode("13912340003"));
        click(a, R.id.next);
        await(() -> a.findViewById(R.id.chagePass) != null);
        assertEquals("新玩家", text(a, R.id.nickname));
        assertEquals("女", text(a, R.id.xingbie));
        assertEquals(1, user("13912340003").get("sex").getAsInt());
        assertTrue(StubServer.store().requests().contains("https://api.example/app.php/user/user_phone_register"));
    }
}
