package com.drasaza.alerts.data

/**
 * Pairs this install's device id with its push token.
 */
data class RegisterDeviceRequest(
    val deviceId: String,
    val fcmToken: String
)
