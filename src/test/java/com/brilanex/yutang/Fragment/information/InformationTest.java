package com.brilanex.yutang.Fragment.information;

import static com.brilanex.yutang.activity.StartTest.await;
import static com.brilanex.yutang.activity.StartTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.InformationActivityDet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news tab's three lists and an article's detail page. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Test
    public void newsTabsListArticlesAndOpenTheirPages() throws Exception {
        StubServer.start();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.tab_news).performClick();
        View news = m.findViewById(R.id.main_frame);
        assertNotNull(await(() -> shows(news, "云梦仙途新版本前瞻")));
        news.findViewById(R.id.gonggao).performClick();
        assertNotNull(await(() -> shows(news, "平台维护公告")));
        news.findViewById(R.id.huodong).performClick();
        assertNotNull(await(() -> shows(news, "开服冲级赛")));

        Fragment_Information info = (Fragment_Information) m.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InformationFragment).findFirst().get()
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Information).findFirst().get();
        ListView list = info.getView().findViewById(R.id.information_listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent det = shadowOf(m).getNextStartedActivity();
        assertEquals(InformationActivityDet.class.getName(), det.getComponent().getClassName());
        InformationActivityDet d = Robolectric.buildActivity(InformationActivityDet.class, det).setup().get();
        WebView web = find(d.getWindow().getDecorView());
        assertEquals("http://portal.example/article/3.html", shadowOf(web).getLastLoadedUrl());
    }

    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
