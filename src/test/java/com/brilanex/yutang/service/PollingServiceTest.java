package com.brilanex.yutang.service;

import static com.brilanex.yutang.activity.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.UserInfo;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.WelcomeActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen schedules the token check; a changed password logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class PollingServiceTest {

    @Test
    public void mainScreenSchedulesTheCheckAndTheSplashCancelsIt() throws Exception {
        StubServer.start();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlarmManager am = m.getSystemService(AlarmManager.class);
        Intent polled = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(PollingService.class.getName(), polled.getComponent().getClassName());
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(shadowOf(am).getNextScheduledAlarm());
        Intent next = await(() -> shadowOf(w).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static long checks() {
        synchronized (StubServer.store().requests()) {
            return StubServer.store().requests().stream().filter(r -> r.endsWith("verify_update_token")).count();
        }
    }

    @Test
    public void changedPasswordLogsOutAndOpensLogin() throws Exception {
        JsonObject demo = StubServer.store().user("demo01");
        demo.addProperty("update_token", "U1");
        UserInfo u = new UserInfo();
        u.id = 1;
        u.account = "demo01";
        u.update_token = "U1";
        DbHelper.getDb().saveOrUpdate(u);
        try {
            long checks = checks();
            Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
            assertNotNull(await(() -> checks() > checks));
            Thread.sleep(200);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertNotNull(AppUtils2.getUserInfo());
            demo.addProperty("update_token", "U2"); // the password was changed elsewhere
            Robolectric.buildService(PollingService.class).create().startCommand(0, 2);
            assertNotNull(await(() -> AppUtils2.getUserInfo() == null));
            Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginAccountActivity.class.getName(), login.getComponent().getClassName());
        } finally {
            demo.addProperty("update_token", "");
        }
    }
}
