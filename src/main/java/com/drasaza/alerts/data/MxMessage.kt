package com.drasaza.alerts.data

/**
 * A text message of a room. isOwn marks the signed-in user's messages; isLocal marks the local
 * echo of a sent message until sync brings the server's copy.
 */
data class MxMessage(
    val id: String,
    val roomId: String,
    val sender: String,
    val senderName: String,
    val body: String,
    val ts: Long,
    val isOwn: Boolean = false,
    val isLocal: Boolean = false
) {
    constructor(eventId: String, roomId: String, sender: String, senderName: String, body: String, timestamp: Long) :
        this(eventId, roomId, sender, senderName, body, timestamp, false, false)

    val eventId: String get() = id
    val timestamp: Long get() = ts
}
