package com.brilanex.yutang.activity.game;

import static com.brilanex.yutang.Fragment.game.GameTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilanex.Tools.MyViewPager;
import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.Fragment.game.DiscussFragment;
import com.brilanex.yutang.Fragment.game.NoticeFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.Accounts;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new-style game detail screens and their parts, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameDescribeTest {
    /** Texts of every row a list's adapter makes. */
    static String rows(ListView l) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++) b.append(texts(l.getAdapter().getView(i, null, l)));
        return b.toString();
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The client detail shows the game, its VIP prices and screenshots; a screenshot opens the full-screen pager; collect is stored. */
    @Test
    public void clientDetailShowsGameAndCollects() {
        Accounts.loggedIn("demo01", "123456");
        GameDescribeActivity a = Robolectric.buildActivity(GameDescribeActivity.class,
                new Intent().putExtra("id", "101").putExtra("category", "0")).setup().get();
        await(() -> Accounts.text(a, R.id.game_name).equals("星河传说(安卓版)"));
        assertEquals("6.5折", Accounts.text(a, R.id.discount));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.vipPrice)).getAdapter().getItemCount());
        ViewGroup shots = a.findViewById(R.id.gameInfo_ImagesLayout);
        assertEquals(2, shots.getChildCount());
        shots.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        ScreenshotsActivity s = Robolectric.buildActivity(ScreenshotsActivity.class, next).setup().get();
        assertEquals(2, ((ViewPager) s.findViewById(R.id.viewPager)).getAdapter().getCount());
        Accounts.click(a, R.id.collect);
        await(() -> "已成功收藏".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));  // the app has handled the reply
        assertTrue(com.brilanex.stub.server.Routes.in(Accounts.user("demo01"), "collect", "101"));
        Accounts.restore();
    }

    /** Signing in from a game page's collect button, client or H5, lets the next tap collect. */
    @Test
    public void collectAfterSigningInFromThePage() {
        collectAfterSigningIn(GameDescribeActivity.class, new Intent().putExtra("id", "101").putExtra("category", "0"), "星河传说(安卓版)");
        collectAfterSigningIn(H5GameDescribeActivity.class, new Intent().putExtra("id", "201").putExtra("tag", "zjxx"), "指尖修仙");
    }

    private static void collectAfterSigningIn(Class<? extends android.app.Activity> page, Intent i, String name) {
        Accounts.loggedOut();
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c = Robolectric.buildActivity(page, i).setup();
        android.app.Activity a = c.get();
        await(() -> Accounts.text(a, R.id.game_name).contains(name));
        Accounts.click(a, R.id.collect);
        assertEquals(com.brilanex.yutang.activity.four.LoginAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Accounts.loggedIn("demo01", "123456");
        org.robolectric.shadows.ShadowToast.reset();
        c.pause().resume();
        Accounts.click(a, R.id.collect);
        await(() -> "已成功收藏".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        Accounts.restore();
    }

    /** The H5 detail shows the H5 game from the stand-in. */
    @Test
    public void h5DetailShowsGame() {
        Accounts.loggedOut();
        H5GameDescribeActivity a = Robolectric.buildActivity(H5GameDescribeActivity.class,
                new Intent().putExtra("id", "201").putExtra("tag", "zjxx")).setup().get();
        await(() -> Accounts.text(a, R.id.game_name).contains("指尖修仙"));
    }

    /** Playing from the H5 detail checks the local h5_token against the server's check code first. */
    @Test
    public void h5PlayChecksTokenThenPicksSubAccount() throws Exception {
        com.brilanex.bean.UserInfo u = Accounts.loggedIn("demo01", "123456");
        Intent open = new Intent().putExtra("id", "201").putExtra("tag", "zjxx");
        H5GameDescribeActivity a = Robolectric.buildActivity(H5GameDescribeActivity.class, open).setup().get();
        a.findViewById(R.id.down).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(com.brilanex.yutang.activity.XiaohaoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("zjxx", play.getStringExtra("tag"));
        u.h5_token = "demo01stale";
        com.brilanex.Tools.DbHelper.getDb().saveOrUpdate(u);
        H5GameDescribeActivity b = Robolectric.buildActivity(H5GameDescribeActivity.class, open).setup().get();
        b.findViewById(R.id.down).performClick();
        await(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(com.brilanex.yutang.activity.four.LoginAccountActivity.class.getName(),
                shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    private static <T extends Fragment> T show(T f, String id) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle b = new Bundle();
        b.putString("id", id);
        f.setArguments(b);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** The detail's comment and activity tabs list the game's comments and activities. */
    @Test
    public void commentAndNoticeTabsList() {
        Accounts.loggedOut();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscussFragment d = show(new DiscussFragment(new MyViewPager(host, null)), "101");
        NoticeFragment n = show(new NoticeFragment(new MyViewPager(host, null)), "101");
        ListView dl = d.getView().findViewById(R.id.listview), nl = n.getView().findViewById(R.id.listview);
        await(() -> dl.getAdapter().getCount() > 0 && nl.getAdapter().getCount() > 0);
        assertTrue(rows(dl).contains("画面很好，玩法有趣"));
        assertTrue(rows(nl).contains("开服冲级赛"));
    }

    /** A comment reply that comes after its fragment has left is dropped; a view made again lists each comment once. */
    @Test
    public void commentsOutliveTheirScreenAndReloadOnce() {
        Accounts.loggedOut();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscussFragment gone = show(new DiscussFragment(new MyViewPager(host, null)), "101");
        gone.getParentFragmentManager().beginTransaction().remove(gone).commitNow();  // left before its reply
        DiscussFragment d = show(new DiscussFragment(new MyViewPager(host, null)), "101");
        await(() -> replies() == 1);
        int count = ((ListView) d.getView().findViewById(R.id.listview)).getAdapter().getCount();
        d.getParentFragmentManager().beginTransaction().detach(d).commitNow();
        d.getParentFragmentManager().beginTransaction().attach(d).commitNow();  // the view is made again and asks for page 1
        await(() -> replies() == 2);
        assertEquals(count, ((ListView) d.getView().findViewById(R.id.listview)).getAdapter().getCount());
    }

    /** Comment replies the fragments have handled. */
    private static long replies() {
        return org.robolectric.shadows.ShadowLog.getLogsForTag("DiscussFragment").stream().filter(l -> l.msg.startsWith("list长度")).count();
    }

    /** The activity/guide screen lists the game's activity notices (category 4), and its guides (6) on the second tab. */
    @Test
    public void guideScreenListsArticles() {
        Accounts.loggedOut();
        GameActivityGuideActivity a = Robolectric.buildActivity(GameActivityGuideActivity.class,
                new Intent().putExtra("game_id", "102")).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_list);
        java.util.function.Supplier<String> first = () -> ((com.brilanex.bean.ActivityBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).title;
        // the screen asks for its first tab twice: both answers are in before the second tab is picked
        await(() -> list.getAdapter().getItemCount() > 0 && com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals("云梦仙途双旦登录活动", first.get());
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1).performClick();
        await(() -> first.get().equals("云梦仙途剑修入门攻略"));
    }

    /** A tab with no articles for the game shows none, not the last tab's. */
    @Test
    public void guideTabWithoutArticlesIsEmpty() {
        com.google.gson.JsonObject art = StubServer.store().first("articles", "title", "云梦仙途双旦登录活动").deepCopy();
        art.remove("id");
        art.addProperty("game_id", 103);  // an activity notice, and no guide, for game 103
        StubServer.store().add("articles", art);
        GameActivityGuideActivity a = Robolectric.buildActivity(GameActivityGuideActivity.class,
                new Intent().putExtra("game_id", "103")).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_list);
        await(() -> list.getAdapter().getItemCount() == 1 && com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        StubServer.reset();
    }

    /** An empty comment is not sent; a written one is stored for the game and the box is cleared. */
    @Test
    public void remarkIsStored() {
        Accounts.loggedIn("demo01", "123456");
        RemarkActivity a = Robolectric.buildActivity(RemarkActivity.class, new Intent().putExtra("game_id", "102")).setup().get();
        int before = StubServer.store().requests().size();
        Accounts.click(a, R.id.submit);
        assertEquals(before, StubServer.store().requests().size());
        Accounts.type(a, R.id.remark, "仙侠味十足");
        Accounts.click(a, R.id.submit);
        await(() -> Accounts.text(a, R.id.remark).isEmpty());
        assertEquals(1, StubServer.store().find("comments", c -> Store.str(c, "comment").equals("仙侠味十足")
                && Store.str(c, "game_id").equals("102") && Store.str(c, "account").equals("demo01")).size());
    }
}
