package dev.ai.generator.art.data.remote

import dev.ai.generator.art.data.remote.response.PremiumIAPResponse
import dev.ai.generator.art.data.remote.response.SotaNotificationResponse
import retrofit2.http.GET
import retrofit2.http.Url

// Retrofit service of the content servers; each call takes a whole URL.
interface ApiService {
    @GET
    suspend fun fetchPremiumIap(@Url url: String): PremiumIAPResponse

    @GET
    suspend fun fetchNotifications(@Url url: String): SotaNotificationResponse
}
