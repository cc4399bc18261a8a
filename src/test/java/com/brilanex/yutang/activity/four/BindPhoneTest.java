package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.four.Accounts.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.UnboundPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Unbinding the phone from the profile, binding a new one, and binding a phone to a WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    @Before
    public void setUp() {
        loggedIn("demo01", "123456");
    }

    @After
    public void tearDown() {
        restore();
    }

    @Test
    public void unbindFromProfileThenBindNewPhone() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        click(edit, R.id.exchange_phone);
        Intent i = shadowOf(edit).getNextStartedActivity();
        assertEquals(UnboundPhoneActivity.class.getName(), i.getComponent().getClassName());
        UnboundPhoneActivity u = Robolectric.buildActivity(UnboundPhoneActivity.class, i).setup().get();
        type(u, R.id.verificationCode, sentCode(u, R.id.verify, "13800000001"));
        click(u, R.id.ok);
        await(u::isFinishing);
        assertEquals("", user("demo01").get("phone").getAsString());
        assertEquals("", AppUtils2.getUserInfo().phone);

        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(u).getNextStartedActivity()).setup().get();
        type(b, R.id.edt_phone, "13800000002");
        type(b, R.id.verificationCode, sentCode(b, R.id.verify, "13800000002"));
        click(b, R.id.ok);
        await(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        type(b, R.id.edt_phone, "13912340010");
        type(b, R.id.verificationCode, sentCode(b, R.id.verify, "13912340010"));
        click(b, R.id.ok);
        await(b::isFinishing);
        assertEquals("13912340010", user("demo01").get("phone").getAsString());
        assertEquals("13912340010", AppUtils2.getUserInfo().phone);
    }

    @Test
    public void bindPhoneToWeChatSignIn() {
        loggedOut();
        Intent i = new Intent().putExtra("openid", "wx-open-1").putExtra("unionid", "wx-union-1").putExtra("nickname", "微信玩家");
        BindOtherPhoneActivity a = Robolectric.buildActivity(BindOtherPhoneActivity.class, i).setup().get();
        type(a, R.id.edt_phone, "13800000001");
        type(a, R.id.verificationCode, sentCode(a, R.id.verify, "13800000001"));
        click(a, R.id.ok);
        await(a::isFinishing);
        assertEquals("demo01", AppUtils2.getUserInfo().account);
        assertEquals("wx-open-1", user("demo01").get("wx_openid").getAsString());
    }
}
