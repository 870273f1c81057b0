/*
 * Retrofit declaration of the one GET that reads home.json relative to the client's base URL.
 */
package com.priberio.aiavatar.data.api

import com.priberio.aiavatar.data.model.HomeResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * Content server (Const.BASE_URL_IMAGE): the home feed, {trending, new, top} lists of AvatarModel.
 */
interface ApiService {
    @GET("home.json")
    fun getDataHome(): Call<HomeResponse>
}
