package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpComTest {

    private HttpServer server;
    private final List<Message> received = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            received.add(Message.obtain(msg));
        }
    };

    @Before
    public void setUp() throws Exception {
        x.Ext.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the posted form back inside a JSON reply.
        server.createContext("/app.php/user/update_user", exchange -> {
            String body = read(exchange.getRequestBody());
            byte[] reply = ("{\"status\":1,\"form\":\"" + URLDecoder.decode(body, "UTF-8") + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void postDeliversTheReplyAsWhatOne() {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", "小明");
        HttpCom.POST(handler, url("/app.php/user/update_user"), map, false);
        Message msg = await();
        assertEquals(1, msg.what);
        assertEquals("{\"status\":1,\"form\":\"nickname=小明\"}", msg.obj);
    }

    @Test
    public void serverErrorIsDeliveredAsWhatTwoWithAMessage() {
        HttpCom.POST(handler, url("/broken"), new HashMap<String, String>(), false);
        Message msg = await();
        assertEquals(2, msg.what);
        assertTrue(msg.obj instanceof String && !((String) msg.obj).isEmpty());
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private Message await() {
        com.brilanex.yutang.KgvSupport.until(() -> !received.isEmpty(), 15000);
        assertEquals("exactly one message", 1, received.size());
        return received.get(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toString("UTF-8");
    }
}
