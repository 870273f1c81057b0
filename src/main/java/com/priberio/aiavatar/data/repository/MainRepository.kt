/*
 * Gathers the app's network and image-file operations. Home data comes from ApiService, while
 * model lists and text- or image-driven generation come from ApiAiService, each wrapped with
 * asResult. It also builds the style catalogue from app resources, loads an avatar's local image
 * as a resized Bitmap, writes bitmaps to files, clears the cache directory and reports bonus-coin
 * eligibility from purchase state. Only getBitmap and getBonusCoins suspend, and both switch to
 * the IO dispatcher. The other methods run on the caller's thread.
 */
package com.priberio.aiavatar.data.repository

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norribex.admodule.manager.PurchaseManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.api.ApiAiService
import com.priberio.aiavatar.data.api.ApiService
import com.priberio.aiavatar.data.api.asResult
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.StyleModel
import com.priberio.aiavatar.data.model.TextRequest
import com.priberio.aiavatar.extensions.bitmapToFile
import com.priberio.aiavatar.extensions.deleteDirectoryCache
import com.priberio.aiavatar.extensions.utils.getHeight
import com.priberio.aiavatar.extensions.utils.getWidth
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Repository API manager
 */

@Singleton
class MainRepository @Inject constructor(private val apiService: ApiService,private val apiAiService: ApiAiService ,@ApplicationContext private val context: Context) {

    fun getHomeData() = apiService.getDataHome().asResult()

    fun getModelApi() = apiAiService.getModelApi().asResult()

    fun getGenerationTextApi(id : String,textRequest: TextRequest) = apiAiService.getTextPhoto(id,textRequest).asResult()

    /**
     * The caller builds partMap, mapping each multipart part name to its request body, and it is
     * forwarded unchanged with the id.
     */
    fun getGenerationImageApi(id : String,partMap: HashMap<String, RequestBody>) = apiAiService.getImagePhoto(id,partMap).asResult()

    /**
     * The list is rebuilt on every call, so labels follow the current locale. The first argument
     * of each entry is the style key passed on to generation.
     */
    fun getListStyle() :List<StyleModel> {
        return arrayListOf(
            StyleModel("enhance",R.drawable.ic_enhance,context.getString(R.string.enhance)),
            StyleModel("anime",R.drawable.ic_anime,context.getString(R.string.anime)),
            StyleModel("photographic",R.drawable.ic_photographic,context.getString(R.string.photographic)),
            StyleModel("digital-art",R.drawable.ic_digital_art,context.getString(R.string.digital_art)),
            StyleModel("comic-book",R.drawable.ic_comic_book,context.getString(R.string.comic_book)),
            StyleModel("fantasy-art",R.drawable.ic_fantasy_art,context.getString(R.string.fantasy_art)),
            StyleModel("neon-punk",R.drawable.ic_neon_punk,context.getString(R.string.neon_punk)),
            StyleModel("isometric",R.drawable.ic_isometric,context.getString(R.string.isometric)),
            StyleModel("low-poly",R.drawable.ic_low_body,context.getString(R.string.low_poly)),
            StyleModel("origami",R.drawable.ic_origami,context.getString(R.string.origami)),
            StyleModel("line-art",R.drawable.ic_line_art,context.getString(R.string.line_art)),
            StyleModel("analog-film",R.drawable.ic_craft_clay,context.getString(R.string.craft_clay)),
            StyleModel("3d-model",R.drawable.ic_3d_model,context.getString(R.string.three_d_model)),
            StyleModel("cinematic",R.drawable.ic_cinematic,context.getString(R.string.cinematic)),
            StyleModel("pixel-art",R.drawable.ic_pixel_art,context.getString(R.string.pixel_art))
        )
    }

    /**
     * submit().get() blocks until Glide finishes, which is why it runs on IO. The target size
     * comes from getWidth and getHeight for the avatar's ratio and model. A failed load throws out
     * of get() to the caller.
     */
    suspend fun getBitmap(avatar: AvatarModel) = withContext(Dispatchers.IO){
        Glide.with(context).asBitmap().load(avatar.imageLocal).apply(RequestOptions().override(getWidth(avatar.ratio,avatar.model),getHeight(avatar.ratio,avatar.model)).optionalCenterCrop()).submit().get()
    }

    fun getFileFromBitmap(bitmap: Bitmap):File{
       return bitmapToFile(context,bitmap)
    }

    fun deleteDirectoryCache(){
        context.deleteDirectoryCache()
    }

    /**
     * Returns false when no PurchaseManager instance exists. Otherwise it returns the opposite of
     * checkPurchaseSubFirst for this product id.
     */
    suspend fun getBonusCoins(productId: String) : Boolean = withContext(Dispatchers.IO){
        val purchaseManager = PurchaseManager.getInstance() ?: return@withContext false
        return@withContext !purchaseManager.checkPurchaseSubFirst(context,productId)
    }
}
