package com.drasaza.alerts.data

/**
 * A joined room as sync last saw it. A DM names the other member (dmUserId) and shows that
 * user's name; lastTs is 0 while no text message is known.
 */
data class MxRoom(
    val id: String,
    val name: String,
    val isDM: Boolean,
    val dmUserId: String?,
    val lastMessage: String?,
    val lastTs: Long
) {
    val roomId: String get() = id
}
