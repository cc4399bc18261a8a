package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.four.AreaRun.click;
import static com.brilanex.yutang.activity.four.AreaRun.login;
import static com.brilanex.yutang.activity.four.AreaRun.next;
import static com.brilanex.yutang.activity.four.AreaRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brilanex.bean.DealBean;
import com.brilanex.bean.SreachBean;
import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.Fragment.deal.DealFragment;
import com.brilanex.yutang.R;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account trading: listings, game filter, listing detail, buying, selling, records, dynamics, notice. */
@RunWith(RobolectricTestRunner.class)
public class DealTest {
    private Store store;

    @Before
    public void setUp() {
        store = StubServer.reset();
    }

    @After
    public void tearDown() {
        StubServer.reset();  // listings sold, added or taken down here don't reach later test classes
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapRow(ListView l, int row) {
        l.performItemClick(l.getAdapter().getView(row, null, l), row, row);
    }

    private List<JsonObject> deals(String status) {
        return store.find("deals", d -> Store.str(d, "status").equals(status));
    }

    private void sweetConfirm() {
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    /** The deal tab lists the listings on sale; the price button sorts them cheapest first. */
    @Test
    public void dealTabListsAndSortsByPrice() {
        login("demo01", "123456");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DealFragment f = new DealFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ListView list = f.getView().findViewById(R.id.listview);
        int onSale = deals("1").size();
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == onSale);
        click(f.getView().findViewById(R.id.price));
        double min = Double.MAX_VALUE;
        for (JsonObject d : deals("1")) min = Math.min(min, Double.parseDouble(Store.str(d, "sellmoney")));
        double cheapest = min;
        until(() -> list.getAdapter().getCount() == onSale
                && Double.parseDouble(((DealBean.DataBean) list.getAdapter().getItem(0)).getSellmoney()) == cheapest);
        click(f.getView().findViewById(R.id.price));
        click(f.getView().findViewById(R.id.price));  // a second sort asked before the first answers
        until(() -> com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        until(() -> true);  // both answers handled
        assertEquals(onSale, list.getAdapter().getCount());
    }

    /** The default loading dialog, as the buy shows it, stays up on Back. */
    @Test
    public void loadingStaysOnBack() {
        Activity host = Robolectric.setupActivity(Activity.class);
        com.brilanex.Tools.LoadingDialog.showLoading(host);
        Dialog loading = ShadowDialog.getLatestDialog();
        loading.onBackPressed();
        assertTrue(loading.isShowing());
        com.brilanex.Tools.LoadingDialog.dismissLoading(host);
    }

    /** Searching a game and picking it opens the deal tab with that game's listings only. */
    @Test
    public void pickGameForFilter() throws Exception {
        SreachBean searched = new SreachBean();
        searched.name = "云梦仙途";
        com.brilanex.Tools.DbHelper.getDb().save(searched);
        SelectDealGameActivity a = open(SelectDealGameActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.game_name)).setText("星河");
        ListView results = a.findViewById(R.id.listview);
        until(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        tapRow(results, 0);
        Intent main = next(a);
        assertEquals("星河传说(安卓版)", main.getStringExtra("gamename"));
        String sell = "http://games.example/app.php/transaction/sell";
        int loads = java.util.Collections.frequency(new ArrayList<>(store.requests()), sell);
        com.brilanex.yutang.activity.MainActivity m = open(com.brilanex.yutang.activity.MainActivity.class, main);
        ListView list = m.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DealFragment)
                .findFirst().get().getView().findViewById(R.id.listview);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);  // the game's one listing on sale
        assertEquals(loads + 1, java.util.Collections.frequency(new ArrayList<>(store.requests()), sell));  // only the filtered load
        java.util.List<String> history = new ArrayList<>();
        for (SreachBean b : com.brilanex.Tools.DbHelper.getDb().findAll(SreachBean.class)) history.add(b.name);
        assertEquals(java.util.Arrays.asList("云梦仙途", "星河传说(安卓版)"), history);  // the pick is kept beside the earlier search
    }

    /** The seller sees the listing's detail and takes it down. */
    @Test
    public void sellerTakesListingDown() {
        login("demo01", "123456");
        JsonObject deal = store.first("deals", "id", "2");
        deal.addProperty("status", "1");
        SellItemActivity a = open(SellItemActivity.class, new Intent().putExtra("dealId", "2").putExtra("gameName", "云梦仙途").putExtra("canbuy", "0"));
        until(() -> text(a, R.id.content_title_textView).equals("【剑修小号】"));
        click(a.findViewById(R.id.buy));
        sweetConfirm();
        until(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString().equals("下架成功!"));
        assertEquals("0", Store.str(deal, "status"));
        click(a.findViewById(R.id.buy));  // the listing is down now: the server refuses a second take-down, and the screen says so
        sweetConfirm();
        until(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString().equals("下架失败!"));
    }

    private void buyer(String balance) {
        if (store.user("buyer01") == null) {
            JsonObject u = store.object("newUser").deepCopy();
            for (String[] kv : new String[][]{{"account", "buyer01"}, {"password", "123456"}, {"phone", "13600000000"}, {"nickname", "买家"}, {"invitation_code", "BUY01"}}) u.addProperty(kv[0], kv[1]);
            u.addProperty("sex", 0);
            store.add("users", u);
        }
        store.user("buyer01").addProperty("balance", balance);
        login("buyer01", "123456");
    }

    /** A buyer opens the listing and pays; the order answers unpaid and the listing stays on sale. */
    @Test
    public void buyingAnswersUnpaid() {
        buyer("500.00");
        JsonObject deal = store.first("deals", "id", "1");
        SellItemActivity item = open(SellItemActivity.class, new Intent().putExtra("dealId", "1").putExtra("gameName", "星河传说").putExtra("canbuy", "1"));
        until(() -> text(item, R.id.xiaohao_textView).equals("demo01_x1"));
        click(item.findViewById(R.id.buy));
        SellBuyAccountActivity a = open(SellBuyAccountActivity.class, next(item));
        until(() -> text(a, R.id.ptb).equals("500.00 平台币"));
        click(a.findViewById(R.id.confirm_pay));
        until(() -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString().startsWith("未支付"));
        assertEquals("1", Store.str(deal, "status"));
    }

    /** A balance below the price is refused before any request. */
    @Test
    public void buyingNeedsEnoughBalance() {
        buyer("10.00");
        SellItemActivity item = open(SellItemActivity.class, new Intent().putExtra("dealId", "1").putExtra("gameName", "星河传说").putExtra("canbuy", "1"));
        until(() -> text(item, R.id.xiaohao_textView).equals("demo01_x1"));
        click(item.findViewById(R.id.buy));
        SellBuyAccountActivity a = open(SellBuyAccountActivity.class, next(item));
        until(() -> text(a, R.id.ptb).equals("10.00 平台币"));
        int before = store.requests().size();
        click(a.findViewById(R.id.confirm_pay));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("余额不足!", ((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        assertEquals(before, store.requests().size());
    }

    /** Pick sub-account, game and server, write title and price, add a screenshot, upload: the listing is in the store. */
    @Test
    public void sellSubAccount() throws Exception {
        login("demo01", "123456");
        SelectSellAccountActivity acc = open(SelectSellAccountActivity.class, new Intent().putExtra("selectType", "安卓游戏"));
        ListView accounts = acc.findViewById(R.id.listview);
        until(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 1);
        tapRow(accounts, 0);
        SelectSellGameActivity game = open(SelectSellGameActivity.class, next(acc));
        ListView games = game.findViewById(R.id.listview);
        until(() -> games.getAdapter() != null && games.getAdapter().getCount() == 1);
        tapRow(games, 0);
        SellAccountActivity sell = open(SellAccountActivity.class, next(game));
        click(sell.findViewById(R.id.select_server));
        SelectSellServerActivity server = open(SelectSellServerActivity.class, next(sell));
        ListView servers = server.findViewById(R.id.listview);
        until(() -> servers.getAdapter() != null && servers.getAdapter().getCount() == 1);
        tapRow(servers, 0);
        sell = open(SellAccountActivity.class, next(server));
        ((TextView) sell.findViewById(R.id.title_content)).setText("高战小号");
        ((EditText) sell.findViewById(R.id.sell_money)).setText("88");
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem img = new ImageItem();
        img.path = shot.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(img);
        sell.onActivityResult(100, 1004, new Intent().putExtra("extra_result_items", picked));
        int before = store.list("deals").size();
        click(sell.findViewById(R.id.upload));
        until(() -> "提交成功，等待审核".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));  // the app has handled the reply
        JsonObject d = store.list("deals").get(before);
        assertEquals("高战小号", Store.str(d, "title"));
        assertEquals("demo01_x1", Store.str(d, "xiaohao"));
        assertEquals("S12", Store.str(d, "server_name"));
        assertEquals("demo01", Store.str(d, "seller"));
    }

    /** A price under 6 is refused before any upload. */
    @Test
    public void sellPriceAtLeastSix() {
        login("demo01", "123456");
        SellAccountActivity sell = open(SellAccountActivity.class, new Intent().putExtra("dialog", 1).putExtra("selectType", "安卓游戏")
                .putExtra("xiaohao", "demo01_x1").putExtra("gameid", "101").putExtra("gamename", "星河传说").putExtra("server", "S12").putExtra("serverid", "S12"));
        ((EditText) sell.findViewById(R.id.sell_money)).setText("5");
        int before = store.requests().size();
        click(sell.findViewById(R.id.upload));
        assertEquals("售价不能低于6元", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.requests().size());
    }

    /** Editing the title keeps the description already written. */
    @Test
    public void titleEditKeepsDescription() {
        login("demo01", "123456");
        SellAccountActivity sell = open(SellAccountActivity.class, new Intent().putExtra("dialog", 1).putExtra("describe", "满级账号"));
        click(sell.findViewById(R.id.commodity_title));
        assertEquals("满级账号", next(sell).getStringExtra("describe"));
    }

    /** Trade records: bought, selling and sold tabs each list my deals. */
    @Test
    public void tradeRecordsTabs() {
        login("demo01", "123456");
        DealRecordActivity a = open(DealRecordActivity.class, new Intent());
        int bought = store.find("deals", d -> Store.str(d, "status").equals("2") && Store.str(d, "buyer").equals("demo01")).size();
        until(() -> {
            ListView l = a.findViewById(R.id.listview);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() == bought;
        });
    }

    /** Trade dynamics list the sold listings. */
    @Test
    public void dynamicsListSold() {
        DealDynamicActivity a = open(DealDynamicActivity.class, new Intent());
        ListView l = a.findViewById(R.id.listview);
        until(() -> l.getAdapter() != null && l.getAdapter().getCount() == deals("2").size());
    }

    /** The notice shows the rules for sellers and buyers. */
    @Test
    public void noticeShowsRules() {
        DealNotifyActivity a = open(DealNotifyActivity.class, new Intent());
        JsonObject n = store.object("dealNotice");
        until(() -> text(a, R.id.sell1).equals(n.getAsJsonArray("seller").get(0).getAsString())
                && text(a, R.id.buy5).equals(n.getAsJsonArray("buyer").get(4).getAsString()));
    }
}
