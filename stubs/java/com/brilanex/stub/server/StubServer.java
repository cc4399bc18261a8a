package com.brilanex.stub.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.BufferedInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the app's backend server (the api/app/portal/games... hosts the code names), which
 * cannot be had. It is a plain HTTP/1.1 server on 127.0.0.1 that the JVM reaches as its HTTP and
 * HTTPS proxy (http.proxyHost/Port, https.proxyHost/Port), so no URL in the app changes. For https
 * it answers CONNECT and speaks TLS itself with a certificate made at start for the hosts it knows;
 * the run trusts it through javax.net.ssl.trustStore. Hosts it does not know get a 502: no request
 * ever leaves this machine. Answers are computed from an in-memory {@link Store} seeded from
 * seed.json; the paths are in {@link Routes}.
 */
public final class StubServer {
    private static final String PASS = "stubpass";
    private static volatile Store store;
    private static ServerSocket socket;
    private static SSLContext tls;
    private static ExecutorService pool;

    private StubServer() {
    }

    /** Starts the server once (later calls return the same port) and points the JVM at it. */
    public static synchronized int start() {
        if (socket != null) return socket.getLocalPort();
        try {
            store = Store.load();
            tls = makeTls(store.hosts());
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            pool.execute(StubServer::acceptLoop);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        String port = String.valueOf(socket.getLocalPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        return socket.getLocalPort();
    }

    /** Starts the server if needed and puts its store back to the seed (a test calls it first, so items other tests added or changed don't count). */
    public static synchronized Store reset() {
        start();
        store = Store.load();
        return store;
    }

    /** The live store, for tests and runs to inspect (e.g. the last SMS code made for a phone). */
    public static Store store() {
        start();
        return store;
    }

    /** Makes a key pair and certificate naming every known host with keytool, and a trust store holding it. */
    private static SSLContext makeTls(Iterable<String> hosts) throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("stub-server").toFile();
        File keys = new File(dir, "key.p12");
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : hosts) san.append(",dns:").append(h);
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=stub-server", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", PASS, "-keypass", PASS).redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new java.io.FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stub", ks.getCertificate("stub"));
        File trustFile = new File(dir, "trust.p12");
        try (OutputStream o = new FileOutputStream(trustFile)) {
            trust.store(o, PASS.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // The JVM's default context and HttpsURLConnection's factory are made once; when something
        // made them before these properties were set, make them again from the properties.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s, null));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Serves one connection; tunnelHost is the CONNECT target once the stream is TLS. */
    private static void serve(Socket s, String tunnelHost) {
        try {
            s.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null) break;
                if (line.isEmpty()) continue;
                String[] rl = line.split(" ");
                if (rl.length < 3) break;
                Map<String, String> headers = new LinkedHashMap<>();
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
                if (rl[0].equals("CONNECT")) {
                    String host = rl[1].replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
                    if (!store.knows(host)) {
                        write(out, 502, "text/plain", "unknown host".getBytes(StandardCharsets.UTF_8), false);
                        break;
                    }
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                    ssl.setUseClientMode(false);
                    serve(ssl, host);
                    return;
                }
                byte[] body = readBody(in, headers);
                URI uri = URI.create(rl[1].replace(" ", "%20").replace("|", "%7C"));
                String host = uri.getHost() != null ? uri.getHost() : tunnelHost != null ? tunnelHost
                        : headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
                host = host.toLowerCase(Locale.ROOT);
                boolean keep = !"close".equalsIgnoreCase(headers.get("connection")) && rl[2].equals("HTTP/1.1");
                if (!store.knows(host)) {
                    write(out, 502, "text/plain", "unknown host".getBytes(StandardCharsets.UTF_8), false);
                    break;
                }
                Req req = new Req(store, rl[0], host, tunnelHost != null ? "https" : "http", uri.getRawPath(),
                        uri.getRawQuery(), headers.get("content-type"), body);
                Routes.Answer a = Routes.dispatch(req);
                write(out, a.code, a.type, a.body, keep);
                if (!keep) break;
            }
        } catch (Exception e) {
            // a dropped or timed-out connection ends here
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void write(OutputStream out, int code, String type, byte[] body, boolean keep) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : code == 404 ? " Not Found" : code == 502 ? " Bad Gateway" : " Error")
                + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: " + (keep ? "keep-alive" : "close") + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                b.write(readN(in, n));
            }
            for (String t; (t = readLine(in)) != null && !t.isEmpty(); ) {
                // trailers are dropped
            }
        } else if (headers.containsKey("content-length")) {
            b.write(readN(in, Integer.parseInt(headers.get("content-length"))));
        }
        return b.toByteArray();
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        for (int off = 0, r; off < n; off += r) {
            if ((r = in.read(buf, off, n - off)) < 0) throw new IOException("short body");
        }
        return buf;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') b.write(c);
        }
        return c < 0 && b.size() == 0 ? null : b.toString("UTF-8");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
