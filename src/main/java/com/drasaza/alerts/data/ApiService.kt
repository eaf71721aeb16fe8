package com.drasaza.alerts.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The gateway calls, relative to the gateway URL. Every call after sign-in carries the JWT that
 * AlertsRepository's client adds.
 */
interface ApiService {
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @POST("auth/mfa")
    suspend fun mfa(@Body request: MfaRequest): Response<LoginResponse>

    @POST("devices/register")
    suspend fun registerDevice(@Body request: RegisterDeviceRequest): Response<Unit>

    @POST("alerts")
    suspend fun createAlert(@Body request: CreateAlertRequest): Response<Alert>

    @DELETE("alerts/{id}")
    suspend fun deleteAlert(@Path("id") id: String, @Query("deviceId") deviceId: String): Response<Unit>

    @GET("alerts")
    suspend fun getAlerts(@Query("deviceId") deviceId: String): Response<AlertsResponse>
}
