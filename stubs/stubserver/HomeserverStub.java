// Stand-in for the chat homeserver (a small subset of the Matrix client-server API, server name
// chathost.example), for tests and local runs. In-memory users, rooms and one global event stream;
// every entry point is synchronized and sync long-polls with wait/notifyAll on this object.
package stubserver;

import com.google.gson.*;
import java.util.*;
import stubserver.StubServers.HttpError;
import stubserver.StubServers.Req;

public final class HomeserverStub {
    public static final String SERVER_NAME = "chathost.example";
    private static final int MAX_TIMEOUT_MS = 30_000;

    private record Event(String roomId, JsonObject json) {}
    private static final class Room {
        final Map<String, JsonObject> state = new LinkedHashMap<>(); // "type\u0000stateKey" -> event
        final Set<String> members = new LinkedHashSet<>();
    }

    private final Map<String, String> users = new TreeMap<>();        // userId -> display name
    private final Map<String, String> tokens = new HashMap<>();       // access token -> userId
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<Event> stream = new ArrayList<>();             // position n = stream.get(n - 1)
    private final Map<String, String> txns = new HashMap<>();         // userId + "\n" + txnId -> event_id
    private final Map<String, Map<String, JsonObject>> accountData = new HashMap<>();

    /** Creates {@code @localpart:chathost.example} if missing and returns a new access token for it. */
    public synchronized String provision(String localpart, String displayName) {
        String userId = "@" + localpart + ":" + SERVER_NAME;
        users.putIfAbsent(userId, displayName);
        String token = "syt_" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Current stream position (the number in the "s&lt;n&gt;" sync tokens). */
    public synchronized long streamPosition() { return stream.size(); }

    /** Joined members of a room (empty if unknown), for tests. */
    public synchronized Set<String> members(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? Set.of() : new LinkedHashSet<>(room.members);
    }

    synchronized JsonElement handle(Req r) {
        List<String> s = r.seg(); // ["_matrix", "client", "v3", ...]
        if (s.size() < 3 || !s.get(1).equals("client")) throw new HttpError(404, "M_NOT_FOUND", "unknown endpoint");
        if (!s.get(2).equals("v3")) throw new HttpError(404, "M_NOT_FOUND", "unknown endpoint");
        String me = auth(r);
        List<String> p = s.subList(3, s.size());
        String m = r.method();
        if (m.equals("GET") && p.equals(List.of("sync"))) return sync(me, r.query());
        if (m.equals("POST") && p.equals(List.of("createRoom"))) return createRoom(me, r.json());
        if (m.equals("POST") && p.equals(List.of("user_directory", "search"))) return search(r.json());
        if (m.equals("PUT") && p.size() == 5 && p.get(0).equals("rooms") && p.get(2).equals("send")) {
            Room room = memberRoom(p.get(1), me);
            String txnKey = me + "\n" + p.get(4);
            String eventId = txns.get(txnKey);
            if (eventId == null) {
                eventId = append(p.get(1), room, p.get(3), me, null, r.json()).get("event_id").getAsString();
                txns.put(txnKey, eventId);
            }
            return obj("event_id", eventId);
        }
        if (m.equals("GET") && p.size() == 3 && p.get(0).equals("rooms") && p.get(2).equals("joined_members")) {
            JsonObject joined = new JsonObject();
            for (String u : memberRoom(p.get(1), me).members) {
                JsonObject info = new JsonObject();
                info.addProperty("display_name", users.get(u));
                joined.add(u, info);
            }
            JsonObject o = new JsonObject();
            o.add("joined", joined);
            return o;
        }
        if (p.size() == 4 && p.get(0).equals("user") && p.get(2).equals("account_data") && (m.equals("GET") || m.equals("PUT"))) {
            if (!p.get(1).equals(me)) throw new HttpError(403, "M_FORBIDDEN", "cannot access another user's account data");
            Map<String, JsonObject> mine = accountData.computeIfAbsent(me, k -> new HashMap<>());
            if (m.equals("PUT")) {
                mine.put(p.get(3), r.json());
                return new JsonObject();
            }
            JsonObject data = mine.get(p.get(3));
            if (data == null) throw new HttpError(404, "M_NOT_FOUND", "account data not found");
            return data.deepCopy();
        }
        throw new HttpError(404, "M_NOT_FOUND", "unknown endpoint");
    }

    private String auth(Req r) {
        if (r.token() == null) throw new HttpError(401, "M_MISSING_TOKEN", "missing access token");
        String userId = tokens.get(r.token());
        if (userId == null) throw new HttpError(401, "M_UNKNOWN_TOKEN", "unknown access token");
        return userId;
    }

    private Room memberRoom(String roomId, String userId) {
        Room room = rooms.get(roomId);
        if (room == null || !room.members.contains(userId)) throw new HttpError(403, "M_FORBIDDEN", userId + " is not in room " + roomId);
        return room;
    }

    /** Appends an event to the global stream (and to room state if stateKey != null), waking sync waiters. */
    private JsonObject append(String roomId, Room room, String type, String sender, String stateKey, JsonObject content) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("event_id", "$" + UUID.randomUUID().toString().replace("-", ""));
        e.addProperty("sender", sender);
        e.addProperty("origin_server_ts", System.currentTimeMillis());
        e.add("content", content);
        if (stateKey != null) {
            e.addProperty("state_key", stateKey);
            room.state.put(type + "\u0000" + stateKey, e);
            if (type.equals("m.room.member")) {
                if ("join".equals(GatewayStub.str(content, "membership"))) room.members.add(stateKey);
                else room.members.remove(stateKey);
            }
        }
        stream.add(new Event(roomId, e));
        notifyAll();
        return e;
    }

    private JsonElement createRoom(String me, JsonObject b) {
        List<String> invites = new ArrayList<>();
        JsonElement inv = b.get("invite");
        if (inv != null && !inv.isJsonNull()) {
            if (!inv.isJsonArray()) throw new HttpError(400, "M_BAD_JSON", "invite must be a list");
            for (JsonElement e : inv.getAsJsonArray()) {
                String u = e.isJsonPrimitive() ? e.getAsString() : null;
                if (u == null || !users.containsKey(u)) throw new HttpError(400, "M_BAD_JSON", "unknown user " + e);
                if (!u.equals(me) && !invites.contains(u)) invites.add(u);
            }
        }
        boolean direct = b.has("is_direct") && b.get("is_direct").isJsonPrimitive() && b.get("is_direct").getAsBoolean();
        String roomId = "!" + UUID.randomUUID().toString().replace("-", "").substring(0, 18) + ":" + SERVER_NAME;
        Room room = new Room();
        rooms.put(roomId, room);
        append(roomId, room, "m.room.create", me, "", obj("creator", me));
        append(roomId, room, "m.room.member", me, me, member(me, false));
        String name = GatewayStub.str(b, "name");
        if (name != null && !name.isBlank()) append(roomId, room, "m.room.name", me, "", obj("name", name));
        // This stand-in auto-accepts invites (the client has no join call): each invitee is joined at once.
        for (String u : invites) append(roomId, room, "m.room.member", u, u, member(u, direct));
        return obj("room_id", roomId);
    }

    private JsonObject member(String userId, boolean direct) {
        JsonObject c = obj("membership", "join");
        c.addProperty("displayname", users.get(userId));
        if (direct) c.addProperty("is_direct", true);
        return c;
    }

    private JsonElement search(JsonObject b) {
        String term = Objects.toString(GatewayStub.str(b, "search_term"), "").toLowerCase(Locale.ROOT);
        int limit = b.has("limit") ? b.get("limit").getAsInt() : 10;
        JsonArray results = new JsonArray();
        boolean limited = false;
        for (Map.Entry<String, String> u : users.entrySet()) {
            String name = u.getValue();
            if (!u.getKey().toLowerCase(Locale.ROOT).contains(term) && (name == null || !name.toLowerCase(Locale.ROOT).contains(term))) continue;
            if (results.size() >= limit) { limited = true; break; }
            JsonObject o = obj("user_id", u.getKey());
            o.addProperty("display_name", name);
            results.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        out.addProperty("limited", limited);
        return out;
    }

    private JsonElement sync(String me, Map<String, String> q) {
        int limit = 50;
        String filter = q.get("filter");
        if (filter != null) {
            try {
                JsonObject f = JsonParser.parseString(filter).getAsJsonObject();
                limit = f.getAsJsonObject("room").getAsJsonObject("timeline").get("limit").getAsInt();
            } catch (RuntimeException ignored) { } // filter ids or filters without a timeline limit
        }
        String since = q.get("since");
        int from = 0; // index into stream of the first event to consider
        if (since != null && !since.isEmpty()) {
            try { from = (int) Math.min(Long.parseLong(since.substring(since.startsWith("s") ? 1 : since.length())), stream.size()); }
            catch (NumberFormatException e) { from = -1; }
            if (from < 0) throw new HttpError(400, "M_BAD_JSON", "bad since token");
            long timeout = 0;
            try { timeout = Math.min(Long.parseLong(q.getOrDefault("timeout", "0")), MAX_TIMEOUT_MS); }
            catch (NumberFormatException ignored) { }
            long deadline = System.currentTimeMillis() + timeout;
            while (!hasNew(me, from)) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) break;
                try { wait(left); } catch (InterruptedException e) { Thread.currentThread().interrupt(); break; }
            }
        }
        Map<String, List<JsonObject>> timelines = new LinkedHashMap<>();
        if (since == null || since.isEmpty())
            for (Map.Entry<String, Room> e : rooms.entrySet())
                if (e.getValue().members.contains(me)) timelines.put(e.getKey(), new ArrayList<>());
        for (int i = from; i < stream.size(); i++) {
            Event ev = stream.get(i);
            if (rooms.get(ev.roomId()).members.contains(me))
                timelines.computeIfAbsent(ev.roomId(), k -> new ArrayList<>()).add(ev.json());
        }
        JsonObject join = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : timelines.entrySet()) {
            List<JsonObject> all = e.getValue();
            List<JsonObject> shown = all.subList(Math.max(0, all.size() - Math.max(limit, 0)), all.size());
            JsonArray state = new JsonArray();
            for (JsonObject ev : rooms.get(e.getKey()).state.values()) {
                String type = ev.get("type").getAsString();
                // An incremental sync carries only the state that changed in its window.
                if ((type.equals("m.room.name") || type.equals("m.room.member")) && (from == 0 || all.contains(ev))) state.add(ev.deepCopy());
            }
            JsonArray events = new JsonArray();
            shown.forEach(ev -> events.add(ev.deepCopy()));
            JsonObject timeline = new JsonObject();
            timeline.add("events", events);
            timeline.addProperty("limited", shown.size() < all.size());
            JsonObject roomOut = new JsonObject();
            roomOut.add("state", wrap(state));
            roomOut.add("timeline", timeline);
            join.add(e.getKey(), roomOut);
        }
        JsonObject roomsOut = new JsonObject();
        roomsOut.add("join", join);
        JsonObject out = obj("next_batch", "s" + stream.size());
        out.add("rooms", roomsOut);
        return out;
    }

    private boolean hasNew(String me, int from) {
        for (int i = from; i < stream.size(); i++)
            if (rooms.get(stream.get(i).roomId()).members.contains(me)) return true;
        return false;
    }

    private static JsonObject wrap(JsonArray events) {
        JsonObject o = new JsonObject();
        o.add("events", events);
        return o;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

}
