package com.brilanex.yutang.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.TestRun;
import com.brilanex.yutang.Fragment.chat.adapter.ChatAdapter;
import com.brilanex.yutang.Fragment.chat.model.ConversationItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Customer service: the floating help button, online chat (MIMC), staff contacts, FAQ, my servicewelfare QQ links (FloatServiceTest). */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Before
    public void setUp() {
        TestRun.start();
    }

    /** Clicks option id of the main screen's floating help button and returns the screen it starts. */
    private Intent chooseService(int id) {
        com.brilanex.yutang.activity.MainActivity host = Robolectric.setupActivity(com.brilanex.yutang.activity.MainActivity.class);
        android.view.ViewGroup content = host.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.getWindow().findViewById(id).performClick();
        assertTrue(!d.isShowing());
        return shadowOf(host).getNextStartedActivity();
    }

    private static List<ConversationItem> items(Activity a) {
        RecyclerView list = a.findViewById(R.id.list);
        return ((ChatAdapter) list.getAdapter()).getData();
    }

    @Test
    public void floatingButtonOpensOnlineChatWithHistoryAndSends() {
        TestRun.login();
        Intent i = chooseService(R.id.type3);
        assertEquals(MyChattingActivity.class.getName(), i.getComponent().getClassName());
        MyChattingActivity chat = Robolectric.buildActivity(MyChattingActivity.class, i).setup().get();
        TestRun.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the fragment retries history each second until the token came
            return !items(chat).isEmpty();
        });
        ConversationItem first = items(chat).get(0);
        assertEquals("admin", first.getFromAccount());
        assertTrue(first.getContent().startsWith("您好，这里是在线客服"));
        assertTrue(StubServer.store().requests().contains("https://mimc.chat.xiaomi.net/api/account/token"));

        EditText edit = chat.findViewById(R.id.edit_text);
        chat.findViewById(R.id.send_button).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        edit.setText("充值没到账");
        chat.findViewById(R.id.send_button).performClick();
        TestRun.until(() -> items(chat).size() == 2);
        assertEquals("充值没到账", items(chat).get(1).getContent());
        assertTrue(items(chat).get(1).isMine());
        assertEquals("", edit.getText().toString());
        chat.findViewById(R.id.refresh_button).performClick(); // the reloaded history holds what was sent
        TestRun.until(() -> items(chat).size() == 2 && !items(chat).get(1).getSequence().isEmpty());
        assertEquals("充值没到账", items(chat).get(1).getContent());
    }

    @Test
    public void chatWithoutLoginGoesToLogin() {
        MyChattingActivity chat = Robolectric.buildActivity(MyChattingActivity.class).setup().get();
        assertTrue(chat.isFinishing());
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staffServiceListsContactsAndOpensQq() {
        Intent i = chooseService(R.id.type2);
        StaffServiceActivity a = Robolectric.buildActivity(StaffServiceActivity.class, i).setup().get();
        RecyclerView r = a.findViewById(R.id.recycler);
        TestRun.until(() -> r.getAdapter().getItemCount() == 4);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) r.getAdapter();
        View button = new View(a);
        button.setId(R.id.button);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, 0); // row 0 is the QQ contact
        assertEquals("请检查是否安装QQ", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(qq);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, 0);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, 2); // row 2: WeChat id is copied
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_service", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpListsQuestionsAndShowsAnswer() {
        Intent i = chooseService(R.id.type1);
        MyKfHelpActivity a = Robolectric.buildActivity(MyKfHelpActivity.class, i).setup().get();
        RecyclerView r = a.findViewById(R.id.recyclerView);
        TestRun.until(() -> r.getAdapter().getItemCount() == 3);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) r.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, r, 2);
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请在充值记录中查看订单状态，未到账请联系人工客服。", shadowOf(d).getMessage().toString());
    }

    @Test
    public void myServiceOpensEachEntry() {
        MyKfActivity a = Robolectric.setupActivity(MyKfActivity.class);
        a.findViewById(R.id.kf_online).performClick();
        assertEquals(MyChattingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.kf_staff).performClick();
        assertEquals(StaffServiceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welfareOpensQqChatWhenInstalledElseWebPage() {
        ServiceActivity a = Robolectric.setupActivity(ServiceActivity.class);
        a.findViewById(R.id.IM_H5).performClick();
        assertEquals("http://wpa.qq.com/msgrd?v=3&uin=10000001&site=qq&menu=yes", shadowOf(a).getNextStartedActivity().getDataString());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(qq);
        a.findViewById(R.id.IM_zk).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("mqqwpa://im/chat?chat_type=wpa&uin=10000002&"));
    }
}
