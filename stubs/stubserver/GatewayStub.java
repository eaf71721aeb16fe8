// Stand-in for the alerts gateway server (login/MFA, devices, price alerts, chat provisioning),
// for tests and local runs. All state is in memory; every entry point is synchronized.
package stubserver;

import com.google.gson.*;
import java.security.SecureRandom;
import java.util.*;
import stubserver.StubServers.HttpError;
import stubserver.StubServers.Req;

public final class GatewayStub {
    private static final long LOCK_MILLIS = 15 * 60 * 1000L;
    private static final int MAX_FAILURES = 5;

    private record User(String id, String email, String password, String name, String role, boolean mfa, boolean disabled) {}
    private record Session(String email, long expiresAt) {}
    private record MfaPending(String email, String code) {}
    private record Alert(String id, String email, String deviceId, String symbol, String condition, double price, long createdAt) {}

    private final HomeserverStub homeserver;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();              // by lower-cased email
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, MfaPending> mfaSessions = new HashMap<>();
    private final Map<String, String> lastMfaCode = new HashMap<>();      // by lower-cased email
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, Long> lockedUntil = new HashMap<>();
    private final Map<String, Map<String, String>> devices = new HashMap<>(); // email -> deviceId -> fcmToken
    private final List<Alert> alerts = new ArrayList<>();
    private final java.util.Set<String> triggered = new java.util.HashSet<>();  // alert ids whose price was reached

    GatewayStub(HomeserverStub homeserver) { this.homeserver = homeserver; }

    synchronized void addUser(String email, String password, String name, String role, boolean mfa, boolean disabled, boolean overwrite) {
        String key = email.toLowerCase(Locale.ROOT);
        User old = users.get(key);
        if (old != null && !overwrite) return;
        String id = old != null ? old.id() : UUID.randomUUID().toString();
        users.put(key, new User(id, email, password, name, role, mfa, disabled));
    }

    public synchronized String mfaCode(String email) { return lastMfaCode.get(email.toLowerCase(Locale.ROOT)); }

    public synchronized void expireToken(String token) {
        Session s = tokens.get(token);
        if (s != null) tokens.put(token, new Session(s.email(), 0));
    }

    /** Marks an alert as triggered, as the gateway's price feed would when the price is reached. */
    public synchronized void trigger(String alertId) { triggered.add(alertId); }

    /** Stored FCM token of a user's device, or null. */
    public synchronized String fcmToken(String email, String deviceId) {
        return devices.getOrDefault(email.toLowerCase(Locale.ROOT), Map.of()).get(deviceId);
    }

    synchronized JsonElement handle(Req r) {
        if (r.is("POST", "auth", "login")) return login(r.json());
        if (r.is("POST", "auth", "mfa")) return mfa(r.json());
        if (r.is("POST", "devices", "register")) {
            User u = auth(r);
            JsonObject b = r.json();
            String deviceId = str(b, "deviceId");
            if (deviceId == null || deviceId.isBlank()) throw new HttpError(400, null, "deviceId required");
            devices.computeIfAbsent(key(u), k -> new HashMap<>()).put(deviceId, str(b, "fcmToken"));
            return new JsonObject();
        }
        if (r.is("GET", "alerts")) {
            User u = auth(r);
            String deviceId = r.query().get("deviceId");
            JsonArray list = new JsonArray();
            for (Alert a : alerts)
                if (a.email().equals(key(u)) && Objects.equals(a.deviceId(), deviceId)) list.add(alertJson(a));
            JsonObject out = new JsonObject();
            out.add("alerts", list);
            return out;
        }
        if (r.is("POST", "alerts")) {
            User u = auth(r);
            JsonObject b = r.json();
            String symbol = str(b, "symbol");
            JsonElement price = b.get("price");
            if (symbol == null || symbol.isBlank()) throw new HttpError(400, null, "symbol required");
            if (price == null || !price.isJsonPrimitive() || !price.getAsJsonPrimitive().isNumber())
                throw new HttpError(400, null, "price required");
            Alert a = new Alert(UUID.randomUUID().toString(), key(u), str(b, "deviceId"), symbol, str(b, "condition"),
                    price.getAsDouble(), System.currentTimeMillis());
            alerts.add(a);
            return alertJson(a);
        }
        if (r.is("DELETE", "alerts", "*")) {
            User u = auth(r);
            String id = r.seg().get(1);
            if (!alerts.removeIf(a -> a.id().equals(id) && a.email().equals(key(u)))) throw new HttpError(404, null, "not found");
            return null;
        }
        if (r.is("POST", "matrix", "provision")) {
            User u = auth(r);
            String localpart = u.email().substring(0, Math.max(0, u.email().indexOf('@'))).toLowerCase(Locale.ROOT)
                    .replaceAll("[^a-z0-9._=-]", "_");
            if (localpart.isEmpty()) localpart = "user_" + u.id().substring(0, 8);
            JsonObject out = new JsonObject();
            out.addProperty("accessToken", homeserver.provision(localpart, u.name()));
            out.addProperty("userId", "@" + localpart + ":" + HomeserverStub.SERVER_NAME);
            return out;
        }
        throw new HttpError(404, null, "not found");
    }

    private JsonElement login(JsonObject b) {
        String email = str(b, "email"), password = str(b, "password");
        if (email == null) throw new HttpError(401, null, "invalid credentials");
        String key = email.toLowerCase(Locale.ROOT);
        long now = System.currentTimeMillis();
        if (lockedUntil.getOrDefault(key, 0L) > now) throw new HttpError(429, null, "too many attempts");
        User u = users.get(key);
        if (u == null || !u.password().equals(password)) {
            int n = failures.merge(key, 1, Integer::sum);
            if (n >= MAX_FAILURES) {
                lockedUntil.put(key, now + LOCK_MILLIS);
                throw new HttpError(429, null, "too many attempts");
            }
            throw new HttpError(401, null, "invalid credentials");
        }
        failures.remove(key);
        lockedUntil.remove(key);
        if (u.disabled()) throw new HttpError(403, null, "account disabled");
        if (!u.mfa()) return loginBody(u, issueToken(u), false, null);
        String sessionId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1_000_000));
        mfaSessions.put(sessionId, new MfaPending(key, code));
        lastMfaCode.put(key, code);
        System.out.println("MFA code for " + u.email() + ": " + code);
        return loginBody(u, null, true, sessionId);
    }

    private JsonElement mfa(JsonObject b) {
        String sessionId = str(b, "sessionId"), email = str(b, "email"), code = str(b, "code");
        MfaPending p = sessionId == null ? null : mfaSessions.get(sessionId);
        if (p == null || email == null || !p.email().equals(email.toLowerCase(Locale.ROOT)) || !p.code().equals(code))
            throw new HttpError(401, null, "invalid code");
        mfaSessions.remove(sessionId);
        User u = users.get(p.email());
        if (u == null || u.disabled()) throw new HttpError(403, null, "account disabled");
        return loginBody(u, issueToken(u), false, null);
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString();
        long ttl = Long.getLong("stubs.tokenTtlSeconds", 3600);
        tokens.put(token, new Session(key(u), System.currentTimeMillis() + ttl * 1000));
        return token;
    }

    private User auth(Req r) {
        Session s = r.token() == null ? null : tokens.get(r.token());
        if (s == null || s.expiresAt() <= System.currentTimeMillis()) throw new HttpError(401, null, "unauthorized");
        User u = users.get(s.email());
        if (u == null || u.disabled()) throw new HttpError(401, null, "unauthorized");
        return u;
    }

    private static JsonObject loginBody(User u, String token, boolean requiresMfa, String sessionId) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("userId", requiresMfa ? null : u.id());
        o.addProperty("email", u.email());
        o.addProperty("name", requiresMfa ? null : u.name());
        o.addProperty("role", requiresMfa ? null : u.role());
        o.addProperty("requiresMfa", requiresMfa);
        o.addProperty("sessionId", sessionId);
        return o;
    }

    private JsonObject alertJson(Alert a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id());
        o.addProperty("symbol", a.symbol());
        o.addProperty("condition", a.condition());
        o.addProperty("price", a.price());
        o.addProperty("status", triggered.contains(a.id()) ? "TRIGGERED" : "ACTIVE");
        o.addProperty("createdAt", a.createdAt());
        return o;
    }

    private static String key(User u) { return u.email().toLowerCase(Locale.ROOT); }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
