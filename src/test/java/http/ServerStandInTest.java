package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brilanex.bean.AppInfo;
import com.brilanex.stub.server.Routes;
import com.brilanex.stub.server.Store;
import com.brilanex.stub.server.StubServer;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.x;

/** The app's own requests, to the hosts its code names, reach the server stand-in and parse into screen data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerStandInTest {
    private final List<Message> received = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            received.add(Message.obtain(msg));
        }
    };

    @Before
    public void setUp() {
        StubServer.start();
        x.Ext.init(RuntimeEnvironment.getApplication());
    }

    /** Home's "recommended" list over http: what the store ranks is what the parser yields. */
    @Test
    public void homeRankListOverHttp() {
        Map<String, String> param = new HashMap<>();
        param.put("recommend", "1");
        param.put("version", "1");
        HttpCom.POST(handler, "http://api.example/app.php/game/get_game_rank_lists", param, false);
        ArrayList<AppInfo> games = HttpUtils.DNSGameListhome(await());
        assertNotNull(games);
        List<String> expected = new ArrayList<>();
        for (JsonObject g : StubServer.store().find("games", g -> Routes.in(g, "recommend", "1")
                && !Store.str(g, "game_size").equals("0"))) {
            expected.add(Store.str(g, "game_name"));
        }
        List<String> names = new ArrayList<>();
        for (AppInfo a : games) names.add(a.name);
        assertEquals(expected, names);
        assertTrue(StubServer.store().requests().contains("http://api.example/app.php/game/get_game_rank_lists"));
    }

    /** Registration over https: the code the stand-in made registers, a wrong one gets the code 11 the screen checks. */
    @Test
    public void registerOverHttps() {
        String phone = "13900001234";
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "2");
        HttpCom.POST(handler, "https://api.example/app.php/user/send_msg", map, false);
        await();
        Map<String, String> reg = new HashMap<>();
        reg.put("nickname", phone);
        reg.put("phone", phone);
        reg.put("password", "secret1");
        reg.put("sex", "0");
        reg.put("v_code", "x" + StubServer.store().lastSmsCode(phone));
        HttpCom.POST(handler, "https://api.example/app.php/user/user_phone_register", reg, false);
        assertEquals(11, HttpUtils.DNSRegister(await()));
        reg.put("v_code", StubServer.store().lastSmsCode(phone));
        HttpCom.POST(handler, "https://api.example/app.php/user/user_phone_register", reg, false);
        assertEquals(1, HttpUtils.DNSRegister(await()));
        assertEquals("secret1", Store.str(StubServer.store().user(phone), "password"));
        assertTrue(StubServer.store().requests().contains("https://api.example/app.php/user/user_phone_register"));
    }

    private String await() {
        com.brilanex.yutang.KgvSupport.until(() -> !received.isEmpty(), 15000);
        assertEquals("one reply", 1, received.size());
        Message m = received.remove(0);
        assertEquals(1, m.what);
        return m.obj.toString();
    }
}
