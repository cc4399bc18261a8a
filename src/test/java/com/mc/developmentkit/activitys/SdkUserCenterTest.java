package com.mc.developmentkit.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.TestRun;
import com.mc.developmentkit.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The SDK user centre as its host starts it: the host sets AppConfig's URLs (here to the stand-in), then opens the SDK login. */
@RunWith(RobolectricTestRunner.class)
public class SdkUserCenterTest {
    /** The host's config: AppConfig's URLs are protected, set by a subclass of the host. */
    static class Host extends AppConfig {
        static void point() {
            aboutUrl = "http://api.example/sdk/about";
            loginUrl = "http://api.example/sdk/login";
            feedbackUrl = "http://api.example/sdk/feedback";
        }
    }

    @Before
    public void setUp() {
        TestRun.start();
        Host.point();
    }

    private static String toastAfter(Runnable click) {
        ShadowToast.reset();
        click.run();
        TestRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent logIn(LoginActivity a, String password) {
        ((EditText) a.findViewById(R.id.et_account)).setText("demo01");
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
        assertEquals("账号或密码不能为空", toastAfter(a.findViewById(R.id.user_login)::performClick));
        a.findViewById(R.id.to_Register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, logIn(a, "bad"));
        assertTrue(ShadowToast.showedToast("密码错误"));
        Intent centre = logIn(a, "123456");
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
}
