/*
 * Builds two Retrofit clients lazily, each on first use, and both read JSON through Gson. The
 * content client uses a default OkHttpClient. The image client adds long timeouts and an
 * interceptor that sets Accept and Authorization on every request.
 */
package com.priberio.aiavatar.data.api

import com.priberio.aiavatar.constans.Const
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiUtils {
    private const val BASE_URL_AI = "https://api.stability.ai/"
    // The image API key is not in the repo.
    private const val API_KEY = ""

    val apiClient: ApiService by lazy {
        retrofit(Const.server(Const.BASE_URL_IMAGE), OkHttpClient()).create(ApiService::class.java)
    }

    // Image-to-image is slow, hence the long timeouts.
    val apiDeepAi: ApiAiService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header(Const.Accept, Const.application_json)
                    .header(Const.Authorization, "Bearer $API_KEY")
                    .build())
            }
            .build()
        retrofit(Const.server(BASE_URL_AI), client).create(ApiAiService::class.java)
    }

    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
