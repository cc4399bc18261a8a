package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.four.AreaRun.click;
import static com.brilanex.yutang.activity.four.AreaRun.login;
import static com.brilanex.yutang.activity.four.AreaRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.Fragment.shop.ShopFragment;
import com.brilanex.yutang.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points shop: browse, exchange, addresses, records, coin exchange, guide, my points. */
@RunWith(RobolectricTestRunner.class)
public class PointsShopTest {
    private Store store;
    private JsonObject me;

    @Before
    public void setUp() {
        StubServer.start();
        login("demo01", "123456");
        store = StubServer.store();
        me = store.user("demo01");
    }

    private static <T extends android.app.Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private int points() {
        return Integer.parseInt(Store.str(me, "point"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shop tab shows the balance and the stand-in's goods. */
    @Test
    public void shopTabShowsGoodsAndBalance() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ShopFragment f = new ShopFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        GridView grid = f.getView().findViewById(R.id.data);
        int goods = store.find("goods", g -> Store.str(g, "status").equals("1")).size();
        until(() -> grid.getAdapter().getCount() == goods);
        TextView jifen = f.getView().findViewById(R.id.jifen);
        until(() -> jifen.getText().toString().equals(String.valueOf(points())));
    }

    /** A shipped good goes through the address popup; points and stock go down, a record is kept. */
    @Test
    public void exchangeShippedGoodWithDefaultAddress() {
        me.addProperty("point", "20000");
        JsonObject good = store.first("goods", "id", "2");
        int stock = good.get("stock").getAsInt(), records = store.list("buyRecords").size();
        ShopDetActivity a = open(ShopDetActivity.class, new Intent().putExtra("id", "2"));
        until(() -> text(a, R.id.shuliang).equals("库存：" + stock));
        click(a.findViewById(R.id.jia));
        assertEquals("16000", text(a, R.id.shopjifen));
        click(a.findViewById(R.id.duihuan));
        PopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(a, "addressPopup");
        TextView name = popup.getContentView().findViewById(R.id.name);
        until(() -> name.getText().length() > 0);
        click(popup.getContentView().findViewById(R.id.duihuan));
        until(() -> store.list("buyRecords").size() == records + 1);
        assertEquals(4000, points());
        assertEquals(stock - 2, good.get("stock").getAsInt());
        until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A virtual good goes through the quantity dialog; too few points are refused and nothing is spent. */
    @Test
    public void exchangeRefusedWithoutEnoughPoints() {
        me.addProperty("point", "500");
        ShopDetActivity a = open(ShopDetActivity.class, new Intent().putExtra("id", "1"));
        until(() -> !text(a, R.id.shopjifen).isEmpty());
        click(a.findViewById(R.id.duihuan));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.ok));
        until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, points());
    }

    /** The address list shows the user's addresses; deleting one removes it from the store. */
    @Test
    public void addressListShowsAndDeletes() {
        JsonObject added = new JsonObject();
        for (String[] kv : new String[][]{{"account", "demo01"}, {"name", "李四"}, {"phone", "13900000000"}, {"city", "上海市"}, {"address", "示例路2号"}}) added.addProperty(kv[0], kv[1]);
        store.add("addresses", added);
        ShouHuoActivity a = open(ShouHuoActivity.class, new Intent());
        ListView list = a.findViewById(R.id.dizhi_list);
        until(() -> list.getAdapter().getCount() >= 2);
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.name)).getText().toString());
        int rows = list.getAdapter().getCount();
        click(row.findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        until(() -> added.has("deleted") && list.getAdapter().getCount() == rows - 1);  // the list reloaded: no reply left for the next test
    }

    /** A new address is saved to the store and the screen closes. */
    @Test
    public void addAddressSaves() {
        AddAddressActivity a = open(AddAddressActivity.class, new Intent());
        String[] values = {"王五", "13700000000", "广州市", "示例路3号"};
        int[] ids = {R.id.name, R.id.phone, R.id.shiqu, R.id.address};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        click(a.findViewById(R.id.baocun));
        until(a::isFinishing);
        assertTrue(store.first("addresses", "name", "王五") != null);
    }

    /** An empty field is refused before any request. */
    @Test
    public void addAddressNeedsEveryField() {
        AddAddressActivity a = open(AddAddressActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.name)).setText("赵六");
        int before = store.requests().size();
        click(a.findViewById(R.id.baocun));
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.requests().size());
    }

    /** My exchange records list the store's records with the points spent; a record opens its key. */
    @Test
    public void exchangeRecordsAndDetail() {
        int sum = 0, n = 0;
        for (JsonObject r : store.find("buyRecords", r -> Store.str(r, "account").equals("demo01"))) {
            sum += Integer.parseInt(Store.str(r, "pay_amount"));
            n++;
        }
        int spent = sum, count = n;
        MyDHJLActivity a = open(MyDHJLActivity.class, new Intent());
        ListView list = a.findViewById(R.id.jl_listview);
        until(() -> list.getAdapter().getCount() == Math.min(count, 10) && text(a, R.id.jifen).equals(String.valueOf(spent)));
        DHXQActivity d = open(DHXQActivity.class, new Intent().putExtra("id", "1"));
        until(() -> text(d, R.id.jihuoma).equals("GIFT-0001"));
    }

    /** 2 platform coins cost 200 points and land on the balance. */
    @Test
    public void exchangePointsForCoin() {
        me.addProperty("point", "500");
        double balance = Double.parseDouble(Store.str(me, "balance"));
        DHPTBActivity a = open(DHPTBActivity.class, new Intent());
        until(() -> text(a, R.id.jifen).equals("500"));
        ((EditText) a.findViewById(R.id.shuliang)).setText("2");
        assertEquals("200", text(a, R.id.xhjifen));
        click(a.findViewById(R.id.duihuan));
        until(() -> text(a, R.id.jifen).equals("300"));
        assertEquals(balance + 2, Double.parseDouble(Store.str(me, "balance")), 0.001);
    }

    /** The points guide loads the guide page; its two buttons call the screen's JavaScript interface methods. */
    @Test
    public void guideLoadsItsPage() {
        JiFenguideActivity a = open(JiFenguideActivity.class, new Intent());
        android.webkit.WebView web = find(a.findViewById(R.id.webview));
        assertEquals("https://api.example/app.php/Point/point_guide", shadowOf(web).getLastLoadedUrl());
        java.util.regex.Matcher calls = java.util.regex.Pattern.compile("onclick=\"android\\.(\\w+)\\(\\)\"")
                .matcher(com.brilanex.yutang.TestRun.page(shadowOf(web).getLastLoadedUrl()));
        java.util.List<String> names = new java.util.ArrayList<>();
        while (calls.find()) names.add(calls.group(1));
        assertEquals(java.util.Arrays.asList("CommodityExchange", "PTBExchange"), names);
    }

    private static android.webkit.WebView find(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** My points shows the balance and the points earned. */
    @Test
    public void myPointsShowsEarned() {
        int earned = store.find("pointLogs", l -> Store.str(l, "account").equals("demo01")).size();
        MyJiFenActivity a = open(MyJiFenActivity.class, new Intent());
        until(() -> text(a, R.id.jifen).equals(String.valueOf(points())));
        until(() -> {
            ListView l = a.findViewById(R.id.jf_listview);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() == Math.min(earned, 10);
        });
    }
}
