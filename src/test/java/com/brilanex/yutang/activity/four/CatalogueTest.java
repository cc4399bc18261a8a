package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.Fragment.game.GameTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.Fragment.game.GameTabTest;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Category screens, home search, rankings and the discount zone on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    @Before
    public void setUp() {
        Accounts.loggedOut();
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static List<String> names(List<AppInfo> l) {
        List<String> out = new ArrayList<>();
        for (AppInfo a : l) out.add(a.name);
        return out;
    }

    /** The category list opens one category, whose games (and a name search within it) come from the stand-in. */
    @Test
    public void categoryListOpensCategoryGames() {
        ClassificationActivit types = open(ClassificationActivit.class, new Intent());
        ListView list = types.findViewById(R.id.list);
        await(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals("三国", next.getStringExtra("name"));
        GameCategoryActivity games = open(GameCategoryActivity.class, next);
        assertEquals("三国", Accounts.text(games, R.id.title));
        ListView gl = games.findViewById(R.id.gameList);
        await(() -> gl.getAdapter().getCount() > 0);
        assertEquals(List.of("三国名将录(安卓版)", "魏蜀吴之战"), GameTabTest.names(gl));
        Accounts.type(games, R.id.game_name, "魏蜀");
        Accounts.click(games, R.id.sreach);
        await(() -> gl.getAdapter().getCount() == 1);
        assertEquals(List.of("魏蜀吴之战"), GameTabTest.names(gl));
    }

    /** Hot keywords show; a logged-in search lists the matching games; without a user the search opens the login screen. */
    @Test
    public void homeSearchNeedsLoginAndFinds() {
        SearchActivity s = open(SearchActivity.class, new Intent());
        await(() -> !s.keywords.isEmpty());
        assertTrue(s.keywords.contains("云梦仙途"));
        Accounts.type(s, R.id.game_name, "三国");
        Accounts.click(s, R.id.sreach);
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        Accounts.loggedIn("demo01", "123456");
        Accounts.click(s, R.id.sreach);
        await(() -> !s.appInfos.isEmpty());
        assertEquals(List.of("三国名将录(安卓版)"), names(s.appInfos));
        assertTrue(Accounts.texts(open(SearchActivity.class, new Intent()).findViewById(R.id.show_hot)).contains("三国|"));
    }

    /** Each ranking tab shows its list; the download tab ranks every client game. */
    @Test
    public void rankingTabsShowLists() {
        RankingActivity r = open(RankingActivity.class, new Intent().putExtra("type", 1));
        ViewPager pager = r.findViewById(R.id.kf_viewpager);
        assertEquals(1, pager.getCurrentItem());
        List<String> first = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : r.getSupportFragmentManager().getFragments()) {
            await(() -> ((TextView) f.getView().findViewById(R.id.name1)).getText().length() > 0);
            first.add(f.getArguments().getString("key") + ":" + ((TextView) f.getView().findViewById(R.id.name1)).getText());
        }
        assertTrue(first.toString(), first.contains("1:星河传说(安卓版)"));
        assertTrue(first.toString(), first.contains("2:云梦仙途"));
    }

    /** A ranking row's download goes to the game tapped, though the row shows another game before the address comes. */
    @Test
    public void rankingRowDownloadsTheGameTapped() {
        Accounts.loggedOut();
        RankingActivity r = open(RankingActivity.class, new Intent().putExtra("type", 1));
        androidx.fragment.app.Fragment f = r.getSupportFragmentManager().getFragments().stream()
                .filter(x -> "4".equals(x.getArguments().getString("key"))).findFirst().get();
        ListView list = f.getView().findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        View row = list.getAdapter().getView(0, null, list);
        AppInfo tapped = (AppInfo) list.getAdapter().getItem(0);
        row.findViewById(R.id.paihang_download).performClick();
        list.getAdapter().getView(1, row, list);  // scrolled on: the row now shows the next game
        await(() -> {
            try {
                AppInfo saved = com.brilanex.Tools.DbHelper.getDb().findById(AppInfo.class, tapped.id);
                return saved != null && saved.btnStatus == 3;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The discount zone lists discounted client games; a name search narrows the list. */
    @Test
    public void discountZoneListsAndSearches() {
        DiscountZoneActivity d = open(DiscountZoneActivity.class, new Intent());
        ListView l = d.findViewById(R.id.listview);
        await(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        assertEquals(List.of("星河传说(安卓版)", "云梦仙途", "回合大冒险"), GameTabTest.names(l));
        Accounts.type(d, R.id.game_name, "回合");
        Accounts.click(d, R.id.sreach);
        await(() -> l.getAdapter().getCount() == 1);
        Accounts.type(d, R.id.game_name, "不存在");
        Accounts.click(d, R.id.sreach);
        await(() -> d.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
    }
}
