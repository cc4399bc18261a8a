package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.StartTest.await;
import static com.brilanex.yutang.activity.StartTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.manager.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game list row downloads the game from the stand-in; the downloads screen lists it and installs it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void rowDownloadsGameThenDownloadsScreenInstallsIt() throws Exception {
        Accounts.loggedOut();  // no user kept from an earlier test
        // FileProvider keeps its roots per authority for the JVM: forget those of an earlier test's app directories
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.radio_button_h5).performClick();
        ListView list = m.findViewById(R.id.game_listview);
        assertNotNull(await(() -> list.getAdapter().getCount() > 0));
        View row = list.getAdapter().getView(0, null, list);
        AppInfo game = (AppInfo) list.getAdapter().getItem(0);
        row.findViewById(R.id.home_game_download).performClick();
        AppInfo saved = await(() -> {
            try {
                AppInfo a = DbHelper.getDb().findById(AppInfo.class, game.id);
                return a != null && a.btnStatus == 3 ? a : null;
            } catch (Exception e) {
                return null;
            }
        });
        assertNotNull(saved);
        assertTrue(DownloadManager.getInstance().getApkFile(String.valueOf(game.id)).length() > 0);

        m.findViewById(R.id.title_download).performClick();
        DownloadActivity d = Robolectric.buildActivity(DownloadActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        ListView downloads = d.findViewById(R.id.list);
        View done = downloads.getAdapter().getView(0, null, downloads);
        assertTrue(shows(done, "星河传说"));
        done.findViewById(R.id.home_game_download).performClick();
        Intent install = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
