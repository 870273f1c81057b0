/*
 * ViewModel that gives the UI the size-ratio choices for a model string and saves or shares images
 * built from base64 data. getSizeRatio, saveImage(DataResponse) and shareOneImage each start work
 * on an IO coroutine and report back only through postValue or the post helpers on their LiveData.
 * The two image paths first turn the data into a Bitmap with Glide. Saving then hands that Bitmap
 * to saveImage(Bitmap), which writes a JPEG into a public Pictures folder and returns whether it
 * worked. Sharing posts the Bitmap itself.
 */
package com.priberio.aiavatar.view.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Environment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.priberio.aiavatar.base.BaseViewModel
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.enums.SizeRatioDetail
import com.priberio.aiavatar.data.flow.MutableStateLiveData
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.extensions.getListModelOther
import com.priberio.aiavatar.extensions.getListModelV21768
import com.priberio.aiavatar.extensions.getListModelXLV1AndXLV09

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AiArtViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModel() {

    /**
     * Filled by getSizeRatio; a model string it does not list leaves the current value unchanged.
     */
    val listSizeRatio = MutableLiveData<List<SizeRatioDetail>>()
    /**
     * Each save moves it to loading first, then to success carrying true or false.
     */
    val isSaveSuccess = MutableStateLiveData<Boolean>()
    val shareImage = MutableLiveData<Resource<Bitmap>>()

    /**
     * Picks a list by exact string match, so three ids share getListModelOther and two share
     * getListModelXLV1AndXLV09; for example "stable-diffusion-512-v2-1" posts getListModelOther().
     * postValue is needed because this runs on an IO thread.
     */
    fun getSizeRatio(model: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (model) {
                "stable-diffusion-768-v2-1" -> listSizeRatio.postValue(getListModelV21768())
                "stable-diffusion-xl-beta-v2-2-2" -> listSizeRatio.postValue(getListModelOther())
                "stable-diffusion-512-v2-1" -> listSizeRatio.postValue(getListModelOther())
                "stable-diffusion-xl-1024-v0-9" -> listSizeRatio.postValue(getListModelXLV1AndXLV09())
                "stable-diffusion-xl-1024-v1-0" -> listSizeRatio.postValue(getListModelXLV1AndXLV09())
                "stable-inpainting-v1-0" -> listSizeRatio.postValue(getListModelOther())
            }
        }
    }

    fun saveImage(dataResponse: DataResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            // The coroutine only posts loading and starts the Glide request; the file is written
            // later, in onResourceReady.
            isSaveSuccess.postLoading()
            Glide.with(context)
                .asBitmap()
                .load("icon:${dataResponse.base64}")
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Glide calls back on the main thread, so the disk write runs on IO. The
                        // Boolean it returns becomes the posted result.
                        CoroutineScope(Dispatchers.IO).launch {
                            isSaveSuccess.postSuccess(saveImage(resource))
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Posted when Glide clears this target, so observers see false.
                        isSaveSuccess.postSuccess(false)
                    }
                })
        }
    }

    /**
     * Blocking disk work, so callers keep it off the main thread, as saveImage(DataResponse) does.
     * The file name is the current time in milliseconds plus ".jpg". It returns the result of
     * compress, or false on an IOException.
     */
    fun saveImage(bitmap: Bitmap): Boolean {
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "AiAvatar"
        val directory = File(path)
        // Only the last folder level is created; if that fails, opening the stream below throws
        // and the method returns false.
        if (!directory.exists()) {
            directory.mkdir()
        }
        var result: Boolean
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(directory, fileName)
        try {
            val fileOutputStream = FileOutputStream(file)
            // use closes the stream even when the write fails.
            fileOutputStream.use {
                // Quality 100 is the highest JPEG setting; compress returns false if the bitmap
                // could not be written.
                result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            try {
                // Lets the media scanner index the new file; any error here is only printed, so it
                // never changes the returned result.
                MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            // Reached when the stream could not be opened or written; the media scan is skipped in
            // that case.
            e.printStackTrace()
            result = false
        }
        return result
    }

    /**
     * Uses the same Glide load as saveImage, but posts the Bitmap: Loading first, then Success
     * with it, or a Failure holding false and nulls when the target is cleared.
     */
    fun shareOneImage(baseImage: String) {
        viewModelScope.launch(Dispatchers.IO) {
            shareImage.postValue(Resource.Loading)
            Glide.with(context)
                .asBitmap()
                .load("icon:${baseImage}")
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        shareImage.postValue(Resource.Success(resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        shareImage.postValue(Resource.Failure(false, null, null, null))
                    }
                })
        }
    }
}
