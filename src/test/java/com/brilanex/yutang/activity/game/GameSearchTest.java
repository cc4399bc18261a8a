package com.brilanex.yutang.activity.game;

import static com.brilanex.yutang.Fragment.game.GameTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.Fragment.game.GameTabTest;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.Accounts;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The games tab's search and the reservation list, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameSearchTest {
    /** A search lists client and H5 games by name and is kept in the history; an empty name is not searched. */
    @Test
    public void searchListsGamesAndKeepsHistory() throws Exception {
        Accounts.loggedOut();
        com.brilanex.Tools.DbHelper.getDb().delete(com.brilanex.bean.SreachBean.class);  // the app's DB outlives a test: no history of others
        ClientGameSearchActivity s = Robolectric.buildActivity(ClientGameSearchActivity.class, new Intent()).setup().get();
        ListView results = s.findViewById(R.id.listview);
        int before = StubServer.store().requests().size();
        Accounts.click(s, R.id.search);
        assertEquals(before, StubServer.store().requests().size());
        Accounts.type(s, R.id.game_name, "回合");
        Accounts.click(s, R.id.search);
        await(() -> results.getAdapter().getCount() > 0);
        assertEquals(List.of("回合大冒险", "回合小英雄"), GameTabTest.names(results));
        results.performItemClick(null, 0, 0);  // a client game opens the client detail, an H5 game the H5 detail with its tag
        assertEquals(GameDescribeActivity.class.getName(), org.robolectric.Shadows.shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        results.performItemClick(null, 1, 1);
        assertEquals("hhxyx", org.robolectric.Shadows.shadowOf(s).getNextStartedActivity().getStringExtra("tag"));
        assertEquals(1, ((android.widget.GridView) s.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    /** The reservation list shows the games open for reservation; reserving one stores it and the row turns to 已预约. */
    @Test
    public void reserveGameFromList() {
        com.brilanex.bean.UserInfo u = Accounts.loggedIn("demo01", "123456");
        u.phone = Accounts.user("demo01").get("phone").getAsString();  // kept as the app keeps a bound phone
        try { com.brilanex.Tools.DbHelper.getDb().saveOrUpdate(u); } catch (Exception e) { throw new RuntimeException(e); }
        AppointmentActivity a = Robolectric.buildActivity(AppointmentActivity.class, new Intent()).setup().get();
        ListView list = a.findViewById(R.id.list);
        await(() -> list.getAdapter().getCount() > 0);
        assertTrue(GameDescribeTest.rows(list).contains("魏蜀吴之战"));
        View row = list.getAdapter().getView(0, null, list);
        TextView button = row.findViewById(R.id.appointment);
        assertEquals("预约", button.getText().toString());
        button.performClick();
        await(() -> !StubServer.store().find("appointments", m -> Store.str(m, "account").equals("demo01")
                && Store.str(m, "game_id").equals("108") && !Store.str(m, "gone").equals("true")).isEmpty());
        await(() -> ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.appointment)).getText().toString().equals("已预约"));
        for (JsonObject m : StubServer.store().find("appointments", m -> Store.str(m, "game_id").equals("108"))) m.addProperty("gone", true);
    }
}
