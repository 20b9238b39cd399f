/*
 * Builds one Retrofit ApiService over the given OkHttpClient, or a new default one, and parses
 * response bodies with Gson.
 */
package app.data.fetch

import dev.ai.generator.art.data.remote.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

class AppRepository(client: OkHttpClient = OkHttpClient()) {
    val apiService: ApiService = Retrofit.Builder()
        .baseUrl("https://content.example/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create()
}
