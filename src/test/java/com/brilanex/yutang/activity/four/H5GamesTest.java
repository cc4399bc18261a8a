package com.brilanex.yutang.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.Fragment.home.HFiveFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.TestRun;
import com.brilanex.yutang.activity.XiaohaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H5 games: the H5 home, categories, search, sub-accounts and the web player. */
@RunWith(RobolectricTestRunner.class)
public class H5GamesTest {
    @Before
    public void setUp() {
        TestRun.login();
    }

    private static int count(ListView l) {
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    private static String started(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void h5HomeShowsListAndRecentGame() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        HFiveFragment f = new HFiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View v = f.getView();
        ListView five = v.findViewById(R.id.listView_five);
        TestRun.until(() -> count(five) == 3);
        TextView recent = v.findViewById(R.id.tv_recent);
        TestRun.until(() -> recent.getText().toString().equals("指尖修仙"));
        v.findViewById(R.id.tv_more_classify).performClick();
        assertEquals(FiveClassifyActivity.class.getName(), started(host));
        five.performItemClick(null, 0, 0);
        Intent det = shadowOf(host).getNextStartedActivity();
        assertEquals(HGameDetActivity.class.getName(), det.getComponent().getClassName());
        assertEquals("zjxx", det.getStringExtra("tag"));
    }

    @Test
    public void categoriesListH5TypesAndOpenOne() {
        HClassificationActivit a = Robolectric.setupActivity(HClassificationActivit.class);
        ListView l = a.findViewById(R.id.list);
        TestRun.until(() -> count(l) == 3);
        l.performItemClick(null, 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(HGameCategoryActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("传奇", i.getStringExtra("name"));
        HGameCategoryActivity c = Robolectric.buildActivity(HGameCategoryActivity.class, i).setup().get();
        ListView games = c.findViewById(R.id.gameList);
        TestRun.until(() -> count(games) == 1);
        ((EditText) c.findViewById(R.id.game_name)).setText("修仙");  // not a name of this category
        c.findViewById(R.id.sreach).performClick();
        TestRun.until(() -> count(games) == 0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void classifyGridShowsGamesOfAType() {
        FiveClassifyActivity a = Robolectric.setupActivity(FiveClassifyActivity.class);
        GridView grid = a.findViewById(R.id.gridview);
        ListView games = a.findViewById(R.id.gameList);
        View error = a.findViewById(R.id.error_layout);
        // the types that hold H5 games; the list of the default type "1" (none) has come in
        TestRun.until(() -> grid.getChildCount() == 3 && error.getVisibility() == View.GONE);
        assertEquals(0, games.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        TestRun.until(() -> games.getChildCount() == 1);
        assertEquals("回合小英雄", text(games.getChildAt(0), R.id.home_game_name));
    }

    @Test
    public void searchFindsH5GameAndRecordsHistory() {
        FiveSearchActivity a = Robolectric.setupActivity(FiveSearchActivity.class);
        a.findViewById(R.id.sreach).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        ((EditText) a.findViewById(R.id.game_name)).setText("传奇");
        a.findViewById(R.id.sreach).performClick();
        ListView l = a.findViewById(R.id.sreach_listview);
        TestRun.until(() -> l.getAdapter() instanceof com.brilanex.yutang.adapter.HtmlFiveGameAdapter && count(l) == 1);
        assertTrue(((com.brilanex.bean.AppInfo) l.getItemAtPosition(0)).name.contains("传奇"));
        assertTrue(Accounts.texts(Robolectric.setupActivity(FiveSearchActivity.class).findViewById(R.id.show_hot)).contains("传奇|"));
    }

    @Test
    public void h5SearchWithHistory() throws Exception {
        com.brilanex.Tools.DbHelper.getDb().delete(com.brilanex.bean.SreachBean.class);  // the app's DB outlives a test
        com.brilanex.yutang.activity.game.H5SearchActivity a = Robolectric.setupActivity(com.brilanex.yutang.activity.game.H5SearchActivity.class);
        a.findViewById(R.id.search).performClick();
        assertEquals("游戏名称不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        EditText name = a.findViewById(R.id.game_name);
        name.setText("回合");
        a.findViewById(R.id.search).performClick();
        ListView l = a.findViewById(R.id.listview);
        TestRun.until(() -> l.getChildCount() == 1);
        assertEquals("回合小英雄", text(l.getChildAt(0), R.id.game_name));
        name.setText(""); // back to the history panel
        GridView history = a.findViewById(R.id.gridview);
        TestRun.until(() -> history.getChildCount() == 1);
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("回合", name.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.after_search).getVisibility());
    }

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void subAccountPickCreateAndPlay() throws Exception {
        XiaohaoActivity a = Robolectric.buildActivity(XiaohaoActivity.class, new Intent().putExtra("tag", "zjxx")).setup().get();
        ListView l = a.findViewById(R.id.xiaohao_list);
        TestRun.until(() -> count(l) == 2);
        assertEquals("demo01", l.getAdapter().getItem(0));  // labelled 主号; then demo01_h1, not the client game's demo01_x1
        a.findViewById(R.id.add).performClick();
        View pop = ((PopupWindow) field(field(a, "menuPopup"), "popup")).getContentView();
        ((EditText) pop.findViewById(R.id.xiaohao_name)).setText("ab");
        pop.findViewById(R.id.ok).performClick();
        assertEquals("小号名称为6-15位字母或数字", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.add).performClick();
        ((EditText) pop.findViewById(R.id.xiaohao_name)).setText("demo01new");
        pop.findViewById(R.id.ok).performClick();
        TestRun.until(() -> count(l) == 3);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        H5XiaohaoManageActivity m = Robolectric.setupActivity(H5XiaohaoManageActivity.class); // listed under its game
        RecyclerView games = m.findViewById(R.id.recyclerView);
        TestRun.until(() -> count(games) == 1);
        TestRun.row(games, 0).performClick();
        assertTrue(shadowOf(m).getNextStartedActivity().getSerializableExtra("accounts").toString().contains("demo01new"));
        l.performItemClick(null, 1, 1);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(HGameWebActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("demo01_h1", play.getStringExtra("account"));

        HGameWebActivity web = Robolectric.buildActivity(HGameWebActivity.class, play).create().get();
        WebView wv = web.findViewById(R.id.webview);
        String url = shadowOf(wv).getLastLoadedUrl();
        assertTrue(url, url.startsWith(HGameWebActivity.GAME_URL + "?tag=zjxx&account=demo01_h1&user=demo01&token="));
        String page = TestRun.page(url); // the player names the game and the sub-account; one not the user's is refused
        assertTrue(page, page.startsWith("200 ") && page.contains("指尖修仙") && page.contains("demo01_h1"));
        assertTrue(TestRun.page(url.replace("demo01_h1", "banned01")).startsWith("403 "));
        assertTrue(TestRun.page(url.replaceFirst("token=.*", "token=x")).startsWith("403 "));
        JsLogoutBridge bridge = (JsLogoutBridge) shadowOf(wv).getJavascriptInterface("android");
        bridge.getSource("{\"code\":1}");
        assertTrue(AppUtils2.getUserInfo() != null);
        bridge.getSource("{\"code\":2}");
        assertEquals(null, AppUtils2.getUserInfo());
        assertTrue(web.isFinishing());
    }

    private static int count(RecyclerView r) {
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void androidSubAccountsPerGame() {
        XiaohaoManageActivity a = Robolectric.setupActivity(XiaohaoManageActivity.class);
        RecyclerView l = a.findViewById(R.id.recyclerView);
        TestRun.until(() -> count(l) == 1);
        TestRun.row(l, 0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("android", i.getStringExtra("plat"));
        XiaohaoInfoActivity info = Robolectric.buildActivity(XiaohaoInfoActivity.class, i).setup().get();
        RecyclerView accounts = info.findViewById(R.id.recyclerView);
        TestRun.until(() -> count(accounts) == 1);
        TestRun.row(accounts, 0).performClick();
        assertEquals(com.brilanex.yutang.activity.game.GameDescribeActivity.class.getName(), started(info));
    }

    @Test
    public void h5SubAccountsOpenTheGameWithOne() {
        H5XiaohaoManageActivity a = Robolectric.setupActivity(H5XiaohaoManageActivity.class);
        RecyclerView l = a.findViewById(R.id.recyclerView);
        TestRun.until(() -> count(l) == 1);
        TestRun.row(l, 0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("zjxx", i.getStringExtra("tag"));
        XiaohaoInfoActivity info = Robolectric.buildActivity(XiaohaoInfoActivity.class, i).setup().get();
        RecyclerView accounts = info.findViewById(R.id.recyclerView);
        TestRun.until(() -> count(accounts) == 1);
        TestRun.row(accounts, 0).performClick();
        Intent play = shadowOf(info).getNextStartedActivity();
        assertEquals(HGameWebActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("demo01_h1", play.getStringExtra("account"));
    }
}
