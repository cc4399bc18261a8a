package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.KgvSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.game.GameGiftActivity;
import com.brilanex.yutang.activity.game.GameGiftDetailActivity;
import com.brilanex.yutang.activity.game.GameGiftOrdiDetailActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Gift packs, from the gift centre and from a game's detail, claimed and reviewed. */
@RunWith(RobolectricTestRunner.class)
public class GiftPackTest {

    private static List<JsonObject> claims(String account, String giftId) {
        return StubServer.store().find("giftClaims", c -> Store.str(c, "account").equals(account)
                && Store.str(c, "gift_id").equals(giftId) && !Store.str(c, "gone").equals("true"));
    }

    /** The main screen's gift tab lists games with gifts, searches by name, and opens a game's gift list. */
    @Test
    public void giftCentreSearchAndGameList() {
        init();
        MainActivity a = start(MainActivity.class, null);
        byId(a, "tab_gift").performClick();
        assertTrue(shows(a), showsText(a, "云梦仙途"));
        assertTrue(shows(a).contains("星河传说"));
        ((EditText) byId(a, "game_name")).setText("云梦");
        byId(a, "sreach").performClick();
        assertTrue(until(() -> !shows(a).contains("星河传说")));
        ((EditText) byId(a, "game_name")).setText("没有这个游戏");
        byId(a, "sreach").performClick();
        assertTrue(showsText(a, "未搜索到数据"));

        ((EditText) byId(a, "game_name")).setText("");
        byId(a, "sreach").performClick();
        ListView list = (ListView) byId(a, "giftList");
        assertTrue(until(() -> list.getChildCount() == 2));
        list.getChildAt(0).findViewById(R.id.look).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(GiftListActivity.class.getName(), next.getComponent().getClassName());
        GiftListActivity g = start(GiftListActivity.class, next);
        assertTrue(shows(g), showsText(g, "新手礼包"));
        ((ListView) byId(g, "list")).performItemClick(null, 0, 0);
        assertEquals(GiftDetActivity.class.getName(), Shadows.shadowOf(g).getNextStartedActivity().getComponent().getClassName());
    }

    /** A gift's detail, claimed after signing in; the dialog shows the code the server gave. */
    @Test
    public void giftDetailClaim() {
        init();
        GiftDetActivity a = start(GiftDetActivity.class, new Intent().putExtra("id", "2"));
        assertTrue(shows(a), showsText(a, "灵石x50"));
        byId(a, "duihuan").performClick();
        assertEquals("请先登录", toast());
        login("demo01", "123456");
        byId(a, "duihuan").performClick();
        assertTrue(until(() -> !claims("demo01", "2").isEmpty()));
        String code = Store.str(claims("demo01", "2").get(0), "code");
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(code, ((TextView) d.findViewById(R.id.jihuoma)).getText().toString());
    }

    /** A game's gifts from its detail page; an ordinary gift opens and is claimed there. */
    @Test
    public void gameGiftsClaimOrdinary() {
        login("demo01", "123456");
        GameGiftActivity a = start(GameGiftActivity.class, new Intent().putExtra("game_id", "101").putExtra("game_type", "1").putExtra("game_name", "星河传说"));
        assertTrue(shows(a), showsText(a, "新手礼包"));
        ListView list = (ListView) byId(a, "listview");
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(GameGiftOrdiDetailActivity.class.getName(), next.getComponent().getClassName());
        GameGiftOrdiDetailActivity d = start(GameGiftOrdiDetailActivity.class, next);
        assertTrue(shows(d), showsText(d, "新手礼包"));
        byId(d, "get_receivecode").performClick();
        assertTrue(until(() -> !claims("demo01", "1").isEmpty()));
        String code = Store.str(claims("demo01", "1").get(0), "code");
        assertTrue(shows(d), showsText(d, code));
    }

    /** The recharge-gift detail shows the gift and claims it; signed out it asks to sign in. */
    @Test
    public void giftDetailNovice() {
        init();
        GameGiftDetailActivity out = start(GameGiftDetailActivity.class, new Intent().putExtra("giftId", "1"));
        byId(out, "get_receivecode").performClick();
        assertEquals("请先登录", toast());
        login("demo01", "123456");
        GameGiftDetailActivity a = start(GameGiftDetailActivity.class, new Intent().putExtra("giftId", "1"));
        assertTrue(shows(a), showsText(a, "金币x1000"));
        byId(a, "get_receivecode").performClick();
        assertTrue(until(() -> !claims("demo01", "1").isEmpty()));
        assertTrue(showsText(a, Store.str(claims("demo01", "1").get(0), "code")));
    }

    /** My claimed gifts show their codes; a swiped-away gift is deleted on the server. */
    @Test
    public void myGiftsDelete() {
        login("demo01", "123456");
        GiftDetActivity g = start(GiftDetActivity.class, new Intent().putExtra("id", "1"));
        byId(g, "duihuan").performClick();
        assertTrue(until(() -> !claims("demo01", "1").isEmpty()));
        String code = Store.str(claims("demo01", "1").get(0), "code");
        MyGiftActivity a = start(MyGiftActivity.class, null);
        assertTrue(shows(a), showsText(a, code));
        RecyclerView rv = (RecyclerView) byId(a, "listView_my_gift");
        com.brilanex.yutang.adapter.MyGiftListAdapter ad = (com.brilanex.yutang.adapter.MyGiftListAdapter) rv.getAdapter();
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(0);
        vh.itemView.performClick();  // a claim of a gift still running opens its detail
        assertEquals(GameGiftOrdiDetailActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ad.getDraggableModule().onItemSwipeStart(vh);
        ad.getDraggableModule().onItemSwiped(vh);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(toastIs("删除成功"));
        assertTrue(claims("demo01", "1").isEmpty());
    }
}
