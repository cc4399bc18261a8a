package com.brilanex.yutang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.UserInfo;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.Fragment.deal.DealFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.TestRun;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher through the first-run agreement to MainActivity, its tabs, and the announcements the game tab opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Idles the main looper until the value is there (the stand-in answers on other threads). */
    public static <T> T await(Supplier<T> s) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = s.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(20);
        }
        return null;
    }

    /** Whether a shown TextView under the view holds the text. */
    public static boolean shows(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Starts the launcher, accepts the agreement and the prompt; returns the Intent it starts MainActivity with. */
    public static Intent launch() throws InterruptedException {
        StubServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Permission p = Robolectric.buildActivity(Permission.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.getWindow().findViewById(R.id.tv_agree).performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_agree).performClick();
        return await(() -> shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenAgreementPages() {
        Permission p = Robolectric.buildActivity(Permission.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("隐私政策", i.getStringExtra("Title"));
        Activity page = Robolectric.buildActivity(AgreementActivity.class, i).setup().get();
        assertTrue(shows(page.getWindow().getDecorView(), "隐私政策"));
        String html = TestRun.page(i.getStringExtra("Url")); // the page its web view loads
        assertTrue(html, html.startsWith("200 <!DOCTYPE html>") && html.contains("<h1>隐私政策</h1>"));
    }

    @Test
    public void refusingTheAgreementLeaves() {
        Permission p = Robolectric.buildActivity(Permission.class).setup().get();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_cancel).performClick();
        assertTrue(p.isFinishing());
        assertTrue(p.getSharedPreferences("cheCke", 0).getBoolean("firstLoad", false));
    }

    @Test
    public void launcherReachesMainActivityAndEachTabShowsServerData() throws Exception {
        Intent main = launch();
        assertNotNull(main);
        assertTrue(org.xutils.x.app() instanceof com.brilanex.yutang.base.BaseApplication); // Sophix handed on to BaseApplication
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("ver", -9));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("cheCke", 0).getBoolean("firstLoad", true));
        // signed in on an earlier run, as the login screen leaves it: the my tab then shows the account
        StubServer.store().user("demo01").addProperty("token", "T7");
        UserInfo u = new UserInfo();
        u.id = 1;
        u.account = "demo01";
        u.token = "T7";
        DbHelper.getDb().saveOrUpdate(u);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        View root = m.getWindow().getDecorView();
        assertNotNull(await(() -> shows(root, "指尖修仙")));
        int[] tabs = {R.id.tab_game, R.id.tab_kaifu, R.id.tab_deal, R.id.tab_news, R.id.tab_shop, R.id.tab_my};
        String[] texts = {"云梦仙途", "双线1服", "满级战士号", "云梦仙途新版本前瞻", "游戏手柄", "成长值 1200"};
        for (int i = 0; i < tabs.length; i++) {
            m.findViewById(tabs[i]).performClick();
            String t = texts[i];
            if (tabs[i] == R.id.tab_deal) { // the deal list, newest sale first
                ListView deals = m.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DealFragment)
                        .findFirst().get().getView().findViewById(R.id.listview);
                assertNotNull(await(() -> deals.getAdapter() != null && deals.getAdapter().getCount() == 2));
                assertTrue(shows(deals.getAdapter().getView(0, null, deals), "剑修小号"));
            } else {
                assertTrue(t, await(() -> shows(root, t)) != null);
            }
        }
    }

    /** A recreated main screen (a rotation) keeps one set of framed tabs. */
    @Test
    public void recreatedMainKeepsOneSetOfTabs() {
        StubServer.start();
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.recreate();
        assertEquals(4, c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.main_frame).count());
    }

    @Test
    public void gameTabOpensAnnouncements() throws Exception {
        StubServer.start();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.tab_game).performClick();
        View kyx = await(() -> m.findViewById(R.id.kyx));
        kyx.performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(AnnouncementActivity.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(AnnouncementActivity.class, i).setup().get();
        assertTrue(shows(a.getWindow().getDecorView(), "公告"));
    }

    /** MainActivity pops the publicity image; without a game it opens the new-user red packets; "no remind" stops it. */
    @Test
    public void publicityPopupOpensRedPacketsUntilNoRemind() throws Exception {
        StubServer.start();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        androidx.fragment.app.DialogFragment d = await(() -> (androidx.fragment.app.DialogFragment) m.getSupportFragmentManager().findFragmentByTag("publicity"));
        View image = d.getDialog().findViewById(R.id.iv_publicity);
        assertNotNull("the publicity image shows, not the loading placeholder", await(() -> image.getHeight() > 0
                && shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId() != R.drawable.ic_placeholder));
        image.performClick();
        assertEquals(com.brilanex.yutang.activity.game.CoupleRedPacketsActivity.class.getName(),
                shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        MainActivity m2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((androidx.fragment.app.DialogFragment) await(() -> m2.getSupportFragmentManager().findFragmentByTag("publicity")))
                .getDialog().findViewById(R.id.iv_no_remind).performClick();
        MainActivity m3 = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shows(m3.getWindow().getDecorView(), "指尖修仙"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(m3.getSupportFragmentManager().findFragmentByTag("publicity"));
    }
}
