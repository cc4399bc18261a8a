package com.brilanex.yutang.activity.four.Vip;

import static com.brilanex.yutang.KgvSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.Fragment.vip.ExpiredVoucherFragment;
import com.brilanex.yutang.Fragment.vip.UsedVoucherFragment;
import com.brilanex.yutang.Fragment.vip.VipUpgradeFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.MyGiftTicket;
import com.brilanex.yutang.activity.four.ReceiveGiftTicket;
import com.brilanex.yutang.activity.four.VoucherGamesActivity;
import com.brilanex.yutang.activity.game.CoupleRedPacketsActivity;
import com.brilanex.yutang.activity.game.GreenHandsGiftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The VIP centre and its tables, and the user's vouchers. */
@RunWith(RobolectricTestRunner.class)
public class VipVoucherTest {

    private static long tickets(String state) {
        return StubServer.store().find("vipTickets", k -> Store.str(k, "account").equals("demo01") && Store.str(k, "state").equals(state)).size();
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The VIP centre shows the level the growth gives and claims this month's level tickets once. */
    @Test
    public void vipCentreClaimsMonthlyTickets() {
        login("demo01", "123456");
        VipMemberActivity a = start(VipMemberActivity.class, null);
        assertTrue(shows(a), until(() -> ((android.widget.TextView) byId(a, "receive_this")).getText().toString().equals("待领取")));  // receive_birth's layout already reads 待领取
        assertTrue(shows(a), showsText(a, "V6"));  // the level comes in another reply
        long before = tickets("not_used");
        byId(a, "receive_this").performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.know).performClick();
        assertTrue(until(() -> tickets("not_used") == before + 6));
        assertTrue(until(() -> ((android.widget.TextView) byId(a, "receive_this")).getText().toString().equals("已领取")));
        MyVoucherActivity v = start(MyVoucherActivity.class, null);  // "可到我的代金券查看"
        assertTrue(shows(v), showsText(v, "VIP尊享代金券"));
        byId(a, "receive_this").performClick();
        assertEquals("当月已领取过代金券,前往‘我的代金券’查看", toast());
    }

    /** On a V5+ user's birthday the birthday tickets are claimed; an unclaimed user takes the red packet there. */
    @Test
    public void vipCentreBirthdayAndRedPacket() {
        login("demo01", "123456");
        StubServer.store().user("demo01").remove("red_packet");
        String today = new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date());
        VipMemberActivity a = start(VipMemberActivity.class, new Intent().putExtra("experience", 1200).putExtra("birthday", today));
        long before = tickets("not_used");
        byId(a, "receive_birth").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.know).performClick();
        assertTrue(until(() -> tickets("not_used") == before + 1));
        assertTrue(toastIs("领取成功。可到“我的代金券”查看"));  // the claim's reply has come back before the next one is sent
        byId(a, "receive_camp").performClick();
        assertTrue(toastIs("领取成功"));
        assertEquals("true", Store.str(StubServer.store().user("demo01"), "red_packet"));
        StubServer.store().user("demo01").remove("red_packet");  // redPacketOnce takes it again
    }

    /** The level table lists every level with the growth it needs. */
    @Test
    public void vipLevelTable() {
        init();
        VipLevelDetailActivity a = start(VipLevelDetailActivity.class, null);
        RecyclerView rv = (RecyclerView) byId(a, "recyclerView");
        assertTrue(shows(a), until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 17));
        assertTrue(shows(a), shows(a).contains("VIP2|30|"));
    }

    /** Privileges open on the tab the VIP centre asked for; the upgrade tab lists the level rewards. */
    @Test
    public void vipPrivilegesUpgradeTab() {
        login("demo01", "123456");
        VipPrivilegesActivity a = start(VipPrivilegesActivity.class, new Intent().putExtra("type", "upgrade"));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) byId(a, "viewpager")).getCurrentItem());
        RecyclerView rv = fragment(a, VipUpgradeFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 10));
    }

    /** The ticket picker's recommend filter toggles. */
    @Test
    public void selectTicketsFilterToggles() {
        init();
        SelectVipTicketsActivity a = start(SelectVipTicketsActivity.class, null);
        byId(a, "recommend_radio").performClick();
        String first = toast();
        byId(a, "recommend_radio").performClick();
        assertFalse(first.equals(toast()));
    }

    /** My vouchers, split into general and game-exclusive ones. */
    @Test
    public void myVouchers() {
        login("demo01", "123456");
        MyVoucherActivity a = start(MyVoucherActivity.class, null);
        assertTrue(shows(a), showsText(a, "专属代金券(1张)"));
        assertTrue(showsText(a, "满30减3"));
    }

    /** Used and expired VIP tickets on their two tabs. */
    @Test
    public void historyVouchers() {
        login("demo01", "123456");
        MyHistoryVoucherActivity a = start(MyHistoryVoucherActivity.class, null);
        assertTrue(until(() -> texts(fragment(a, UsedVoucherFragment.class).getView()).contains("VIP尊享代金券")));
        assertTrue(until(() -> texts(fragment(a, ExpiredVoucherFragment.class).getView()).contains("生日代金券")));
        assertFalse(texts(fragment(a, UsedVoucherFragment.class).getView()).contains("生日代金券"));
    }

    /** The old voucher screen's unused / used / expired tabs. */
    @Test
    public void oldVoucherTabs() {
        login("demo01", "123456");
        MyGiftTicket a = start(MyGiftTicket.class, null);
        assertTrue(shows(a), showsText(a, "满100减10"));
        byId(a, "yishiyong").performClick();
        assertTrue(showsText(a, "满60减6"));
        assertFalse(shows(a).contains("满100减10"));
        byId(a, "yiguoqi").performClick();
        assertTrue(showsText(a, "满20减2"));
    }

    /** A game's vouchers by game id, an H5 game's by its tag. */
    @Test
    public void gameVouchers() {
        login("demo01", "123456");
        ReceiveGiftTicket a = start(ReceiveGiftTicket.class, new Intent().putExtra("game_id", "101").putExtra("tag", ""));
        assertTrue(shows(a), showsText(a, "满100元可用"));
        ReceiveGiftTicket h = start(ReceiveGiftTicket.class, new Intent().putExtra("game_id", "201").putExtra("tag", "zjxx"));
        assertTrue(shows(h), showsText(h, "满50元可用"));
        assertFalse(shows(h).contains("满100元可用"));
    }

    /** The new-user red packet needs a signed-in user, is given once, and adds its voucher. */
    @Test
    public void redPacketOnce() {
        init();
        CoupleRedPacketsActivity out = start(CoupleRedPacketsActivity.class, null);
        byId(out, "ivPic").performClick();
        assertEquals("请先登录", toast());
        login("demo01", "123456");
        int before = StubServer.store().find("myVouchers", v -> Store.str(v, "account").equals("demo01")).size();
        CoupleRedPacketsActivity a = out;  // back on the screen the user signed in from
        byId(a, "ivPic").performClick();
        assertTrue(toastIs("领取成功！"));
        assertEquals(before + 1, StubServer.store().find("myVouchers", v -> Store.str(v, "account").equals("demo01")).size());
        byId(a, "ivPic").performClick();
        assertTrue(toastIs("您已领取该优惠券了，请勿重复领取"));
    }

    /** Games with vouchers, and the newbie-welfare games (Android builds only). */
    @Test
    public void voucherAndNewbieGames() {
        init();
        VoucherGamesActivity a = start(VoucherGamesActivity.class, null);
        assertTrue(shows(a), showsText(a, "星河传说"));
        assertFalse(shows(a).contains("云梦仙途"));
        GreenHandsGiftActivity g = start(GreenHandsGiftActivity.class, null);
        assertTrue(shows(g), showsText(g, "星河传说"));
        assertFalse(shows(g).contains("云梦仙途"));
    }
}
