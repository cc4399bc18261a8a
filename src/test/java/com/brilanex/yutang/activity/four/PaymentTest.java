package com.brilanex.yutang.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.Fragment.PayFanliFragment;
import com.brilanex.yutang.Fragment.PayZheKouFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.TestRun;
import com.brilanex.yutang.activity.PayActivity;
import com.google.gson.JsonObject;
import com.mc.developmentkit.views.LinkagePopupWindow;
import com.tencent.smtt.sdk.WebView;
import com.weldatra.paysdk.bean.wx.WXPayResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Payments: every pay service is a stand-in that answers unpaid, so each screen shows its unpaid path. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Before
    public void setUp() {
        StubServer.reset();  // demo01's balance and points as seeded
        TestRun.login();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<JsonObject> orders(String account) {
        return StubServer.store().find("payRecords", o -> Store.str(o, "account").equals(account));
    }

    private static String toastAfter(Runnable click) {
        ShadowToast.reset();
        click.run();
        TestRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rechargeCentreChargesPlatformCoinUnpaid() {
        ChongActivity a = Robolectric.buildActivity(ChongActivity.class).setup().get();
        TestRun.until(() -> text(a.getWindow().getDecorView(), R.id.left_ptb).equals("100.00"));
        assertEquals("demo01", text(a.getWindow().getDecorView(), R.id.zhanghu));
        EditText amount = a.findViewById(R.id.jine);
        View ok = a.findViewById(R.id.queren);
        assertEquals("请输入充值金额", toastAfter(ok::performClick));
        amount.setText("0.5");
        assertEquals("充值金额不正确", toastAfter(ok::performClick));
        amount.setText("30");
        assertEquals("30.0", text(a.getWindow().getDecorView(), R.id.ptb));
        ((CheckBox) a.findViewById(R.id.wx)).setChecked(true);
        int before = orders("demo01").size();
        assertEquals("未支付：支付服务不可用", toastAfter(ok::performClick));
        assertEquals(before + 1, orders("demo01").size());
        assertEquals("30", Store.str(orders("demo01").get(before), "pay_amount"));
    }

    @Test
    public void pointsExchangeAddsCoinAtFirstRate() {
        ChongActivity a = Robolectric.buildActivity(ChongActivity.class).setup().get();
        TestRun.until(() -> text(a.getWindow().getDecorView(), R.id.left_ptb).equals("100.00"));
        a.findViewById(R.id.convert).performClick();
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestRun.until(() -> text(d, R.id.now).equals("500"));
        ((EditText) d.findViewById(R.id.input)).setText("100");
        assertEquals("150.0", text(d, R.id.receive));
        d.findViewById(R.id.submit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("兑换成功", toastAfter(() -> confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
        assertEquals("250.00", text(a.getWindow().getDecorView(), R.id.left_ptb));
        assertEquals("400", Store.str(StubServer.store().user("demo01"), "point"));
        a.findViewById(R.id.convert).performClick();  // the first-exchange rate is gone
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestRun.until(() -> text(again, R.id.now).equals("400"));
        ((EditText) again.findViewById(R.id.input)).setText("100");
        assertEquals("100", text(again, R.id.receive));
        ((EditText) again.findViewById(R.id.input)).setText("12345678901");  // past the int range: capped at the points held
        assertEquals("400", text(again, R.id.input));
    }

    @Test
    public void h5CoinRechargeIsUnpaid() {
        H5PtbChongActivity a = Robolectric.buildActivity(H5PtbChongActivity.class).setup().get();
        TestRun.until(() -> a.findViewById(R.id.jine) != null);
        ((EditText) a.findViewById(R.id.jine)).setText("5");
        assertEquals("50.0", text(a.getWindow().getDecorView(), R.id.ptb));
        ((CheckBox) a.findViewById(R.id.wx)).setChecked(true);
        assertEquals("未支付：支付服务不可用", toastAfter(a.findViewById(R.id.queren)::performClick));
    }

    @Test
    public void androidGameRechargeOpensWapPayPage() {
        AndroidChongzhiActivity a = Robolectric.setupActivity(AndroidChongzhiActivity.class);
        assertEquals("请填写账号、游戏和充值金额", toastAfter(a.findViewById(R.id.submit)::performClick));
        ((EditText) a.findViewById(R.id.gamename)).setText("星河传说");
        ((EditText) a.findViewById(R.id.money)).setText("30");
        ((EditText) a.findViewById(R.id.server)).setText("双线 1&2服");
        a.findViewById(R.id.submit).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        AndroidWapPayActivity w = Robolectric.buildActivity(AndroidWapPayActivity.class, i).setup().get();
        assertFalse(w.isFinishing());
        WebView web = w.findViewById(R.id.webview);
        String url = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
        String s = android.net.Uri.parse(url).getQueryParameter("s");  // the values, each whole in its own segment
        assertTrue(url, s.startsWith("/recharge/bindptbPay/account_name/demo01/gname/星河传说/money2/30/"));
        assertTrue(s, s.contains("/gameservername/双线 1&2服/timestamp/"));
        assertTrue(url.endsWith("/paycode/wx/pay_type/hbcz"));
        assertUnpaidPage(url, "星河传说", "30");
        web.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepay=1");
        assertEquals("weixin://wap/pay?prepay=1", shadowOf(w).getNextStartedActivity().getDataString());
    }

    @Test
    public void h5GameRechargeOpensMobilePayPage() {
        H5ChongzhiActivity a = Robolectric.setupActivity(H5ChongzhiActivity.class);
        ((EditText) a.findViewById(R.id.gamename)).setText("指尖修仙");
        ((EditText) a.findViewById(R.id.money)).setText("6");
        ((EditText) a.findViewById(R.id.server)).setText("双线 1&2服");
        a.findViewById(R.id.alipay).performClick();
        a.findViewById(R.id.submit).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        MCWapPayActivity w = Robolectric.buildActivity(MCWapPayActivity.class, i).create().get();
        WebView web = w.findViewById(R.id.webview);
        String url = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://pay.paysite.example/mode_of_payment/index.php?account_name=demo01&gname=" + android.net.Uri.encode("指尖修仙") + "&money2=6&"));
        assertEquals("双线 1&2服", android.net.Uri.parse(url).getQueryParameter("gameservername"));
        assertTrue(url.endsWith("&paycode=zfb&pay_type=hbcz"));
        assertUnpaidPage(url, "指尖修仙", "6");
    }

    /** The pay page the web view loads says unpaid, and its order (account, game, amount) is kept unpaid. */
    private static void assertUnpaidPage(String url, String game, String amount) {
        int before = orders("demo01").size();
        String page = TestRun.page(url);
        assertTrue(page, page.startsWith("200 ") && page.contains("未支付"));
        JsonObject o = orders("demo01").get(before);
        assertEquals(game + "|" + amount + "|0", Store.str(o, "game_name") + "|" + Store.str(o, "pay_amount") + "|" + Store.str(o, "pay_status"));
    }

    @Test
    public void payActivityOrderIsRefusedAndRecordShowsOncePaid() {
        Intent i = new Intent().putExtra("zhanghao", "demo01").putExtra("jine", "12").putExtra("jinbi", "12");
        PayActivity p = Robolectric.buildActivity(PayActivity.class, i).setup().get();
        assertEquals("12平台币", text(p.getWindow().getDecorView(), R.id.js));
        p.findViewById(R.id.wowo).performClick();
        int before = orders("demo01").size();
        assertEquals("未支付：支付服务不可用", toastAfter(p.findViewById(R.id.queren)::performClick));
        List<JsonObject> all = orders("demo01");
        assertEquals(before + 1, all.size());
        JsonObject order = all.get(all.size() - 1);
        assertEquals("0", Store.str(order, "pay_status"));

        order.addProperty("pay_status", 1); // the test, not the app, marks the order paid
        PayRecordActivity r2 = Robolectric.setupActivity(PayRecordActivity.class); // this month's paid records
        RecyclerView l2 = r2.findViewById(R.id.recyclerViewPayRecord);
        TestRun.until(() -> l2.getAdapter() != null && l2.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, r2.findViewById(R.id.no_record).getVisibility());
    }

    @Test
    public void discountRechargePicksGameAndRate() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        PayZheKouFragment f = new PayZheKouFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View v = f.getView();
        assertEquals("请选择充值游戏", toastAfter(v.findViewById(R.id.queren)::performClick));
        java.lang.reflect.Field popup = PayZheKouFragment.class.getDeclaredField("gamePopup");
        popup.setAccessible(true);
        TestRun.until(() -> {
            v.findViewById(R.id.xuanze).performClick();
            try {
                return popup.get(f) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ListView games = ((LinkagePopupWindow) popup.get(f)).popupWindow.getContentView().findViewById(R.id.country_lvcountry);
        games.performItemClick(null, 0, 0);
        TestRun.until(() -> text(v, R.id.bili).equals("8.0折")); // sorted by pinyin: 回合大冒险 first
        assertEquals("回合大冒险", text(v, R.id.gamename));
        ((EditText) v.findViewById(R.id.qian)).setText("100");
        assertEquals("80.00元", text(v, R.id.jine));
        ((CheckBox) v.findViewById(R.id.wx)).setChecked(true);
        assertEquals("未支付", toastAfter(v.findViewById(R.id.queren)::performClick));
        List<JsonObject> all = orders("demo01");
        assertEquals("回合大冒险", Store.str(all.get(all.size() - 1), "game_name"));
    }

    @Test
    public void rebateRechargeNeedsAPayWay() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment f = new PayFanliFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals("请选择一种支付方式", toastAfter(f.getView().findViewById(R.id.queren)::performClick));
        ((CheckBox) f.getView().findViewById(R.id.wx)).setChecked(true);
        assertEquals("微信支付", toastAfter(f.getView().findViewById(R.id.queren)::performClick));
    }

    @Test
    public void boundCoinsPerGame() {
        BangBiActivity a = Robolectric.setupActivity(BangBiActivity.class);
        ListView l = a.findViewById(R.id.bangbi_listview);
        TestRun.until(() -> l.getAdapter().getCount() == 2);
        assertEquals("已经到底了", toastAfter(() -> a.refreshListener.onLoadMore()));
    }

    @Test
    public void wxPayResultReturnsToTheGame() {
        Intent i = new Intent().putExtra("pckName", "com.example.game").putExtra("localName", "MainActivity").putExtra("result", "0");
        WXPayResult r = Robolectric.buildActivity(WXPayResult.class, i).create().get();
        assertEquals("com.example.game.MainActivity", shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertTrue(r.isFinishing());
    }
}
