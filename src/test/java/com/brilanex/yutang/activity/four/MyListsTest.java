package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.four.Accounts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My collected games, my comments, my installed games, my messages and the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    @Before
    public void setUp() {
        StubServer.reset();
        loggedIn("demo01", "123456");
    }

    @After
    public void tearDown() {
        restore();
    }

    @Test
    public void collectedGames() {
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView list = a.findViewById(R.id.myshoulist);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        await(() -> texts(list).contains("云梦仙途"));
        list.setSelection(1);
        await(() -> texts(list).contains("回合大冒险"));
        list.performItemClick(null, 0, 0);
        Intent game = shadowOf(a).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("102", game.getStringExtra("id"));
    }

    @Test
    public void myComments() {
        MyCommentActivity a = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        await(() -> text(a, R.id.tiao).equals("共1条评论"));
        ListView list = a.findViewById(R.id.pl_listview);
        await(() -> texts(list).contains("画面很好，玩法有趣"));
    }

    @Test
    public void installedGamesComeFromDownloads() throws Exception {
        MyGameActivity empty = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        assertEquals("未发现已安装游戏", text(empty, R.id.error_text));
        AppInfo g = new AppInfo();
        g.id = 101;
        g.name = "星河传说(安卓版)";
        g.btnStatus = 5;
        DbHelper.getDb().saveOrUpdate(g);
        MyGameActivity a = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.error_layout).getVisibility());
        assertEquals(1, ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount());
        DbHelper.getDb().delete(AppInfo.class);
    }

    @Test
    public void messagesMarkAllRead() {
        MyMessageActivity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        com.flyco.tablayout.SegmentTabLayout tabs = a.findViewById(R.id.tl);
        await(() -> texts(a.getWindow().getDecorView()).contains("欢迎来到游戏盒子") && tabs.getMsgView(0).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.set_read).performClick();
        await(() -> tabs.getMsgView(0).getVisibility() == View.GONE);  // reloaded with nothing unread: the app has handled the reply
        for (JsonObject m : StubServer.store().list("messages")) {
            assertTrue(m.getAsJsonArray("read_by").toString().contains("demo01"));
            m.getAsJsonArray("read_by").remove(m.getAsJsonArray("read_by").size() - 1);
        }
    }

    @Test
    public void feedbackWithScreenshot() throws Exception {
        ProblemSubmitActivity a = Robolectric.buildActivity(ProblemSubmitActivity.class).setup().get();
        a.onItemClick(null, -1);
        android.app.Dialog choose = ShadowDialog.getLatestDialog();
        ListView options = choose.findViewById(R.id.dialog_list);
        options.performItemClick(options.getChildAt(1), 1, 1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(shot.getPath()));
        shadowOf(a).receiveResult(pick, ImageGridActivity.RESULT_CODE_ITEMS, new Intent().putExtra(ImageGridActivity.EXTRA_RESULT_ITEMS, items));
        type(a, R.id.content, "充值后没有到账");
        a.findViewById(R.id.submit).performClick();
        await(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString().equals("上传成功"));
        JsonObject f = StubServer.store().list("feedback").get(0);
        assertEquals("充值后没有到账", f.get("content").getAsString());
        assertEquals(1, f.get("images").getAsInt());
    }
}
