package com.brilanex.yutang.Fragment.home;

import static com.brilanex.yutang.activity.StartTest.await;
import static com.brilanex.yutang.activity.StartTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.activity.four.Accounts;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.MyMessageActivity;
import com.brilanex.yutang.activity.four.WebGuanWangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab (HomeH5 over HFiveFragment and Home) as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static MainActivity main() {
        StubServer.start();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Fragment> T child(MainActivity m, Class<T> type) throws InterruptedException {
        HomeH5 h = await(() -> (HomeH5) m.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeH5).findFirst().orElse(null));
        return type.cast(await(() -> h.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)));
    }

    @Test
    public void homePageShowsBannersAndGameListsFromServer() throws Exception {
        MainActivity m = main();
        m.findViewById(R.id.radio_button_h5).performClick();
        Home home = child(m, Home.class);
        ListView recommended = home.getView().findViewById(R.id.game_listview);
        assertNotNull(await(() -> recommended.getHeight() > 0 && shows(recommended, "星河传说")));
        home.getView().findViewById(R.id.remen).performClick();
        assertNotNull(await(() -> shows(home.getView().findViewById(R.id.remen_list), "云梦仙途")));
        home.getView().findViewById(R.id.xinyou).performClick();
        assertNotNull(await(() -> shows(home.getView().findViewById(R.id.xinyou_list), "星河传说")));
        // a banner opens its web page
        ViewGroup banner = home.getView().findViewById(R.id.flash_view);
        View page = await(() -> first(banner));
        page.performClick();
        Intent web = shadowOf(m).getNextStartedActivity();
        assertEquals(WebGuanWangActivity.class.getName(), web.getComponent().getClassName());
        WebGuanWangActivity w = Robolectric.buildActivity(WebGuanWangActivity.class, web).setup().get();
        assertTrue(shows(w.getWindow().getDecorView(), "星河传说开服"));
        // banners asked for again (a second home) are each shown once
        MainActivity m2 = main();
        m2.findViewById(R.id.radio_button_h5).performClick();
        ViewGroup banner2 = child(m2, Home.class).getView().findViewById(R.id.flash_view);
        androidx.viewpager.widget.PagerAdapter pages = ((androidx.viewpager.widget.ViewPager) banner2.getChildAt(0)).getAdapter();
        await(() -> pages.getCount() > 0);
        assertEquals(StubServer.store().find("slides", s -> com.brilanex.stub.server.Store.str(s, "kind").equals("client")).size(), pages.getCount());
    }

    private static View first(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void titleBarOpensDownloadsMessagesAndMyTab() throws Exception {
        MainActivity m = main();
        child(m, HFiveFragment.class);
        m.findViewById(R.id.title_download).performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        Accounts.loggedOut();
        m.findViewById(R.id.message).performClick();
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        Accounts.loggedIn("demo01", "123456");
        m.findViewById(R.id.message).performClick();
        Intent msg = shadowOf(m).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), msg.getComponent().getClassName());
        MyMessageActivity ma = Robolectric.buildActivity(MyMessageActivity.class, msg).setup().get();
        assertNotNull(await(() -> shows(ma.getWindow().getDecorView(), "欢迎来到游戏盒子")));
        m.findViewById(R.id.my_info).performClick();
        assertTrue(m.mineTab.isChecked());
    }
}
