// Stand-in for Xiaomi MIMC's user: an in-process chat relay. Users are kept in a static registry by app id and
// account; a message goes to the target user's handler (or waits until that account logs in) and the sender gets an ack.
// Each message sent is also kept in the backend stand-in's store ("chatMessages"), where the history call reads it.
package com.xiaomi.mimc;

import com.brilanex.stub.server.StubServer;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class MIMCUser {
    /** Users by app id and account, and messages waiting for an account that is not online. */
    private static final Map<String, MIMCUser> USERS = new HashMap<>();
    private static final Map<String, List<MIMCMessage>> WAITING = new HashMap<>();
    private static final AtomicLong SEQUENCE = new AtomicLong();
    /** One thread delivers everything, so each receiver sees messages in sending order. */
    private static final ExecutorService RELAY = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mimc-relay");
        t.setDaemon(true);
        return t;
    });

    private final long appId;
    private final String appAccount;
    private volatile String token;
    private volatile boolean online;
    private MIMCTokenFetcher tokenFetcher;
    private MIMCMessageHandler messageHandler;
    private MIMCOnlineStatusListener statusListener;

    private MIMCUser(long appId, String appAccount) {
        this.appId = appId;
        this.appAccount = appAccount;
    }

    /** newInstance: the cache paths are not used, the relay keeps nothing on disk. Null for an empty account. */
    public static MIMCUser a(long appId, String appAccount, String logCachePath, String tokenCachePath) {
        if (appAccount == null || appAccount.isEmpty()) {
            return null;
        }
        MIMCUser user = new MIMCUser(appId, appAccount);
        synchronized (USERS) {
            USERS.put(key(appId, appAccount), user);
        }
        return user;
    }

    private static String key(long appId, String account) {
        return appId + "/" + account;
    }

    public void registerTokenFetcher(MIMCTokenFetcher fetcher) {
        tokenFetcher = fetcher;
    }

    public void registerMessageHandler(MIMCMessageHandler handler) {
        messageHandler = handler;
    }

    public void registerOnlineStatusListener(MIMCOnlineStatusListener listener) {
        statusListener = listener;
    }

    public String getAppAccount() {
        return appAccount;
    }

    public String getToken() {
        return token;
    }

    /** The cached token, null until a login has fetched one. */
    public String m() {
        return token;
    }

    /** appId */
    public long k() {
        return appId;
    }

    /**
     * login: asks the token fetcher for a token on a background thread (it may go to the network). A JSON object
     * with code 200 puts the user online and hands it the messages that waited for its account; anything else leaves
     * it offline. Either way the online-status listener hears the outcome. False when no fetcher is registered.
     */
    public boolean a() {
        final MIMCTokenFetcher fetcher = tokenFetcher;
        if (fetcher == null) {
            return false;
        }
        Thread login = new Thread(() -> {
            String fetched = null;
            try {
                fetched = fetcher.fetchToken();
            } catch (RuntimeException ignored) {
                // a fetcher that throws gives no token
            }
            boolean accepted = false;
            if (fetched != null && !fetched.isEmpty()) {
                try {
                    accepted = new JSONObject(fetched).optInt("code") == 200;
                } catch (Exception ignored) {
                    // not a token answer
                }
            }
            if (accepted) {
                token = fetched;
            }
            setOnline(accepted, accepted ? "" : "token refused");
            if (accepted) {
                List<MIMCMessage> waiting;
                synchronized (USERS) {
                    waiting = WAITING.remove(key(appId, appAccount));
                }
                if (waiting != null) {
                    deliver(waiting);
                }
            }
        }, "mimc-login-" + appAccount);
        login.setDaemon(true);
        login.start();
        return true;
    }

    /** logout and destroy: the user goes offline and leaves the registry; later messages wait for the account. */
    public void d() {
        synchronized (USERS) {
            USERS.remove(key(appId, appAccount), this);
        }
        if (online) {
            setOnline(false, "logout");
        }
    }

    private void setOnline(boolean nowOnline, String reason) {
        online = nowOnline;
        MIMCOnlineStatusListener listener = statusListener;
        if (listener != null) {
            listener.statusChange(nowOnline, "in-process", appAccount, reason);
        }
    }

    /**
     * Sends payload to toAccount of the same app. Returns the packet id, or null when this user is not online.
     * The receiver's handler gets the message on the relay thread if it is online, else when it next logs in;
     * this user's handler then gets the server ack. The message is kept for the history call.
     */
    public String sendMessage(String toAccount, byte[] payload, String bizType) {
        if (!online || toAccount == null || payload == null) {
            return null;
        }
        final long sequence = SEQUENCE.incrementAndGet();
        final long now = System.currentTimeMillis();
        final String packetId = appAccount + "-" + now + "-" + sequence;
        final MIMCMessage message = new MIMCMessage(packetId, sequence, now, appAccount, toAccount,
                payload.clone(), bizType);
        JsonObject kept = new JsonObject();
        kept.addProperty("from", appAccount);
        kept.addProperty("to", toAccount);
        kept.addProperty("ts", now);
        kept.addProperty("payload", Base64.getEncoder().encodeToString(payload));
        StubServer.store().add("chatMessages", kept);
        MIMCUser receiver;
        synchronized (USERS) {
            receiver = USERS.get(key(appId, toAccount));
            if (receiver == null || !receiver.online) {
                WAITING.computeIfAbsent(key(appId, toAccount), k -> new ArrayList<>()).add(message);
                receiver = null;
            }
        }
        if (receiver != null) {
            receiver.deliver(Collections.singletonList(message));
        }
        RELAY.execute(() -> {
            MIMCMessageHandler handler = messageHandler;
            if (handler != null) {
                handler.handleServerAck(new MIMCServerAck(packetId, sequence, now));
            }
        });
        return packetId;
    }

    private void deliver(final List<MIMCMessage> messages) {
        RELAY.execute(() -> {
            MIMCMessageHandler handler = messageHandler;
            if (handler != null) {
                handler.handleMessage(messages);
            }
        });
    }
}
