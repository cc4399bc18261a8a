package com.quatadex.android.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.TestRun;
import com.google.gson.JsonObject;
import com.quatadex.android.api.response.ApiResponse;
import com.quatadex.android.client.AppConfig;
import com.quatadex.android.client.AuthClient;
import com.quatadex.android.report.IssueReport;
import com.quatadex.android.report.Report;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue-report sessions against the stand-in: a report is written to a packet and uploaded; the session registers and is cleaned up. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        pi.applicationInfo.metaData = new Bundle();
        pi.applicationInfo.metaData.putString(AppConfig.META_API_URL, "http://api.example/issues/");
        pi.applicationInfo.metaData.putString(AppConfig.META_APP_KEY, "demo-key");
        shadowOf(app.getPackageManager()).installPackage(pi);
        java.lang.reflect.Field f = AppConfig.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null); // the host's meta-data is read once per process
    }

    @Test
    public void reportIsUploadedThenSessionRegistersAndIsCleanedUp() throws Exception {
        Session s = Session.create(app);
        String local = s.getInfo().getKey();
        assertTrue(s.getInfo().requiresLogin());
        List<Attachment> shots = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(app.getCacheDir(), "shot" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            shots.add(new Attachment(f, null));
        }
        IssueReport issue = new IssueReport("crash", "on start", shots);
        assertTrue(s.log(issue));
        TestRun.until(() -> StubServer.store().find("issuePackets", p -> Store.str(p, "session_key").equals(local)).size() == 1);
        JsonObject files = StubServer.store().find("issuePackets", p -> Store.str(p, "session_key").equals(local)).get(0).getAsJsonObject("attachments");
        assertEquals(2, files.size());
        for (int i = 0; i < 2; i++) {
            byte[] got = Base64.getDecoder().decode(files.get("screenshot_" + i + "_" + issue.getDate() + ".png").getAsString());
            assertEquals(i, got[4]);
        }
        TestRun.until(() -> s.getStorage().listPackets().length == 0);
        assertTrue(s.switchToOnline());
        assertFalse(s.getInfo().requiresLogin());
        assertEquals(local, Store.str(StubServer.store().first("issueSessions", "key", s.getInfo().getKey()), "local"));
        assertTrue(s.getStorage().deleteSession());
        assertFalse(s.getStorage().exists());
    }

    @Test
    public void storedSessionLoadsLogsAndGoesOnline() {
        String local = Session.create(app).getInfo().getKey();
        Session s = Session.load(app, new File(SessionStorage.getSessionsDirectory(app), local));
        assertTrue(s.log(new Report("tap", "home")));
        assertTrue(s.switchToOnline());
        assertFalse(s.getInfo().requiresLogin());
        TestRun.until(() -> StubServer.store().find("issuePackets", p -> Store.str(p, "session_key").equals(s.getInfo().getKey())).size() == 1);
        assertEquals(1, StubServer.store().find("issuePackets", p -> Store.str(p, "session_key").equals(s.getInfo().getKey())).size());
    }

    @Test
    public void loginWithWrongPasswordIsRefused() {
        assertEquals(ApiResponse.ResponseStatus.INVALID_CREDENTIALS, new AuthClient().login(app, "demo01", "bad").status);
        assertEquals(ApiResponse.ResponseStatus.OK, new AuthClient().login(app, "demo01", "123456").status);
    }
}
