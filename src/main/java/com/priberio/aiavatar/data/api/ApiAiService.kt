/*
 * Retrofit declarations for the image API: an engine list and two generation calls, each sent to
 * one engine named by its id in the path. Text-to-image posts a JSON body; image-to-image posts a
 * multipart form built from the map.
 */
package com.priberio.aiavatar.data.api

import com.priberio.aiavatar.data.model.ApiResponse
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.data.model.EnginesModel
import com.priberio.aiavatar.data.model.TextRequest
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * Image API (REST v1): engines, text-to-image and image-to-image; results come back as artifacts.
 */
interface ApiAiService {
    @GET("v1/engines/list")
    fun getModelApi(): Call<List<EnginesModel>>

    @POST("v1/generation/{engine_id}/text-to-image")
    fun getTextPhoto(@Path("engine_id") id: String, @Body textRequest: TextRequest): Call<ApiResponse<DataResponse>>

    /**
     * Each map key becomes a part name and its RequestBody becomes that part's content, so the
     * caller decides every form field.
     */
    @Multipart
    @POST("v1/generation/{engine_id}/image-to-image")
    fun getImagePhoto(@Path("engine_id") id: String, @PartMap partMap: HashMap<String, RequestBody>): Call<ApiResponse<DataResponse>>
}
