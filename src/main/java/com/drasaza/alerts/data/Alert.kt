package com.drasaza.alerts.data

/**
 * One price alert of this device. status is "ACTIVE" until the gateway marks it "TRIGGERED".
 */
data class Alert(
    val id: String,
    val symbol: String,
    val condition: String,
    val price: Double,
    val status: String = "ACTIVE"
)
