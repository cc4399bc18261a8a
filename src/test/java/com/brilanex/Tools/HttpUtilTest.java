package com.brilanex.Tools;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HttpUtil's handler contract over the OkHttpUtils stand-in: what=1 with the body, what=2 on failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilTest {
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
        com.brilanex.stub.server.StubServer.start();  // before OkHttpUtils makes its one client: that client must trust the stand-in for later tests
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the query string; /broken answers 500.
        server.createContext("/", exchange -> {
            byte[] reply = ("q=" + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/broken") ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private Message await() {
        com.brilanex.yutang.KgvSupport.until(() -> !received.isEmpty(), 4000);
        return received.get(0);
    }

    @Test
    public void getSendsTheParamsAndDeliversTheBodyAsWhatOne() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "2");
        params.put("name", "小明");
        HttpUtil.getToHandler(url("/list"), params, handler);
        Message msg = await();
        assertEquals(1, msg.what);
        assertEquals("q=page=2&name=小明", msg.obj);
    }

    @Test
    public void postFailureIsWhatTwo() throws Exception {
        HttpUtil.postToHandler(url("/broken"), new LinkedHashMap<>(), handler);
        assertEquals(2, await().what);
    }
}
