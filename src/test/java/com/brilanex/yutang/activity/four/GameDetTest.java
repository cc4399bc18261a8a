package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.Fragment.game.GameTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brilanex.stub.server.Routes;
import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.Fragment.home.GameDetCommentFragment;
import com.brilanex.yutang.Fragment.home.GameDetIntroductionFragment;
import com.brilanex.yutang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old-style game detail with its tabs, comments, collect and share, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameDetTest {
    private static GameDetActivity open(String id) {
        return Robolectric.buildActivity(GameDetActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return (T) f;
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The header shows the game; the gift and server tabs list the game's gifts and servers. */
    @Test
    public void detailShowsHeaderAndTabs() {
        Accounts.loggedOut();
        GameDetActivity a = open("101");
        await(() -> Accounts.text(a, R.id.home_game_name).equals("星河传说(安卓版)"));
        assertEquals("星河传说", Accounts.text(a, R.id.title));
        assertEquals("30%", Accounts.text(a, R.id.fanli));
        assertEquals(4, a.getSupportFragmentManager().getFragments().size());
        ListView gifts = tab(a, com.brilanex.yutang.Fragment.home.GameDetGiftFragment.class).getView().findViewById(R.id.gift_list);
        await(() -> gifts.getAdapter() != null && gifts.getAdapter().getCount() > 0);
    }

    /** The introduction shows the game's text and news; collecting needs a user and toggles the stored collection. */
    @Test
    public void introductionCollects() {
        Accounts.loggedIn("demo01", "123456");
        GameDetActivity a = open("101");
        GameDetIntroductionFragment f = tab(a, GameDetIntroductionFragment.class);
        TextView intro = f.getView().findViewById(R.id.jieshao);
        await(() -> intro.getText().toString().equals("经典传奇，重温沙城争霸")
                && ((TextView) f.getView().findViewById(R.id.text)).getText().toString().equals("开服冲级赛"));
        f.getView().findViewById(R.id.shoucang).performClick();
        await(() -> "已成功收藏".equals(ShadowToast.getTextOfLatestToast()));  // the app has handled the reply
        assertTrue(Routes.in(Accounts.user("demo01"), "collect", "101"));
        Accounts.restore();
    }

    /** The comments tab lists comments; an empty comment is refused, a written one is stored and shown. */
    @Test
    public void commentsListAndWrite() {
        Accounts.loggedIn("demo01", "123456");
        GameDetActivity a = open("103");
        GameDetCommentFragment f = tab(a, GameDetCommentFragment.class);
        f.getView().findViewById(R.id.pinglun).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        int before = StubServer.store().requests().size();
        d.findViewById(R.id.ok).performClick();
        assertEquals(before, StubServer.store().requests().size());
        ((TextView) d.findViewById(R.id.edt_con)).setText("名将很多");
        d.findViewById(R.id.ok).performClick();
        ListView list = f.getView().findViewById(R.id.listview);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, StubServer.store().find("comments", c -> Store.str(c, "game_id").equals("103")).size());
    }

    /** The comment tab's share button fetches the share text and opens the chooser; the share service refuses, so no points are asked for. */
    @Test
    public void shareChooserRefused() {
        Accounts.loggedIn("demo01", "123456");
        GameDetActivity a = open("102");
        tab(a, GameDetCommentFragment.class).getView().findViewById(R.id.share).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity s = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        s.findViewById(R.id.qq).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(s.isFinishing());
        assertFalse(StubServer.store().requests().toString().contains("add_point_by_type"));
    }

    /** The old-style H5 detail, as the H5 home's list opens it, shows its H5 tabs; the server tab lists by short name. */
    @Test
    public void h5DetailTabsLoad() {
        Accounts.loggedOut();
        HGameDetActivity a = Robolectric.buildActivity(HGameDetActivity.class,
                new Intent().putExtra("id", "201").putExtra("tag", "zjxx")).setup().get();
        ListView servers = tab(a, com.brilanex.yutang.Fragment.home.H5GameDetKaifuFragment.class).getView().findViewById(R.id.game_listview);
        await(() -> servers.getAdapter() != null && servers.getAdapter().getCount() == 1
                && StubServer.store().requests().toString().contains("get_h5game_detail"));
        assertEquals("10:00", ((TextView) servers.getAdapter().getView(0, null, servers).findViewById(R.id.time_shi)).getText().toString());
        tab(a, com.brilanex.yutang.Fragment.home.H5GameDetIntroductionFragment.class);
    }
}
