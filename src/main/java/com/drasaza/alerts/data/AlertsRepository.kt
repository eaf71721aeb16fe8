package com.drasaza.alerts.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/**
 * Declared once at top level so every repository shares one DataStore for this file name.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "alerts_settings",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
)

class AlertsRepository(private val context: Context) {

    companion object {
        private val KEY_JWT         = stringPreferencesKey("jwt_token")
        private val KEY_GATEWAY_URL = stringPreferencesKey("gateway_url")
        private val KEY_DEVICE_ID   = stringPreferencesKey("gateway_device_id")
        private val KEY_USER_NAME   = stringPreferencesKey("user_name")
        private val KEY_USER_EMAIL  = stringPreferencesKey("user_email")
    }

    val jwtToken: Flow<String?> =
        context.dataStore.data.map { it[KEY_JWT] }

    // The fallback applies only while no URL has been stored.
    val gatewayUrl: Flow<String> =
        context.dataStore.data.map { it[KEY_GATEWAY_URL] ?: "https://api.alerts-gateway.example" }

    // True whenever any token is stored; its contents are not checked.
    val isLoggedIn: Flow<Boolean> =
        context.dataStore.data.map { it[KEY_JWT] != null }

    /** Name stored with the session; null when absent. */
    val userName: Flow<String?> =
        context.dataStore.data.map { it[KEY_USER_NAME] }

    suspend fun storeSession(token: String, name: String, email: String) {
        // One edit commits all three values together, so observers never see a token without its
        // name and email.
        context.dataStore.edit { prefs ->
            prefs[KEY_JWT] = token
            prefs[KEY_USER_NAME] = name
            prefs[KEY_USER_EMAIL] = email
        }
    }

    /** Returns the stored device id, creating and storing a new one if none exists. */
    suspend fun getOrCreateDeviceId(): String {
        val existing = context.dataStore.data.first()[KEY_DEVICE_ID]
        if (existing != null) return existing
        val newId = UUID.randomUUID().toString()
        context.dataStore.edit { prefs ->
            prefs[KEY_DEVICE_ID] = newId
        }
        return newId
    }

    suspend fun setGatewayUrl(url: String) {
        context.dataStore.edit { prefs ->
            prefs[KEY_GATEWAY_URL] = url
        }
    }

    // Only session fields are removed; the device id and gateway URL survive logout.
    suspend fun logout() {
        context.dataStore.edit { prefs ->
            prefs.remove(KEY_JWT)
            prefs.remove(KEY_USER_NAME)
            prefs.remove(KEY_USER_EMAIL)
        }
    }

    // Clears the session when the server rejects the credentials.
    fun buildClient(): OkHttpClient =
        OkHttpClient.Builder()
            .authenticator { _, _ ->
                runBlocking { logout() }
                // Returning null tells OkHttp not to retry, so the rejected response goes back to
                // the caller after the session is cleared.
                null
            }
            .build()
}
