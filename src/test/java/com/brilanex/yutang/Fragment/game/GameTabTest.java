package com.brilanex.yutang.Fragment.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilanex.Tools.CategoryState;
import com.brilanex.bean.AppInfo;
import com.brilanex.stub.server.Routes;
import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.Accounts;
import com.brilanex.yutang.activity.game.GameClassificationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The games tab, its six sub-tabs, the this-week page and the category picker, filled from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameTabTest {
    private FragmentActivity host;

    @Before
    public void setUp() {
        Accounts.loggedOut();
        CategoryState.categoryId = 8;
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private <T extends Fragment> T show(T f) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** Lets the main looper run until the condition holds (replies come from the stand-in on other threads; 15 s at most). */
    public static void await(java.util.function.BooleanSupplier done) {
        if (!com.brilanex.yutang.KgvSupport.until(done, 15000)) {
            List<String> r = StubServer.store().requests();
            throw new AssertionError("no answer; last requests: " + r.subList(Math.max(0, r.size() - 4), r.size()));
        }
    }

    /** Names of the games a list shows. */
    public static List<String> names(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        Adapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(((AppInfo) a.getItem(i)).name);
        return out;
    }

    /** Client games (size not "0") of one rank list in store order. */
    static List<String> ranked(String recommend) {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonObject g : StubServer.store().find("games", g -> Routes.in(g, "recommend", recommend)
                && !Store.str(g, "game_size").equals("0"))) out.add(Store.str(g, "game_name"));
        return out;
    }

    private ListView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** The pager hosts the six sub-tabs; a radio button moves the pager and a page checks its radio button. */
    @Test
    public void gameTabSwitchesSubTabs() {
        GameFragment f = show(new GameFragment());
        ViewPager pager = f.getView().findViewById(R.id.viewpager);
        assertEquals(6, pager.getAdapter().getCount());
        ((RadioButton) f.getView().findViewById(R.id.rb_hot)).setChecked(true);
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        assertTrue(((RadioButton) f.getView().findViewById(R.id.rb_h5)).isChecked());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Fragment h5 = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        await(() -> names(list(h5, R.id.listview)).contains("指尖修仙"));
    }

    /** The featured page shows the category rows, the new-games row and this week's hot games; 随机 shows one new game in a dialog. */
    @Test
    public void featuredPageShowsRows() {
        SellectionGameFragment f = show(new SellectionGameFragment());
        RecyclerView newGames = f.getView().findViewById(R.id.rv_new_games);
        RecyclerView hot = f.getView().findViewById(R.id.rcv_hot_this_week);
        await(() -> names(list(f, R.id.listview_chuanqi)).contains("龙城霸业") && names(list(f, R.id.listview_sanguo)).contains("魏蜀吴之战")
                && newGames.getAdapter().getItemCount() > 0 && hot.getAdapter() != null);
        assertEquals(ranked("3").size() + 3, newGames.getAdapter().getItemCount());
        List<?> week = ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData();
        assertEquals(StubServer.store().find("games", g -> Routes.in(g, "recommend", "2")).size(), week.size());
        f.getView().findViewById(R.id.game_random).performClick();
        await(() -> host.getSupportFragmentManager().findFragmentByTag("custom") != null);
        String title = Shadows.shadowOf(((androidx.fragment.app.DialogFragment) host.getSupportFragmentManager().findFragmentByTag("custom"))
                .getDialog()).getTitle().toString();
        assertTrue(title, StubServer.store().first("games", "game_name", title) != null);
        android.view.ViewGroup pages = (android.view.ViewGroup) ((android.view.ViewGroup) f.getView().findViewById(R.id.xbanner)).getChildAt(0);
        await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();  // an H5 slide opens the H5 detail with the game's tag
        Intent slide = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(com.brilanex.yutang.activity.game.H5GameDescribeActivity.class.getName(), slide.getComponent().getClassName());
        assertEquals("zjxx", slide.getStringExtra("tag"));
    }

    /** The H5 tab lists the H5 games only. */
    @Test
    public void h5TabListsH5Games() {
        H5GameFragment f = show(new H5GameFragment());
        f.setUserVisibleHint(true);
        await(() -> !names(list(f, R.id.listview)).isEmpty());
        assertEquals(List.of("指尖修仙", "热血传奇H5", "回合小英雄"), names(list(f, R.id.listview)));
        ListView l = list(f, R.id.listview);  // a reservable game's row, scrolled on to another game, reads as that game's
        android.view.View reused = l.getAdapter().getView(0, l.getAdapter().getView(2, null, l), l);
        assertEquals(((TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.start)).getText().toString(),
                ((TextView) reused.findViewById(R.id.start)).getText().toString());
    }

    /** The recommended, hot and new tabs list the stand-in's rank lists 1, 2 and 3. */
    @Test
    public void rankTabsListTheirGames() {
        Fragment[] tabs = {new RecommendGameFragment(), new HotGameFragment(), new NewGameFragment()};
        String[] lists = {"1", "2", "3"};
        for (int i = 0; i < 3; i++) {
            Fragment f = show(tabs[i]);
            f.setUserVisibleHint(true);
            await(() -> !names(list(f, R.id.listview)).isEmpty());
            assertEquals(ranked(lists[i]), names(list(f, R.id.listview)));
        }
    }

    /** The category tab lists the games of the category picked last (三国 = 4). */
    @Test
    public void categoryTabListsPickedCategory() {
        CategoryState.categoryId = 4;
        BTGameFragment f = show(new BTGameFragment());
        await(() -> !names(list(f, R.id.listview)).isEmpty());
        assertEquals(List.of("三国名将录(安卓版)", "魏蜀吴之战"), names(list(f, R.id.listview)));
    }

    /** The this-week page loads the page its argument names. */
    @Test
    public void thisWeekPageListsHotGames() {
        HotThisWeekGameFragment f = new HotThisWeekGameFragment();
        Bundle b = new Bundle();
        b.putString("p", "1");
        f.setArguments(b);
        show(f);
        await(() -> !names(list(f, R.id.listview_hot_this_week_game)).isEmpty());
        assertTrue(names(list(f, R.id.listview_hot_this_week_game)).contains("云梦仙途"));
    }

    /** The picker lists the categories; the one picked renames the last tab (last two characters) and sets the category. */
    @Test
    public void pickedCategoryGoesToLastTab() {
        GameFragment f = show(new GameFragment());
        f.getView().findViewById(R.id.classify).performClick();
        Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(GameClassificationActivity.class, started).setup().get();
        AdapterView<?> grid = picker.findViewById(R.id.gridview);
        await(() -> grid.getAdapter().getCount() > 0);
        assertEquals("仙侠 (14) is one of the ids the picker hides", StubServer.store().list("types").size() - 1, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 0);
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals(2, Shadows.shadowOf(picker).getResultCode());
        f.onActivityResult(1, 2, result);
        assertEquals(4, CategoryState.categoryId);
        assertEquals("三国", ((RadioButton) f.getView().findViewById(R.id.rb_cq)).getText().toString());
        f.onActivityResult(1, 3, new Intent().putExtra("game_type", "4"));
        assertEquals(4, ((ViewPager) f.getView().findViewById(R.id.viewpager)).getCurrentItem());
    }
}
