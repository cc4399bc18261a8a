package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.four.AreaRun.click;
import static com.brilanex.yutang.activity.four.AreaRun.login;
import static com.brilanex.yutang.activity.four.AreaRun.next;
import static com.brilanex.yutang.activity.four.AreaRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.bean.ShareInfo;
import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.campaign.CampaignFragmentsContainerActivity;
import com.brilanex.yutang.activity.four.campaign.CampaignHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invites, the invite campaign and free-order games. */
@RunWith(RobolectricTestRunner.class)
public class InviteCampaignTest {
    private Store store;

    @Before
    public void setUp() {
        StubServer.start();
        login("demo01", "123456");
        store = StubServer.store();
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int invited() {
        return store.find("invites", i -> Store.str(i, "inviter").equals("demo01")).size();
    }

    /** The invite page shows invitations and reward; sharing opens the share page, which draws the QR code of the share link. */
    @Test
    public void inviteAndShareWithQrCode() {
        MyShareActivity a = open(MyShareActivity.class, new Intent());
        until(() -> text(a, R.id.haoyou).equals(String.valueOf(invited())));
        shadowOf(a).clearNextStartedActivities();
        click(a.findViewById(R.id.yaoqing));
        Intent share = next(a);
        assertEquals(ShareAppActivity.class.getName(), share.getComponent().getClassName());
        ShareAppActivity s = open(ShareAppActivity.class, share);
        ImageView qr = s.findViewById(R.id.erweima);
        until(() -> qr.getDrawable() != null);
        ShareInfo info = org.robolectric.util.ReflectionHelpers.getField(s, "shareInfo");
        assertTrue(info.shareUrl, info.shareUrl.endsWith("invitation=DEMO01"));
    }

    /** My invitations list every player I invited. */
    @Test
    public void myInvitationsList() {
        MyInvitationActivity a = open(MyInvitationActivity.class, new Intent());
        ListView list = a.findViewById(R.id.listview);
        until(() -> list.getAdapter().getCount() == invited());
    }

    /** The campaign home shows my points and balance; inviting shares a link with my invitation code. */
    @Test
    public void campaignHomeSharesInvitationCode() {
        JsonObject me = store.user("demo01");
        CampaignHomeActivity a = open(CampaignHomeActivity.class, new Intent());
        until(() -> text(a, R.id.now_point).equals(Store.str(me, "point")) && text(a, R.id.ptb).equals(Store.str(me, "balance")));
        shadowOf(a).clearNextStartedActivities();
        click(a.findViewById(R.id.invite));
        ShareInfo info = (ShareInfo) next(a).getSerializableExtra("shareInfo");
        assertTrue(info.shareUrl, info.shareUrl.endsWith("invitation=DEMO01"));
    }

    /** The player list grants ten points once per invited player. */
    @Test
    public void playerListGrantsTenPoints() {
        JsonObject me = store.user("demo01"), friend = store.first("invites", "be_user_id", "31");
        friend.addProperty("pay_hundred", "0");
        int before = Integer.parseInt(Store.str(me, "point"));
        CampaignHomeActivity home = open(CampaignHomeActivity.class, new Intent());
        shadowOf(home).clearNextStartedActivities();
        click(home.findViewById(R.id.team_button2));  // the button's label is the tab's title
        CampaignFragmentsContainerActivity a = open(CampaignFragmentsContainerActivity.class, next(home));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        java.util.List<androidx.fragment.app.Fragment> pages = org.robolectric.util.ReflectionHelpers.getField(a, "fragments");
        until(() -> pages.get(1).getView() != null && ((RecyclerView) pages.get(1).getView().findViewById(R.id.recycler)).getAdapter().getItemCount() == invited());
        RecyclerView r = pages.get(1).getView().findViewById(R.id.recycler);
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        RecyclerView.Adapter<?> old = r.getAdapter();
        assertEquals(android.view.View.GONE, r.getChildAt(0).findViewById(R.id.already).getVisibility());  // one of each pair shows
        click(r.getChildAt(0).findViewById(R.id.not_yet));
        until(() -> Store.str(friend, "pay_hundred").equals("1") && r.getAdapter() != old && r.getAdapter().getItemCount() == invited());  // list reloaded
        assertEquals(before + 10, Integer.parseInt(Store.str(me, "point")));
    }

    /** Joining a free-order game puts it under my free orders. */
    @Test
    public void joinFreeOrderGame() {
        GameShareActivity a = open(GameShareActivity.class, new Intent());
        until(() -> a.fragments.get(0).getView() != null);
        ListView games = a.fragments.get(0).getView().findViewById(R.id.list_view);
        until(() -> games.getAdapter() != null && games.getAdapter().getCount() == store.list("nosingle").size());
        click(games.getAdapter().getView(0, null, games).findViewById(R.id.tv_join));
        until(() -> !store.find("nosingleJoins", j -> Store.str(j, "account").equals("demo01")).isEmpty());
        until(InviteCampaignTest::noCallInFlight); // a list asked for before the join must not answer after the tab's own
        click(a.findViewById(R.id.rad_myNosingle));
        until(() -> {
            android.view.View v = a.fragments.get(1).getView();
            ListView mine = v == null ? null : v.findViewById(R.id.list_view);
            return mine != null && mine.getAdapter() != null && mine.getAdapter().getCount() == 1;
        });
    }

    /** Whether the app's OkHttp client has no call left, so each reply has reached its handler. */
    private static boolean noCallInFlight() {
        try {
            java.lang.reflect.Field client = http.OkHttp.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((okhttp3.OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
