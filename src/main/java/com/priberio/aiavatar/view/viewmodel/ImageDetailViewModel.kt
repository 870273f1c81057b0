/*
 * Saves generated images and keeps download and favorite records for one detail screen. An image
 * arrives as a base64 string, Glide decodes it with an "icon:" prefix, and bitmapToFileDir writes
 * it to a file whose path goes into the record's base64 field. For non-VIP users both lists are
 * trimmed at 20 entries, and a file is deleted only when no other record uses its nameFile.
 * Results go out through isSaveSuccess, isInsertFavorite and isDeleteFavorite.
 */
package com.priberio.aiavatar.view.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Environment

import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.priberio.aiavatar.base.BaseViewModel
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.flow.MutableStateLiveData
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.data.model.MyFavorite
import com.priberio.aiavatar.data.repository.DatabaseRepository
import com.priberio.aiavatar.extensions.bitmapToFileDir
import com.priberio.mytools.mytools.datalocal.DataLocal

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ImageDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: DatabaseRepository
) : BaseViewModel() {
    /**
     * Starts as Loading, and saveOneImage emits Loading again before each save, so collectors see
     * a fresh Loading then Success(true or false).
     */
    private val _isSaveSuccess = MutableStateFlow<Resource<Boolean>>(Resource.Loading)
    val isSaveSuccess: StateFlow<Resource<Boolean>> = _isSaveSuccess

    /**
     * Carry the values returned by repository.insertFavorite and repository.deleteFavorite, so
     * observers can tell which way the favorite toggle went.
     */
    var isInsertFavorite = MutableStateLiveData<Long>()
    var isDeleteFavorite = MutableStateLiveData<Int>()

    /**
     * Decodes the image, records it as a download, then copies it to public Pictures storage and
     * reports the result through isSaveSuccess.
     */
    fun saveOneImage(dataResponse: DataResponse, avatarModel: AvatarModel) {
        viewModelScope.launch (Dispatchers.IO) {
            _isSaveSuccess.emit(Resource.Loading)
            Glide.with(context).asBitmap().load("icon:${dataResponse.base64}")
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val downloaded = MyDownloaded(
                            base64 = bitmapToFileDir(
                                context,
                                resource,
                                dataResponse.nameImage
                            ).absolutePath
                            , seed = dataResponse.seed,
                            prompt = avatarModel.prompt,
                            negative = avatarModel.negative,
                            style_preset = avatarModel.stylePreset, ratio = avatarModel.ratio, nameFile = dataResponse.nameImage
                        )
                        // insertDownload starts its own coroutine, so the database insert and the
                        // public-storage write below run independently and the reported result
                        // does not wait for the insert.
                        insertDownload(downloaded)

                        // saveImage does blocking file and compression work, so it runs on the IO
                        // dispatcher rather than in the Glide callback.
                        CoroutineScope(Dispatchers.IO).launch {
                            _isSaveSuccess.emit(Resource.Success(saveImage(resource)))
                        }
                    }
                    // A cleared load is reported as Success(false), not as an error state.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        CoroutineScope(Dispatchers.IO).launch {
                            _isSaveSuccess.emit(Resource.Success(false))
                        }
                    }
                })
        }
    }
    /**
     * Duplicates by nameFile are ignored. Non-VIP inserts are preceded by a trim when the list
     * holds 20 or more: with 25 rows, drop(20) removes 5 and the insert makes 21. With exactly 20
     * rows nothing is dropped and the count becomes 21.
     */
    fun insertDownload(myDownloaded: MyDownloaded) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!repository.isExistsDownload(myDownloaded.nameFile)) {
                if (DataLocal.isVip()) {
                    repository.insertDownloaded(myDownloaded)
                } else {
                    val list = repository.getDownloadAsync()
                    if (list.size >= 20) {
                        deleteDownloadItemIndexOlder(list)
                    }
                    delay(500)
                    repository.insertDownloaded(myDownloaded)
                }

            }
        }
    }

    /**
     * Removes every entry after the first index entries of the given list. The database row is
     * always removed, but the image file is kept when a favorite or a history record still uses
     * the same nameFile.
     */
    private fun deleteDownloadItemIndexOlder(listData: List<MyDownloaded>, index: Int = 20) {
        val subList = listData.drop(index)
        subList.forEach {
            // delete img
            if (!repository.isExistsFavorite(it.nameFile) && !isInHistory(it.nameFile)) {
                val file = File(it.base64)
                try {
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            repository.deleteDownload(it.nameFile)
        }
    }

    /**
     * Mirrors deleteDownloadItemIndexOlder for favorites. Here a matching download or history
     * record keeps the file on disk.
     */
    private fun deleteFavoriteItemIndexOlder(listData: List<MyFavorite>, index: Int = 20) {
        val subList = listData.drop(index)
        subList.forEach {
            // delete img
            if (!repository.isExistsDownload(it.nameFile) && !isInHistory(it.nameFile)) {
                val file = File(it.base64)
                try {
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            repository.deleteFavorite(it.nameFile)
        }
    }

    /**
     * Loads the whole history on each call, so trimming n entries reads the history n times.
     */
    private fun isInHistory(nameFile: String): Boolean {
        // Every history record's images are checked. An empty history counts as not
        // referenced.
        repository.getHistoryAsync().forEach {
            it.listImage.forEach { e ->
                if (e.nameFile == nameFile) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Toggles the favorite. An existing one is deleted and reported on isDeleteFavorite, and a new
     * one is decoded, written to a file and inserted.
     */
    fun insertFavorite(
        dataResponse: DataResponse,
        avatarModel: AvatarModel
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (repository.isExistsFavorite(dataResponse.nameImage)) {
                isDeleteFavorite.postSuccess(repository.deleteFavorite(dataResponse.nameImage))
            } else {
                // submit().get() blocks this IO thread until decoding finishes. A failed load adds
                // no favorite.
                val bitmap = try {
                    Glide.with(context).asBitmap().load("icon:${dataResponse.base64}").submit().get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@launch
                }

                // The stored path points to the copy written by bitmapToFileDir, which trimming
                // may later delete.
                val myFavorite = MyFavorite(base64 = bitmapToFileDir(context, bitmap, dataResponse.nameImage).absolutePath, seed = dataResponse.seed, prompt = avatarModel.prompt, negative = avatarModel.negative, style_preset = avatarModel.stylePreset, ratio = avatarModel.ratio, nameFile = dataResponse.nameImage)
                insertMyFavorite(myFavorite)
            }

        }
    }

    /**
     * Posts Loading before the possible trim and the 500 ms delay, so observers see the pending
     * state during that wait.
     */
    private fun insertMyFavorite(myFavorite: MyFavorite) {
        viewModelScope.launch(Dispatchers.IO) {
            isInsertFavorite.postLoading()
            if (DataLocal.isVip()) {
                isInsertFavorite.postSuccess(repository.insertFavorite(myFavorite))
            } else {
                val list = repository.getMyFavoriteAsync()
                if (list.size >= 20) {
                    deleteFavoriteItemIndexOlder(list)
                }
                delay(500)
                isInsertFavorite.postSuccess(repository.insertFavorite(myFavorite))
            }
        }
    }

    /**
     * Moves the blocking repository check off the caller's thread, so a UI coroutine can call it
     * directly.
     */
    suspend fun isExistsFavorite(nameFile: String): Boolean {
        return withContext(Dispatchers.IO) {
            repository.isExistsFavorite(nameFile)
        }
    }
    /**
     * Returns the result of compress, or false when the file cannot be opened or written. The JPEG
     * is written at quality 100.
     */
    fun saveImage(bitmap: Bitmap): Boolean {
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "AiAvatar"
        val directory = File(path)
        // The result of mkdir is ignored. If the folder cannot be made, FileOutputStream throws
        // FileNotFoundException, which is an IOException, and the method returns false.
        if (!directory.exists()) directory.mkdir()

        // Names come from the current time in milliseconds, so two saves in the same millisecond
        // share a name and the second overwrites the first.
        val fileName = "${System.currentTimeMillis()}.jpg"

        val myFile = File(directory, fileName)
        return try {
            // use closes the stream even when the write fails.
            val compressed = FileOutputStream(myFile).use { fos ->
                val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                written
            }

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            try {
                // A failed scan is only logged, so the method still returns the compress result.
                MediaScannerConnection.scanFile(context, arrayOf(myFile.toString()), null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            compressed
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }

    }
}
