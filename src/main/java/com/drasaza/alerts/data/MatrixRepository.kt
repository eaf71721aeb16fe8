/*
 * Keeps a Matrix chat session for the app. A backend call trades an app JWT for a Matrix access
 * token and user ID, which are stored in the shared DataStore along with the last sync batch
 * token. syncLoop long-polls the homeserver sync endpoint and folds new text messages and newly
 * seen joined room IDs into the rooms and messages state flows, which observers can collect.
 * Sending, DM lookup or creation, user search, member lists and group creation are one-shot HTTP
 * calls that read the stored token, and each returns a failure or an empty list when none is
 * stored. restoreMatrixSession should run before syncLoop so the loop resumes from the saved
 * batch, and clearSession wipes memory and stored keys, which lets the loop stop at its next pass.
 */
package com.drasaza.alerts.data

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

internal val KEY_MATRIX_TOKEN = stringPreferencesKey("matrix_token")
internal val KEY_MATRIX_USER_ID = stringPreferencesKey("matrix_user_id")
/**
 * Holds the sync next_batch token; clearSession removes it, so a later session starts with a full
 * initial sync.
 */
internal val KEY_MATRIX_SINCE = stringPreferencesKey("matrix_since")

class MatrixRepository(private val context: Context) {

    companion object {
        private const val TAG = "MatrixRepo"
    }

    // Persisted session values
    private val matrixToken: Flow<String?> = context.dataStore.data.map { p -> p[KEY_MATRIX_TOKEN] }
    internal val matrixUserId: Flow<String?> = context.dataStore.data.map { p -> p[KEY_MATRIX_USER_ID] }

    // True whenever a token is stored; it re-emits on every DataStore change, so collectors can
    // see repeated equal values.
    val isProvisioned: Flow<Boolean>
        get() = matrixToken.map { it != null }

    // Joined rooms in the order sync first reported them; in this class only doSync appends and
    // only clearSession empties it.
    internal val _rooms = MutableStateFlow<List<MxRoom>>(emptyList())
    val rooms: StateFlow<List<MxRoom>> = _rooms.asStateFlow()

    // Messages keyed by room ID. Updates swap in a new map, since a StateFlow only emits when the
    // new value differs by equals.
    internal val _messages = MutableStateFlow<Map<String, List<MxMessage>>>(emptyMap())
    val messages: StateFlow<Map<String, List<MxMessage>>> = _messages.asStateFlow()

    private val _syncing = MutableStateFlow(false)
    val syncing: StateFlow<Boolean> = _syncing.asStateFlow()

    // Passed to sync as since; null means the next sync is an initial one. syncLoop mirrors it to
    // KEY_MATRIX_SINCE.
    private var sinceToken: String? = null
    // Cached own user ID, tried before the stored value by the send, DM and search code.
    internal var mxUserId: String? = null

    // ── Provisioning ────────────────────────────────────────────────────────

    suspend fun restoreMatrixSession() {
        // Takes one snapshot of the stored prefs. Without this call sinceToken stays null, and the
        // first sync is a full initial one with timeout 0.
        val prefs = context.dataStore.data.first()
        mxUserId = prefs[KEY_MATRIX_USER_ID]
        sinceToken = prefs[KEY_MATRIX_SINCE]
    }

    suspend fun getStoredToken(): String? = matrixToken.first()
    suspend fun getMyUserId(): String? = matrixUserId.first()

    // Only status 200 counts as success. A missing accessToken or userId makes getString throw,
    // and the catch turns that into a failure before anything is stored.
    suspend fun provisionMatrix(nexusJwt: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val url = URL("https://api.backend.example/matrix/provision")
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Authorization", "Bearer $nexusJwt")
            conn.doOutput = true
            // Writing the body and then reading responseCode below is what sends the request.
            conn.outputStream.write("{}".toByteArray())

            if (conn.responseCode != 200) {
                Log.e(TAG, "provision failed: ${conn.responseCode}")
                return@withContext Result.failure(Exception("Matrix provision failed (${conn.responseCode})"))
            }

            val body = conn.inputStream.bufferedReader().readText()
            val json = JSONObject(body)
            val token = json.getString("accessToken")
            val userId = json.getString("userId")

            mxUserId = userId
            // Reloads the stored batch token so a sync after provisioning resumes from it.
            sinceToken = context.dataStore.data.first()[KEY_MATRIX_SINCE]

            // Writing the token flips isProvisioned to true for its collectors.
            context.dataStore.edit { p ->
                p[KEY_MATRIX_TOKEN] = token
                p[KEY_MATRIX_USER_ID] = userId
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "provision exception", e)
            Result.failure(e)
        }
    }

    // ── Sync loop ───────────────────────────────────────────────────────────

    suspend fun syncLoop(onNewMessages: ((latestRoom: String?, latestBody: String?) -> Unit)? = null) {
        // Repeats until no token is stored; the elvis break below ends the loop, for example after
        // clearSession.
        while (true) {
            try {
                val token = matrixToken.first() ?: break
                _syncing.value = true
                // With no since token the server is asked to answer at once with the initial
                // state; later calls long-poll for up to 30000 ms waiting for new events.
                val timeout = if (sinceToken == null) 0 else 30000
                val newSince = doSync(token, timeout, sinceToken, onNewMessages?.let { cb -> { room: MxRoom, msg: MxMessage -> cb(room.id, msg.body) } })
                // A null result from a non-200 response keeps the old since token, so the next
                // pass retries from the same point.
                if (newSince != null) {
                    sinceToken = newSince
                    // Saved only while the session that synced is still stored.
                    context.dataStore.edit { p -> if (p[KEY_MATRIX_TOKEN] == token) p[KEY_MATRIX_SINCE] = newSince }
                }
                _syncing.value = false
                // Short 500 ms pause once a batch token exists; 2000 ms while none has been
                // obtained yet.
                delay(if (sinceToken != null) 500 else 2000)
            } catch (e: Exception) {
                _syncing.value = false
                Log.e(TAG, "sync error", e)
                // Network and JSON errors back off 5000 ms and retry. A cancellation caught here
                // is thrown again by delay, so cancelling the collecting job still stops the loop.
                delay(5000)
            }
        }
    }

    // Performs one sync request, merges its rooms and messages into the state flows, and returns
    // the next batch token, or null on a non-200 status.
    private suspend fun doSync(
        token: String,
        since: String?,
        timeout: Int,
        onNewMessages: ((String?, String?) -> Unit)?,
    ): String? = withContext(Dispatchers.IO) {
        var urlStr = "https://msg.chathost.example/_matrix/client/v3/sync?timeout=$timeout"
        // Leaving out since asks the server for an initial sync.
        if (since != null) urlStr += "&since=$since"

        val conn = URL(urlStr).openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.setRequestProperty("Authorization", "Bearer $token")
        if (conn.responseCode != 200) return@withContext null

        val body = JSONObject(conn.inputStream.bufferedReader().readText())

        // With no joined-rooms section the state flows stay untouched and only the next batch
        // token is returned.
        val joinedRooms = body.optJSONObject("rooms")?.optJSONObject("join") ?: return@withContext body.optString("next_batch")

        val roomList = mutableListOf<String>()
        var totalNew = 0
        var latestRoom: String? = null
        var latestBody: String? = null

        // Starts from a copy of all known messages, so rooms missing from this response keep
        // theirs; rooms missing from it stay listed too.
        val curMsgs = _messages.value.toMutableMap()

        for (roomId in joinedRooms.keys()) {
            roomList.add(roomId)
            val room = joinedRooms.getJSONObject(roomId)
            // A room without timeline events is still added to roomList, so it gets listed, but
            // its messages entry is not changed.
            val timeline = room.optJSONObject("timeline")?.optJSONArray("events") ?: continue

            val existing = curMsgs[roomId] ?: emptyList()
            val newMsgs = mutableListOf<MxMessage>()

            for (i in 0 until timeline.length()) {
                val evt = timeline.getJSONObject(i)
                // Only plain text room messages are kept; other event types and other msgtypes,
                // such as images, are skipped.
                if (evt.optString("type") != "m.room.message") continue

                val content = evt.optJSONObject("content") ?: continue
                if (content.optString("msgtype") != "m.text") continue

                val eventId = evt.optString("event_id")
                // Skips events already held for the room or repeated earlier in this batch, so a
                // re-delivered timeline adds nothing.
                if (existing.any { it.eventId == eventId } || newMsgs.any { it.eventId == eventId }) continue

                // senderName is the localpart: "@ops:example.org" becomes "@ops" and then "ops".
                newMsgs.add(MxMessage(
                    eventId = eventId,
                    roomId = roomId,
                    sender = evt.optString("sender"),
                    senderName = evt.optString("sender").substringBefore(":").removePrefix("@"),
                    body = content.optString("body"),
                    timestamp = evt.optLong("origin_server_ts"),
                ))
            }

            if (newMsgs.isNotEmpty()) {
                // The merged list is ordered by server timestamp, and sortedBy is stable, so equal
                // timestamps keep their arrival order.
                // Local echoes give way to the server copy of the same text from the same sender.
                curMsgs[roomId] = (existing.filterNot { e -> e.isLocal && newMsgs.any { it.sender == e.sender && it.body == e.body } } + newMsgs).sortedBy { it.timestamp }
                totalNew += newMsgs.size
                // latestRoom ends as the last room in key order with new text, and latestBody as
                // that room's last new event in timeline order, taken before sorting.
                latestRoom = roomId
                latestBody = newMsgs.last().body
            } else {
                curMsgs[roomId] = existing
            }
        }

        // The whole map is published at once, so collectors see every room merged from this batch
        // together.
        _messages.value = curMsgs
        // Appends only IDs not already listed, each built from the ID alone. Known rooms are not
        // changed, and no room is removed here even if it leaves the join section.
        _rooms.value = _rooms.value + roomList.filter { id -> _rooms.value.none { it.id == id } }.map { id -> MxRoom(id, id, false, null, null, 0L) }

        if (totalNew > 0) {
            // Called at most once per sync and summarises the batch rather than each message.
            onNewMessages?.invoke(latestRoom, latestBody)
        }

        body.optString("next_batch")
    }

    // ── Message operations ─────────────────────────────────────────────────

    suspend fun sendMessage(roomId: String, text: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val token = matrixToken.first() ?: return@withContext Result.failure(Exception("Not provisioned"))
            // The millisecond clock serves as the transaction ID in the PUT path and as the suffix
            // of the local echo's ID.
            val txnId = System.currentTimeMillis()
            // Room IDs are URL-encoded because they contain characters such as '!' and ':'.
            val url = URL("https://msg.chathost.example/_matrix/client/v3/rooms/${URLEncoder.encode(roomId, "UTF-8")}/send/m.room.message/$txnId")
            val payload = JSONObject().put("msgtype","m.text").put("body",text).toString()
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "PUT"
            conn.setRequestProperty("Content-Type","application/json")
            conn.setRequestProperty("Authorization","Bearer $token")
            conn.doOutput = true
            conn.outputStream.write(payload.toByteArray())

            // Any 2xx status counts as sent; otherwise no local echo is added.
            if (conn.responseCode !in 200..299) {
                return@withContext Result.failure(Exception("Send failed (${conn.responseCode})"))
            }

            val sender = mxUserId ?: matrixUserId.first() ?: "unknown"
            // The echo is appended unsorted, with the device clock as its timestamp, and doSync
            // drops it once the server copy of the same text from the same sender arrives.
            val msg = MxMessage("local-$txnId", roomId, sender, sender.substringBefore(":").trimStart('@'), text, System.currentTimeMillis(), isOwn = true, isLocal = true)
            val cur = _messages.value
            val list = cur[roomId] ?: emptyList()
            // Replaces only this room's entry; other rooms keep their lists.
            _messages.value = cur + (roomId to (list + msg))
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "sendMessage error", e)
            Result.failure(e)
        }
    }

    // Returns the first room listed for the target in the user's m.direct account data, or else
    // creates a private direct room inviting them and records it there.
    suspend fun getOrCreateDm(targetUserId: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            val token = matrixToken.first() ?: return@withContext Result.failure(Exception("Not provisioned"))
            val myId = mxUserId ?: matrixUserId.first() ?: return@withContext Result.failure(Exception("No user ID"))
            val headers = mapOf("Content-Type" to "application/json", "Authorization" to "Bearer $token")

            // Check existing
            try {
                // Any error in this lookup is swallowed, so a failed read falls through to
                // creating a new room.
                val accUrl = URL("https://msg.chathost.example/_matrix/client/v3/user/${URLEncoder.encode(myId, "UTF-8")}/account_data/m.direct")
                val conn = accUrl.openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                headers.forEach { (k,v) -> conn.setRequestProperty(k,v) }
                if (conn.responseCode == 200) {
                    val body = JSONObject(conn.inputStream.bufferedReader().readText())
                    val list = body.optJSONArray(targetUserId)
                    // Only the first listed room is used, even when several are mapped to the
                    // target.
                    if (list != null && list.length() > 0) return@withContext Result.success(list.getString(0))
                }
            } catch (_: Exception) {}

            // Create room
            val url = URL("https://msg.chathost.example/_matrix/client/v3/createRoom")
            // is_direct marks the invite as a direct chat for the invited user.
            val payload = JSONObject().put("invite", JSONArray().put(targetUserId)).put("is_direct", true).put("preset","private_chat").put("visibility","private").toString()
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            headers.forEach { (k,v) -> conn.setRequestProperty(k,v) }
            conn.doOutput = true
            conn.outputStream.write(payload.toByteArray())

            if (conn.responseCode !in 200..299) {
                return@withContext Result.failure(Exception("Create DM failed (${conn.responseCode})"))
            }

            val body = JSONObject(conn.inputStream.bufferedReader().readText())
            val newRoomId = body.getString("room_id")

            // Best-effort: write m.direct
            try {
                // Re-reads m.direct just before writing, so the new room is appended to the latest
                // stored mapping.
                val url2 = URL("https://msg.chathost.example/_matrix/client/v3/user/${URLEncoder.encode(myId, "UTF-8")}/account_data/m.direct")
                val conn2 = url2.openConnection() as HttpURLConnection
                conn2.requestMethod = "GET"
                headers.forEach { (k,v) -> conn2.setRequestProperty(k,v) }
                val existing = if (conn2.responseCode==200) JSONObject(conn2.inputStream.bufferedReader().readText()) else JSONObject()
                val rarr = existing.optJSONArray(targetUserId) ?: JSONArray()
                // If the target already maps to ["!a:x"], the entry becomes ["!a:x", newRoomId].
                rarr.put(newRoomId)
                existing.put(targetUserId, rarr)
                val put = url2.openConnection() as HttpURLConnection
                put.requestMethod = "PUT"
                headers.forEach { (k,v) -> put.setRequestProperty(k,v) }
                put.doOutput = true
                put.outputStream.write(existing.toString().toByteArray())
                // Reading responseCode makes the PUT run. Its value is ignored, and any failure in
                // this block still returns the new room ID.
                put.responseCode
            } catch (_: Exception) {}

            Result.success(newRoomId)
        } catch (e: Exception) {
            Log.e(TAG, "getOrCreateDm error", e)
            Result.failure(e)
        }
    }

    // Clears memory first, so observers see empty state at once, then removes the stored keys.
    // With the token gone, syncLoop breaks at its next check, and its token guard keeps an
    // in-flight sync from saving its batch token back.
    suspend fun clearSession() {
        sinceToken = null
        mxUserId = null
        _rooms.value = emptyList()
        _messages.value = emptyMap()
        context.dataStore.edit { p ->
            p.remove(KEY_MATRIX_TOKEN)
            p.remove(KEY_MATRIX_USER_ID)
            p.remove(KEY_MATRIX_SINCE)
        }
    }

    // A search result: the full user ID and a display name, which falls back to the ID's
    // localpart.
    data class MxUser(val userId: String, val displayName: String)

    /** Search directory for users matching query (excludes self). */
    suspend fun searchUsers(query: String): List<MxUser> = withContext(Dispatchers.IO) {
        try {
            // Having no token, an HTTP error or an exception all give an empty list, the same as a
            // search with no matches.
            val token = matrixToken.first() ?: return@withContext emptyList()
            val url = URL("https://msg.chathost.example/_matrix/client/v3/user_directory/search")
            // Asks for at most 20 results; skipping self can leave fewer.
            val payload = JSONObject().put("search_term", query).put("limit", 20).toString()
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Authorization", "Bearer $token")
            conn.doOutput = true
            conn.outputStream.write(payload.toByteArray())
            if (conn.responseCode != 200) return@withContext emptyList<MxUser>()
            val body = JSONObject(conn.inputStream.bufferedReader().readText())
            val results = body.optJSONArray("results") ?: return@withContext emptyList<MxUser>()
            val me = mxUserId ?: matrixUserId.first()
            buildList {
                for (i in 0 until results.length()) {
                    val obj = results.getJSONObject(i)
                    val uid = obj.optString("user_id")
                    // Entries without a user_id, and the caller's own ID, are skipped.
                    if (uid.isEmpty() || uid == me) continue
                    // With no display name, "@ops:example.org" is shown as "ops".
                    val display = obj.optString("display_name").ifEmpty { uid.substringBefore(":").trimStart('@') }
                    add(MxUser(uid, display))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "searchUsers error", e)
            emptyList()
        }
    }

    /** Get joined members of a room. */
    suspend fun getJoinedMembers(roomId: String): List<String> = withContext(Dispatchers.IO) {
        // Any failure returns an empty list, which looks the same as a room with no members.
        try {
            val token = matrixToken.first() ?: return@withContext emptyList<String>()
            val url = URL("https://msg.chathost.example/_matrix/client/v3/rooms/${URLEncoder.encode(roomId, "UTF-8")}/joined_members")
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.setRequestProperty("Authorization", "Bearer $token")
            if (conn.responseCode != 200) return@withContext emptyList<String>()
            val body = JSONObject(conn.inputStream.bufferedReader().readText())
            val joined = body.optJSONObject("joined") ?: return@withContext emptyList<String>()
            // The member user IDs are the keys of the joined object.
            joined.keys().asSequence().toList()
        } catch (_: Exception) { emptyList<String>() }
    }

    /** Create a private group channel (not a DM, is_direct is false). */
    suspend fun createGroupChannel(name: String, invites: List<String>): Result<String> = withContext(Dispatchers.IO) {
        // The new room is not added to _rooms here; it appears once a sync reports it under joined
        // rooms.
        try {
            val token = matrixToken.first() ?: return@withContext Result.failure(Exception("Not provisioned"))
            val url = URL("https://msg.chathost.example/_matrix/client/v3/createRoom")
            // An empty invites list creates a room holding only its creator.
            val invitees = JSONArray().also { arr -> invites.forEach { arr.put(it) } }
            val payload = JSONObject()
                .put("name", name)
                .put("preset", "private_chat")
                .put("visibility", "private")
                .put("is_direct", false)
                .put("invite", invitees)
                .toString()
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Authorization", "Bearer $token")
            conn.doOutput = true
            conn.outputStream.write(payload.toByteArray())
            if (conn.responseCode !in 200..299) return@withContext Result.failure(Exception("Create channel failed (${conn.responseCode})"))
            val body = JSONObject(conn.inputStream.bufferedReader().readText())
            Result.success(body.getString("room_id"))
        } catch (e: Exception) {
            Log.e(TAG, "createGroupChannel error", e)
            Result.failure(e)
        }
    }
}
