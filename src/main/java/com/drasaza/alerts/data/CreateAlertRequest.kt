/*
 * Bundles device id, symbol, condition text and Double price into one request.
 */
package com.drasaza.alerts.data

data class CreateAlertRequest(
    val deviceId: String,
    val symbol: String,
    val condition: String,
    val price: Double
)
