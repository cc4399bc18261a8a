package com.brilanex.yutang.Fragment.my;

import static com.brilanex.yutang.activity.four.Accounts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.SetActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The my tab (login header, VIP level, menu) and the old my page's daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    @After
    public void tearDown() {
        restore();
    }

    private static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void myTabLoggedOutOffersLogin() {
        loggedOut();
        FragmentActivity a = host(new NewMyFragment());
        assertEquals(View.VISIBLE, a.findViewById(R.id.userLogin).getVisibility());
        click(a, R.id.setting);
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTabShowsUserAndVipLevel() {
        loggedIn("demo01", "123456");
        FragmentActivity a = host(new NewMyFragment());
        await(() -> text(a, R.id.experience).equals("成长值 1200"));
        assertEquals("演示玩家", text(a, R.id.username));
        assertEquals(View.VISIBLE, a.findViewById(R.id.already).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.vip_level_img_left).getVisibility());
        click(a, R.id.setting);
        assertEquals(SetActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailySignInOncePerDay() {
        loggedIn("demo01", "123456");
        FragmentActivity a = host(new MyFragmeng());
        click(a, R.id.qiandao);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sign_total) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("+5", texts(d.findViewById(R.id.sign_total)).replace("|", ""));
        assertEquals("已连续签到1天", texts(d.findViewById(R.id.sign_days)).replace("|", ""));
        await(() -> text(a, R.id.tv_jifen).contains("505"));
        assertEquals("505", user("demo01").get("point").getAsString());
        assertTrue(StubServer.store().requests().contains("https://app.example/app.php/Point/sign_in"));
        click(a, R.id.qiandao);
        await(() -> "今日已签到".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
