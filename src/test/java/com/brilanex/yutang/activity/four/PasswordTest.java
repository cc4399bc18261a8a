package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.four.Accounts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

/** Resetting a forgotten password with the SMS code, and changing it with the old one or the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        loggedOut();
    }

    @After
    public void tearDown() {
        restore();
    }

    @Test
    public void resetForgottenPassword() {
        LookForPasswordActivity a = Robolectric.buildActivity(LookForPasswordActivity.class).setup().get();
        type(a, R.id.phone, "demo01");
        type(a, R.id.verify_code, sentCode(a, R.id.get_verify_code, PHONE));
        type(a, R.id.password, "newpw1");
        type(a, R.id.confirm_password, "newpw2");
        click(a, R.id.register);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.confirm_password, "newpw1");
        click(a, R.id.register);
        await(a::isFinishing);
        assertEquals("newpw1", user("demo01").get("password").getAsString());
    }

    @Test
    public void oldTwoStepReset() {
        ForgetPassActivity a = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        type(a, R.id.onePass, "newpw3");
        type(a, R.id.twePass, "newpw3");
        click(a, R.id.next);
        await(() -> a.findViewById(R.id.yanzhengma) != null);
        type(a, R.id.phone, "demo01");
        type(a, R.id.yanzhengma, sentCode(a, R.id.yanzheng, PHONE));
        click(a, R.id.ok);
        await(a::isFinishing);
        assertEquals("newpw3", user("demo01").get("password").getAsString());
    }

    @Test
    public void changeWithOldPasswordLogsOut() {
        loggedIn("demo01", "123456");
        ModifyPassWord a = Robolectric.buildActivity(ModifyPassWord.class).setup().get();
        type(a, R.id.edt_yuan, "wrong1");
        type(a, R.id.edt_new, "newpw4");
        type(a, R.id.edt_agin, "newpw4");
        click(a, R.id.ok);
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.edt_yuan, "123456");
        click(a, R.id.ok);
        await(a::isFinishing);
        assertEquals("newpw4", user("demo01").get("password").getAsString());
        assertNull(AppUtils2.getUserInfo());
    }

    @Test
    public void changeViaBoundPhone() {
        loggedIn("demo01", "123456");
        ModifyPwdPhone a = Robolectric.buildActivity(ModifyPwdPhone.class).setup().get();
        type(a, R.id.verificationCode, sentCode(a, R.id.verify, PHONE));
        type(a, R.id.edt_new, "newpw5");
        type(a, R.id.edt_agin, "newpw5");
        click(a, R.id.ok);
        await(a::isFinishing);
        assertEquals("newpw5", user("demo01").get("password").getAsString());
    }
}
