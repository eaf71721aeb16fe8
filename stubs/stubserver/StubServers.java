// Stand-in for the app's remote servers (alerts gateway + chat homeserver) behind one local HTTPS port,
// for tests and local runs. Hosts api.gateway.example, api.backend.example and msg.chathost.example
// must resolve to 127.0.0.1 (see stubs/hosts, -Djdk.net.hosts.file=stubs/hosts).
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.*;

public final class StubServers {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final String KEYSTORE = "target/stubs/stubs.jks";
    public static final String STOREPASS = "changeit";
    private static final HomeserverStub HOMESERVER = new HomeserverStub();
    private static final GatewayStub GATEWAY = new GatewayStub(HOMESERVER);
    private static HttpsServer server;
    private static boolean started, seeded;

    private StubServers() {}

    /** Thrown by the stand-ins to answer with an error status. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final String errcode;
        HttpError(int status, String errcode, String message) { super(message); this.status = status; this.errcode = errcode; }
    }

    /** One parsed request: decoded path segments (after the leading '/'), query, raw body, bearer token. */
    record Req(String method, List<String> seg, Map<String, String> query, String body, String token) {
        JsonObject json() {
            if (body.isBlank()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) { }
            // A body that does not parse as JSON gets M_BAD_JSON here, while the Matrix
            // client-server API uses M_NOT_JSON for that case; valid JSON that is not an object
            // gets M_BAD_JSON in both.
            throw new HttpError(400, "M_BAD_JSON", "body must be a JSON object");
        }
        boolean is(String m, String... path) {
            if (!method.equals(m) || seg.size() != path.length) return false;
            for (int i = 0; i < path.length; i++) if (!path[i].equals("*") && !path[i].equals(seg.get(i))) return false;
            return true;
        }
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        seedUsers();
        int port = Integer.getInteger("stubs.port", 443);
        try {
            HttpsServer s = HttpsServer.create();
            try {
                s.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
            } catch (BindException e) {
                System.out.println("stubs: port " + port + " already in use; assuming the stand-ins run elsewhere");
                return;
            }
            s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-http"); t.setDaemon(true); return t; }));
            s.createContext("/", StubServers::dispatch);
            s.start();
            server = s;
        } catch (Exception e) {
            started = false;
            throw new IllegalStateException("cannot start stand-in servers", e);
        }
    }

    /** True if this JVM/classloader is serving (false if start() found the port taken). */
    public static synchronized boolean isServing() { return server != null; }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null; started = false;
    }

    public static GatewayStub gateway() { return GATEWAY; }
    public static HomeserverStub homeserver() { return HOMESERVER; }

    public static void addUser(String email, String password, String name, boolean mfa, boolean disabled) {
        GATEWAY.addUser(email, password, name, "user", mfa, disabled, true);
    }
    public static void addUser(String email, String password, String name, String role, boolean mfa, boolean disabled) {
        GATEWAY.addUser(email, password, name, role, mfa, disabled, true);
    }
    public static String mfaCode(String email) { return GATEWAY.mfaCode(email); }
    public static void expireToken(String gatewayToken) { GATEWAY.expireToken(gatewayToken); }

    public static void main(String[] args) throws Exception {
        start();
        if (!isServing()) { System.err.println("stubs: nothing started (port taken)"); System.exit(1); }
        int port = server.getAddress().getPort();
        System.out.println("Stand-in servers on https://127.0.0.1:" + port);
        System.out.println("  gateway:    https://api.gateway.example:" + port + ", https://api.backend.example:" + port);
        System.out.println("  homeserver: https://msg.chathost.example:" + port + "/_matrix/ (server name " + HomeserverStub.SERVER_NAME + ")");
        System.out.println("  trust store: " + KEYSTORE + " (password " + STOREPASS + ")");
        Thread.currentThread().join();
    }

    // ---- seed users: TSV email, password, name, role, mfa yes/no, disabled yes/no ----
    private static void seedUsers() {
        if (seeded) return;
        seeded = true;
        String prop = System.getProperty("stubs.users");
        if (prop != null) loadUsers(Path.of(prop));
        loadUsers(Path.of("stubs/users.tsv"));
    }

    private static void loadUsers(Path file) {
        if (!Files.isRegularFile(file)) return;
        try {
            for (String line : Files.readAllLines(file)) {
                if (line.isBlank() || line.strip().startsWith("#")) continue;
                String[] f = line.split("\t");
                if (f.length < 6) { System.err.println("stubs: skipping bad line in " + file + ": " + line); continue; }
                GATEWAY.addUser(f[0].strip(), f[1].strip(), f[2].strip(), f[3].strip(),
                        f[4].strip().equalsIgnoreCase("yes"), f[5].strip().equalsIgnoreCase("yes"), false);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- TLS ----
    private static SSLContext sslContext() throws Exception {
        File ks = new File(KEYSTORE);
        if (!ks.exists()) {
            ks.getParentFile().mkdirs();
            String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=stubs",
                    "-ext", "SAN=dns:api.gateway.example,dns:api.backend.example,dns:msg.chathost.example,ip:127.0.0.1",
                    "-keystore", ks.getPath(), "-storepass", STOREPASS, "-keypass", STOREPASS)
                    .inheritIO().start();
            if (p.waitFor() != 0 || !ks.exists()) throw new IOException("keytool failed for " + ks);
        }
        KeyStore store = KeyStore.getInstance(ks, STOREPASS.toCharArray()); // detects JKS or PKCS12
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, STOREPASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- HTTP plumbing ----
    private static void dispatch(HttpExchange ex) {
        String rawPath = ex.getRequestURI().getRawPath();
        boolean matrix = rawPath.startsWith("/_matrix/");
        try (ex) {
            int status; JsonElement out;
            try {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).strip() : null;
                List<String> seg = new ArrayList<>();
                for (String s : rawPath.substring(1).split("/", -1)) seg.add(decode(s.replace("+", "%2B")));
                if (!seg.isEmpty() && seg.get(seg.size() - 1).isEmpty()) seg.remove(seg.size() - 1);
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Req req = new Req(ex.getRequestMethod(), seg, query(ex.getRequestURI().getRawQuery()), body, token);
                out = matrix ? HOMESERVER.handle(req) : GATEWAY.handle(req);
                status = out == null ? 204 : 200; // handlers return null for 204 No Content
            } catch (HttpError e) {
                JsonObject err = new JsonObject();
                if (matrix) err.addProperty("errcode", e.errcode);
                err.addProperty("error", e.getMessage());
                status = e.status; out = err;
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject err = new JsonObject();
                if (matrix) err.addProperty("errcode", "M_UNKNOWN");
                err.addProperty("error", String.valueOf(e));
                status = 500; out = err;
            }
            if (out == null) { ex.sendResponseHeaders(status, -1); return; }
            byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (IOException e) {
            // client went away
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) q.put(decode(pair), "");
            else q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
        catch (IllegalArgumentException e) { throw new HttpError(400, "M_BAD_JSON", "bad URL encoding"); }
    }
}
