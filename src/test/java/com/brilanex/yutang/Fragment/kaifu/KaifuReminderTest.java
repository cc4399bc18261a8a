package com.brilanex.yutang.Fragment.kaifu;

import static com.brilanex.yutang.KgvSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.BindOfficialAccountActivity;
import com.brilanex.yutang.activity.four.BindPhoneActivity;
import com.brilanex.yutang.activity.four.MyReservationActivity;
import com.brilanex.yutang.activity.four.RemindersActivity;
import com.brilanex.yutang.activity.four.StartServerActivity;
import com.brilanex.yutang.activity.game.OpenServerActivity;
import com.brilanex.yutang.adapter.AppointmentAdapter;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Server openings, reminders, game reservations and the reminder channels. */
@RunWith(RobolectricTestRunner.class)
public class KaifuReminderTest {

    private static List<JsonObject> reminders(String account, String serverId) {
        return StubServer.store().find("reminders", m -> Store.str(m, "account").equals(account)
                && Store.str(m, "server_id").equals(serverId) && !Store.str(m, "gone").equals("true"));
    }

    /** A new account with no phone, signed in. */
    private static String noPhoneUser() {
        init();
        String acc = "np" + System.nanoTime() % 1000000;
        JsonObject u = StubServer.store().user("demo01").deepCopy();
        u.remove("id");
        u.addProperty("account", acc);
        u.addProperty("password", "123456");
        u.addProperty("phone", "");
        StubServer.store().add("users", u);
        login(acc, "123456");
        return acc;
    }

    private static void clickRow(RecyclerView rv, int row, int child) {
        until(() -> rv.getChildCount() > row);
        rv.getChildAt(row).findViewById(child).performClick();
        idle();
    }

    /** The kaifu tab groups upcoming H5 openings by start time. */
    @Test
    public void kaifuTabShowsOpeningsByTime() {
        init();
        FragmentActivity a = host(new KaifuFragment());
        assertTrue(shows(a), showsText(a, "双线1服"));
        assertTrue(shows(a).contains("12-16 10:00"));
        assertTrue(shows(a).contains("指尖修仙"));
    }

    /** The kaifu table lists upcoming servers on its first tab, opened ones on its second. */
    @Test
    public void kaifuTableTabs() {
        init();
        StartServerActivity a = start(StartServerActivity.class, null);
        androidx.fragment.app.Fragment jj = a.getSupportFragmentManager().getFragments().get(0);
        androidx.fragment.app.Fragment yk = a.getSupportFragmentManager().getFragments().get(1);
        assertTrue(until(() -> texts(jj.getView()).contains("S13") && texts(yk.getView()).contains("|S1|")));
        assertFalse(texts(jj.getView()).contains("|S1|"));
        assertFalse(texts(yk.getView()).contains("S13"));
        byId(a, "btn_sy").performClick();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) byId(a, "kf_viewpager")).getCurrentItem());
    }

    /** Today's openings split by H5 (version 3) and client games. */
    @Test
    public void todaysH5AndClientOpenings() {
        init();
        H5KaifuFragment h5 = new H5KaifuFragment();
        FragmentActivity a = host(h5);
        h5.setUserVisibleHint(true);
        assertTrue(shows(a), showsText(a, "H5一服"));
        assertFalse(shows(a).contains("|S1|"));
        ClientGameKaifuFragment client = new ClientGameKaifuFragment();
        FragmentActivity b = host(client);
        client.setUserVisibleHint(true);
        assertTrue(shows(b), showsText(b, "S1"));
        assertFalse(shows(b).contains("H5一服"));
    }

    /** Set a reminder on a game's server, see it in my reminders and cancel it there. */
    @Test
    public void setReminderThenCancelInMyReminders() {
        login("demo01", "123456");
        Intent i = new Intent().putExtra("game_id", "101").putExtra("game_type", "1");
        OpenServerActivity a = start(OpenServerActivity.class, i);
        assertTrue(shows(a), showsText(a, "S13"));
        RecyclerView rv = (RecyclerView) byId(a, "rv_service");
        int row = -1;
        for (int k = 0; k < rv.getChildCount(); k++) if (texts(rv.getChildAt(k)).contains("S13")) row = k;
        clickRow(rv, row, R.id.remind);
        assertTrue(until(() -> !reminders("demo01", "11").isEmpty()));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));

        RemindersActivity r = start(RemindersActivity.class, null);
        assertTrue(shows(r), showsText(r, "S13"));
        clickRow((RecyclerView) byId(r, "rv_reminders"), 0, R.id.tv_cancel);
        assertTrue(until(() -> reminders("demo01", "11").isEmpty()));
        assertTrue(toastIs("取消提醒成功"));
    }

    /** A user with no phone is asked to bind one before a reminder can be set. */
    @Test
    public void reminderWithoutPhoneAsksToBindPhone() {
        String acc = noPhoneUser();
        OpenServerActivity a = start(OpenServerActivity.class, new Intent().putExtra("game_id", "103").putExtra("game_type", "1"));
        assertTrue(showsText(a, "双线5服"));
        clickRow((RecyclerView) byId(a, "rv_service"), 0, R.id.remind);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tv_submit).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(reminders(acc, "12").isEmpty());
    }

    /** Reserve a game with phone and SMS code, then cancel it in my reservations. */
    @Test
    public void reserveWithSmsCodeThenCancel() {
        String acc = noPhoneUser();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppointmentAdapter adapter = new AppointmentAdapter(host);
        AppInfo g = new AppInfo();
        g.id = 109;
        g.name = "星际远征(安卓版)";
        g.sdk_version = "1";
        adapter.setAppInfos(Collections.singletonList(g));
        adapter.setOnRefresh(() -> { });
        adapter.getView(0, null, new FrameLayout(host)).findViewById(R.id.appointment).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.submit).performClick();
        assertEquals("手机号不能为空", toast());
        ((EditText) d.findViewById(R.id.phone_num)).setText("13912345678");
        d.findViewById(R.id.obtain).performClick();
        assertTrue(until(() -> StubServer.store().lastSmsCode("13912345678") != null));
        d.findViewById(R.id.submit).performClick();
        assertEquals("请输入验证码", toast());
        ((EditText) d.findViewById(R.id.code)).setText("x");
        d.findViewById(R.id.submit).performClick();
        assertTrue(toastIs("验证码错误"));
        ((EditText) d.findViewById(R.id.code)).setText(StubServer.store().lastSmsCode("13912345678"));
        d.findViewById(R.id.submit).performClick();
        assertTrue(toastIs("预约成功"));
        assertEquals("13912345678", AppUtils2.getUserInfo().phone);
        assertEquals("13912345678", Store.str(StubServer.store().user(acc), "phone"));

        MyReservationActivity m = start(MyReservationActivity.class, null);
        assertTrue(shows(m), showsText(m, "星际远征"));
        clickRow((RecyclerView) byId(m, "rcv_my_reservation"), 0, R.id.start);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(toastIs("已取消预约"));
        assertTrue(StubServer.store().find("appointments", x -> Store.str(x, "account").equals(acc) && !Store.str(x, "gone").equals("true")).isEmpty());
    }

    /** Reminders by WeChat need the official account followed; then the switch turns on and is saved. */
    @Test
    public void officialAccountSwitch() {
        login("demo01", "123456");
        org.robolectric.android.controller.ActivityController<BindOfficialAccountActivity> c = Robolectric.buildActivity(BindOfficialAccountActivity.class).setup();
        BindOfficialAccountActivity a = c.get();
        View sw = byId(a, "switch_button");
        byId(a, "open_the_notice").performClick();
        assertTrue(toastIs("请先关注公众号!"));
        assertFalse(sw.isEnabled());
        StubServer.store().user("demo01").addProperty("wx_follow", true);
        byId(a, "open_the_notice").performClick();
        assertTrue(until(sw::isEnabled));
        c.pause();  // leaving the screen posts the switch's state
        assertTrue(until(() -> Store.str(StubServer.store().user("demo01"), "wx_status").equals("1")));
    }
}
