/*
 * Keeps the session, a per-install device id and the gateway URL in a preferences DataStore, and
 * calls the gateway REST API through a Retrofit client that is built lazily and cached. Flows
 * expose the stored values. A volatile in-memory copy of the JWT is read by an OkHttp interceptor,
 * which adds a Bearer header. On a 401 while a token is cached, the interceptor clears the session
 * and fires onSessionExpired. login and submitMfa store a session and logout clears it. The cache
 * starts null, so restoreSession must run before requests carry a previously stored token. Each
 * network method runs on Dispatchers.IO and turns error codes and exceptions into Result.failure.
 */
package com.drasaza.alerts.data

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A top-level delegate, so every repository instance reads and writes the same alerts_settings
 * file. The SupervisorJob keeps one failed child from cancelling the store's scope.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "alerts_settings",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
)

/**
 * Every instance shares the stored values, but each keeps its own JWT cache and client.
 */
class AlertsRepository(private val context: Context) {

    companion object {
        /**
         * Used whenever no URL is stored. It has no trailing slash; api() appends one.
         */
        const val DEFAULT_GATEWAY_URL = "https://api.gateway.example"
        private val KEY_DEVICE_ID   = stringPreferencesKey("gateway_device_id")
        private val KEY_JWT = stringPreferencesKey("jwt_token")
        private val KEY_GATEWAY_URL = stringPreferencesKey("gateway_url")
        private val KEY_USER_NAME = stringPreferencesKey("user_name")
        private val KEY_USER_EMAIL = stringPreferencesKey("user_email")
        private const val TAG = "AlertsRepository"
    }

    // Emits again on every DataStore change. api() takes only its current value via first().
    val gatewayUrl: Flow<String> = context.dataStore.data.map { prefs ->
        prefs[KEY_GATEWAY_URL] ?: DEFAULT_GATEWAY_URL
    }

    /** Emitted true after successful login, false after logout. */
    val isLoggedIn: Flow<Boolean> = context.dataStore.data.map { prefs ->
        !prefs[KEY_JWT].isNullOrBlank()
    }

    /** Name stored with the session; null when absent. */
    val userName: Flow<String?> =
        context.dataStore.data.map { it[KEY_USER_NAME] }

    // Reflects the persisted token. It can differ from the in-memory cache until restoreSession or
    // storeSession runs.
    val jwtToken: Flow<String?> = context.dataStore.data.map { prefs ->
        prefs[KEY_JWT]
    }

    /**
     * Cached JWT for the current session — updated on login/restore/logout.
     */
    @Volatile private var _jwt: String? = null

    // Read-only view of the cache. It is null after process start, even with a stored token, until
    // restoreSession runs.
    val jwt: String?
        get() = _jwt

    /** Callback fired after the session is cleared on 401. */
    var onSessionExpired: (() -> Unit)? = null

    // The cached service and the URL it was built for. setGatewayUrl, storeSession and logout null
    // it to force a rebuild.
    private var _api: ApiService? = null
    private var _apiUrl: String = ""

    private suspend fun api(): ApiService {
        val url = gatewayUrl.first()
        if (_api == null || url != _apiUrl) {
            _apiUrl = url
            val base = if (url.endsWith("/")) url else "$url/"
            val client = buildClient()
            val retrofit = Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
            _api = retrofit.create(ApiService::class.java)
        }
        return _api!!
    }

    // The logging interceptor is added first, so it wraps the auth interceptor and logs only
    // request lines and response codes.
    private fun buildClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor { chain ->
                val jwt = _jwt
                val request = if (jwt != null) {
                    chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer $jwt")
                        .build()
                } else {
                    chain.request()
                }
                val response = chain.proceed(request)
                // Session expired — clear state and notify the listener
                if (response.code == 401 && _jwt != null) {
                    Log.w(TAG, "401 received — session expired, logging out")
                    // The interceptor is not suspending, so runBlocking waits for logout's
                    // DataStore edit to finish before the listener runs on this same request
                    // thread.
                    runBlocking(EmptyCoroutineContext) {
                        logout()
                    }
                    onSessionExpired?.invoke()
                }
                // The 401 response is still returned, so the calling method reports it as a
                // failure.
                response
            }
            .build()
    }

    // The same id is sent by registerDevice and every alert call. The first read is a fast path;
    // only a missing id reaches the edit.
    suspend fun getOrCreateDeviceId(): String {
        val prefs = context.dataStore.data.first()
        val existing = prefs[KEY_DEVICE_ID]
        if (existing != null) return existing
        val id = UUID.randomUUID().toString()
        // Edits run one at a time, so a concurrent first call keeps the id stored before it.
        return context.dataStore.edit { if (it[KEY_DEVICE_ID] == null) it[KEY_DEVICE_ID] = id }[KEY_DEVICE_ID]!!
    }

    // Clearing the service forces a rebuild on the next call, even if the URL is unchanged.
    suspend fun setGatewayUrl(url: String) {
        context.dataStore.edit { it[KEY_GATEWAY_URL] = url }
        _api = null
    }

    // ── Auth ──────────────────────────────────────────────────────────────────

    /**
     * Authenticate with email + password.
     * On success the JWT is persisted to DataStore and the cached client is reset.
     */
    suspend fun login(email: String, password: String): Result<LoginResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = api().login(LoginRequest(email, password))
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    // Nothing is stored here; the session starts only after submitMfa succeeds.
                    if (body.requiresMfa) return@withContext Result.success(body)
                    val token = body.token ?: return@withContext Result.failure(
                        Exception("No token in response")
                    )
                    // A missing name or email is stored as an empty string, so userName then emits
                    // "" rather than null.
                    storeSession(token, body.name ?: "", body.email ?: "")
                    Result.success(body)
                } else {
                    // Example: a 500 response yields "Login failed (500)".
                    val msg = when (response.code()) {
                        401 -> "Invalid email or password"
                        403 -> "Access denied — contact your administrator"
                        429 -> "Account temporarily locked. Try again in 15 minutes."
                        else -> "Login failed (${response.code()})"
                    }
                    Result.failure(Exception(msg))
                }
            } catch (e: Exception) {
                // Any exception, whether from the network or from parsing, is reported as "Cannot
                // reach server"; the original is only logged.
                Log.e(TAG, "login failed", e)
                Result.failure(Exception("Cannot reach server"))
            }
        }

    /**
     * Submit the second factor after a requires_mfa=true response.
     */
    suspend fun submitMfa(
        sessionId: String,
        email: String,
        code: String,
    ): Result<LoginResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = api().mfa(MfaRequest(sessionId, email, code))
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    // A successful response without a token still counts as a failed verification.
                    val token = body.token ?: return@withContext Result.failure(
                        Exception("MFA verification failed")
                    )
                    storeSession(token, body.name ?: "", body.email ?: "")
                    Result.success(body)
                } else {
                    Result.failure(
                        Exception(
                            if (response.code() == 401) "Invalid verification code"
                            else "MFA failed (${response.code()})"
                        )
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "mfa failed", e)
                Result.failure(Exception("Cannot reach server"))
            }
        }

    /** Clear session — also called by the 401 handler. */
    suspend fun logout() {
        // The cache is cleared before the edit, so the interceptor stops sending the token at
        // once. The device id and gateway URL are kept.
        _jwt = null
        _api = null  // force client rebuild on next request
        context.dataStore.edit { prefs ->
            prefs.remove(KEY_JWT)
            prefs.remove(KEY_USER_NAME)
            prefs.remove(KEY_USER_EMAIL)
        }
    }

    /** The signed-in user's name as stored with the session. */
    suspend fun getCurrentUser(): String? = userName.first()

    /** Loads what the messenger needs of the session: the stored JWT, into the cache. */
    suspend fun loadMessengerSettings() = restoreSession()

    /** Restores the persisted JWT into the in-memory cache. */
    suspend fun restoreSession() {
        // Leaves the cache null when no token is stored.
        val prefs = context.dataStore.data.first()
        _jwt = prefs[KEY_JWT]
    }

    private suspend fun storeSession(token: String, name: String, email: String) {
        // Sets the cache before persisting, so requests made during the edit already carry the
        // token.
        _jwt = token
        _api = null
        context.dataStore.edit { prefs ->
            prefs[KEY_JWT] = token
            prefs[KEY_USER_NAME] = name
            prefs[KEY_USER_EMAIL] = email
        }
    }

    // ── Device + Alerts ───────────────────────────────────────────────────────

    suspend fun registerDevice(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Order matters: device id first, then the FCM token awaited from Firebase's Task,
            // then the request. Unlike login, failures keep the original exception.
            val deviceId = getOrCreateDeviceId()
            val fcmToken = FirebaseMessaging.getInstance().token.await()
            val response = api().registerDevice(RegisterDeviceRequest(deviceId, fcmToken))
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception("Server ${response.code()}"))
        } catch (e: Exception) {
            Log.e(TAG, "registerDevice failed", e)
            Result.failure(e)
        }
    }

    suspend fun createAlert(symbol: String, condition: String, price: Double): Result<Alert> =
        withContext(Dispatchers.IO) {
            try {
                // Success requires a non-null body; the condition string is sent exactly as given.
                val deviceId = getOrCreateDeviceId()
                val response = api().createAlert(
                    CreateAlertRequest(deviceId, symbol, condition, price)
                )
                if (response.isSuccessful && response.body() != null) {
                    Result.success(response.body()!!)
                } else {
                    Result.failure(Exception("Server ${response.code()}"))
                }
            } catch (e: Exception) {
                Log.e(TAG, "createAlert failed", e)
                Result.failure(e)
            }
        }

    suspend fun deleteAlert(id: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val deviceId = getOrCreateDeviceId()
            // The request carries both the alert id and this device's id.
            val response = api().deleteAlert(id, deviceId)
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception("Server ${response.code()}"))
        } catch (e: Exception) {
            Log.e(TAG, "deleteAlert failed", e)
            Result.failure(e)
        }
    }

    suspend fun getAlerts(): Result<List<Alert>> = withContext(Dispatchers.IO) {
        try {
            val deviceId = getOrCreateDeviceId()
            val response = api().getAlerts(deviceId)
            if (response.isSuccessful) {
                // A successful response with a null body or null list yields an empty list, not a
                // failure.
                Result.success(response.body()?.alerts ?: emptyList())
            } else {
                Result.failure(Exception("Server ${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "getAlerts failed", e)
            Result.failure(e)
        }
    }
}
