package com.brilanex.yutang.view;

import static com.brilanex.yutang.activity.StartTest.await;
import static com.brilanex.yutang.activity.StartTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.StartTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A newer version on the server is offered at start, and "upgrade" downloads and installs it. */
@RunWith(RobolectricTestRunner.class)
public class VersionDialogTest {

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        JsonObject about = StubServer.store().object("about");
        about.addProperty("version", "2");
        about.addProperty("update_msg", "修复已知问题");
        try {
            Intent main = StartTest.launch();
            assertEquals(1, main.getIntExtra("ver", 0));
            assertEquals("修复已知问题", main.getStringExtra("update_msg"));
            Robolectric.buildActivity(MainActivity.class, main).setup();
            Dialog d = await(() -> ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof VersionDialog).findFirst().orElse(null));
            assertNotNull(await(() -> shows(d.getWindow().getDecorView(), "修复已知问题")));
            d.findViewById(R.id.upgrade).performClick();
            Intent install = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            about.addProperty("version", "null");
            about.addProperty("update_msg", "");
        }
    }
}
