/*
 * Runs one long-poll Matrix sync request and folds the joined rooms and text messages it returns
 * into the repository's _rooms and _messages state. The returned next_batch is meant to be passed
 * back as since on the next call. A response is discarded if the stored token changed while the
 * request was waiting. For each room, the function works out the display name and direct-chat
 * status, merges new messages with local echoes, and reports other users' messages to the callback
 * only on incremental syncs.
 */
package com.drasaza.alerts.data

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Returns null for a non-200 response or a changed token, and also when the response has no
 * next_batch. Network and JSON errors are not caught here and propagate to the caller.
 */
internal suspend fun MatrixRepository.doSync(token: String, timeoutMs: Int, since: String?, onNewMessage: ((MxRoom, MxMessage) -> Unit)?): String? = withContext(Dispatchers.IO) {
        // The filter caps each room timeline at 50 events, requests only name, member and alias
        // state, and turns off ephemeral and presence events.
        val ujson = "{\"room\":{\"timeline\":{\"limit\":50},\"state\":{\"types\":[\"m.room.name\",\"m.room.member\",\"m.room.canonical_alias\"]},\"ephemeral\":{\"limit\":0}},\"presence\":{\"limit\":0}}"
        val ufilter = java.net.URLEncoder.encode(ujson, "UTF-8")
        var urlStr = "https://msg.chathost.example/_matrix/client/v3/sync?timeout=$timeoutMs&filter=$ufilter"
        // Without since, the server answers with a full initial sync.
        if (since != null) urlStr += "&since=$since"
        val con = java.net.URL(urlStr).openConnection() as java.net.HttpURLConnection
        con.requestMethod = "GET"
        con.setRequestProperty("Authorization", "Bearer $token")
        con.connectTimeout = 10_000
        // The read timeout is the server's long-poll timeout plus 15 seconds, so an empty poll
        // ends before the socket gives up; for example, timeoutMs 30000 gives 45000.
        con.readTimeout = timeoutMs + 15_000

        if (con.responseCode != 200) { Log.w("MatrixRepo", "sync HTTP ${con.responseCode}"); return@withContext null }
        val obj = JSONObject(con.inputStream.bufferedReader().readText())
        // A session cleared while this sync waited takes none of its results.
        if (getStoredToken() != token) return@withContext null
        // A missing or empty next_batch becomes null.
        val nextBatch = obj.optString("next_batch").takeIf { it.isNotEmpty() }

        // With no rooms object, the sync position still advances but no room or message state
        // changes.
        val rooms = obj.optJSONObject("rooms") ?: return@withContext nextBatch
        val joinRooms = rooms.optJSONObject("join") ?: JSONObject()
        // Uses the cached user id and falls back to the first stored matrixUserId value. If that
        // is null too, no message counts as own and no direct-chat partner is chosen.
        val myUserId = mxUserId ?: matrixUserId.first()
        val roomKeys = joinRooms.keys()
        val newRooms = mutableListOf<MxRoom>()

        while (roomKeys.hasNext()) {
            val roomId = roomKeys.next()
            val roomObj = joinRooms.getJSONObject(roomId)

            val timeline  = roomObj.optJSONObject("timeline")
            val stateEvts = roomObj.optJSONObject("state")?.optJSONArray("events") ?: org.json.JSONArray()
            // The name starts as the room id and is replaced by any m.room.name event; members
            // gathers the state_key of each join membership event.
            var name = roomId; val members = mutableListOf<String>()

            for (i in 0 until stateEvts.length()) {
                val ev = stateEvts.getJSONObject(i)
                when (ev.optString("type")) {
                    "m.room.name" -> name = ev.optJSONObject("content")?.optString("name") ?: name
                    "m.room.member" -> { if (ev.optJSONObject("content")?.optString("membership") == "join") { val k = ev.optString("state_key"); if (k.isNotEmpty()) members.add(k) } }
                }
            }
            val existingRoom = _rooms.value.firstOrNull { it.id == roomId }
            // An incremental sync carries only changed state, so a known room without state events
            // keeps its name and type. Otherwise direct means at most two joined members in this
            // response's state and no m.room.name event overriding the room id.
            val known      = existingRoom?.takeIf { stateEvts.length() == 0 }
            // For example, a new room with joined members @me:h and @bob:h and no name event is
            // direct, so dmOther is @bob:h.
            val isDirect   = known?.isDM ?: (members.size <= 2 && name == roomId)
            val dmOther    = known?.dmUserId ?: if (isDirect && myUserId != null) members.firstOrNull { it != myUserId } else null
            // A dmOther of @bob:h gives the display name bob; a non-direct room uses its name
            // event or the room id.
            val displayName = known?.name ?: dmOther?.substringBefore(":")?.trimStart('@') ?: name

            val rawEvents = timeline?.optJSONArray("events") ?: org.json.JSONArray()
            val newMsgs   = mutableListOf<MxMessage>()
            var lastBody: String? = null; var lastTs = 0L

            for (i in 0 until rawEvents.length()) {
                val ev = rawEvents.getJSONObject(i)
                if (ev.optString("type") != "m.room.message") continue
                val content = ev.optJSONObject("content") ?: continue
                if (content.optString("msgtype") != "m.text") continue
                val sender = ev.optString("sender"); val body = content.optString("body")
                // The last text message in timeline order supplies the room preview body and
                // timestamp.
                lastBody = body; lastTs = ev.optLong("origin_server_ts")
                newMsgs.add(MxMessage(id = ev.optString("event_id"), roomId = roomId, sender = sender,
                    senderName = sender.substringBefore(":").trimStart('@'), body = body, ts = lastTs, isOwn = sender == myUserId))
            }

            if (newMsgs.isNotEmpty()) {
                // Local echoes give way to the server copy of the same text from the same sender.
                val existing = (_messages.value[roomId] ?: emptyList()).filterNot { e -> e.isLocal && newMsgs.any { it.sender == e.sender && it.body == e.body } }
                val existingIds = existing.map { it.id }.toSet()
                // Deduplicating by event id keeps the earlier entry; the list is then sorted by
                // server timestamp, and only the newest 200 messages per room are stored.
                val merged = (existing + newMsgs.filter { it.id !in existingIds }).sortedBy { it.ts }
                _messages.value = _messages.value + (roomId to merged.takeLast(200))

                // Notifies only on incremental syncs, so the first sync does not alert on history;
                // the user's own messages are skipped.
                if (since != null && onNewMessage != null) {
                    val room = MxRoom(roomId, displayName, isDirect, dmOther, lastBody, lastTs)
                    newMsgs.filter { !it.isOwn }.forEach { onNewMessage(room, it) }
                }
            }

            // When this batch has no text messages, the previous preview and timestamp carry over
            // from the known room.
            newRooms.add(MxRoom(roomId, displayName, isDirect, dmOther, lastBody ?: existingRoom?.lastMessage, if (lastTs > 0) lastTs else (existingRoom?.lastTs ?: 0L)))
        }

        // Entries from this response replace those with the same id, rooms missing from it are
        // kept, and the list is ordered by most recent activity first.
        _rooms.value = _rooms.value.associateBy { it.id } .plus(newRooms.associateBy { it.id }).values.sortedByDescending { it.lastTs }
        nextBatch
    }
