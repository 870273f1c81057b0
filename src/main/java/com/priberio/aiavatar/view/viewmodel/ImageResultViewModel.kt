/*
 * Turns generated images into files and database rows, saves copies to shared storage and builds
 * share intents for the image-result screens. Each DataResponse is decoded by Glide from its
 * base64 field. It is then written to a file and recorded as a history, download or favorite row
 * through DatabaseRepository, keyed by nameFile. Reads reach the UI as Resource values re-emitted
 * into StateFlows or as MutableStateLiveData states. For non-VIP users each insert path first
 * trims its table when it holds 20 or more rows, then inserts, so the table ends at 20. Trimming
 * deletes an image file only when no other table still names it, because history, downloads and
 * favorites can share files.
 */
package com.priberio.aiavatar.view.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.priberio.aiavatar.BuildConfig
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseViewModel
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.flow.MutableStateLiveData
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.data.model.ImageDetail
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.data.model.MyFavorite
import com.priberio.aiavatar.data.repository.DatabaseRepository
import com.priberio.aiavatar.extensions.bitmapToFile
import com.priberio.aiavatar.extensions.bitmapToFileDir
import com.priberio.aiavatar.extensions.utils.flow.collectToStateLiveData
import com.priberio.mytools.mytools.datalocal.DataLocal

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * context is the application context injected by Hilt, so any activity started from it needs
 * FLAG_ACTIVITY_NEW_TASK.
 */
@HiltViewModel
class ImageResultViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val repository: DatabaseRepository
) :
    BaseViewModel() {
    /**
     * Result of saveOneImage: loading while Glide decodes, then the Boolean from saveImage, or
     * false when the target is cleared.
     */
    val isSaveSuccess = MutableStateLiveData<Boolean>()
    /**
     * Same as isSaveSuccess but for saveMoreImage, and posted once per image rather than once per
     * batch.
     */
    val isSaveMoreSuccess = MutableStateLiveData<Boolean>()
    /**
     * Bitmap decoded by shareOneImage; an empty error message is posted when the target is
     * cleared.
     */
    val shareImage = MutableStateLiveData<Bitmap>()
    /**
     * Content URIs built by shareMoreImage, posted together once the last image has been
     * converted.
     */
    var listUriData = MutableStateLiveData<List<Uri>>()
    /**
     * Holds the value returned by repository.insertFavorite when a toggle adds a favorite.
     */
    var isInsertFavorite = MutableStateLiveData<Long>()
    /**
     * Holds the value returned by repository.deleteFavorite when a toggle removes an existing
     * favorite.
     */
    var isDeleteFavorite = MutableStateLiveData<Int>()

    /**
     * Starts as Loading so collectors have a state before the repository's first emission.
     */
    private val _listDataHistory = MutableStateFlow<Resource<List<HistoryModel>>>(Resource.Loading)
    val listDataHistory: StateFlow<Resource<List<HistoryModel>>> = _listDataHistory

    val listDataMyDownloaded = MutableStateLiveData<List<MyDownloaded>>()

    private val _listDataMyFavorite =
        MutableStateFlow<Resource<List<MyFavorite>>>(Resource.Loading)
    val listDataMyFavorite: StateFlow<Resource<List<MyFavorite>>> = _listDataMyFavorite

    /**
     * Mirrors each Resource from repository.getHistory() into _listDataHistory, copying Failure
     * fields one by one; each call starts another collector that runs until the flow ends or
     * viewModelScope is cancelled.
     */
    fun getDataHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHistory().collect {
                when (it) {
                    is Resource.Loading -> {
                        _listDataHistory.emit(Resource.Loading)
                    }

                    is Resource.Success -> {
                        _listDataHistory.emit(Resource.Success(it.value))

                    }

                    is Resource.Failure -> {
                        _listDataHistory.emit(
                            Resource.Failure(
                                it.isNetworkError,
                                it.errorMessage,
                                it.errorCode, it.errorBody
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the repository flow into a MutableStateLiveData through collectToStateLiveData rather
     * than a StateFlow.
     */
    fun getDataDownloaded() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyDownloadedAll().collectToStateLiveData(listDataMyDownloaded)
        }
    }

    /**
     * Same mirroring as getDataHistory, applied to the favorite table.
     */
    fun getDataFavorite() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFavoriteAll().collect {
                when (it) {
                    is Resource.Loading -> {
                        _listDataMyFavorite.emit(Resource.Loading)
                    }

                    is Resource.Success -> {
                        _listDataMyFavorite.emit(Resource.Success(it.value))
                    }

                    is Resource.Failure -> {
                        _listDataMyFavorite.emit(
                            Resource.Failure(
                                it.isNetworkError,
                                it.errorMessage,
                                it.errorCode, it.errorBody
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspends the caller while the lookup runs on IO, so it can be awaited from a main-thread
     * coroutine.
     */
    suspend fun isExistsFavorite(nameFile: String): Boolean {
        return withContext(Dispatchers.IO) {
            repository.isExistsFavorite(nameFile)
        }
    }

    fun deleteHistory(historyModel: HistoryModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteHistory(historyModel)
        }
    }

    /**
     * Downloads are removed by nameFile, not by the row object.
     */
    fun deleteMyDownloaded(myDownloaded: MyDownloaded) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteDownload(myDownloaded.nameFile)
        }
    }

    fun deleteMyFavorite(myFavorite: MyFavorite) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteFavorite(myFavorite.nameFile)
        }
    }

    /**
     * Skips the insert entirely when a download with the same nameFile exists, so saving an image
     * twice keeps one row.
     */
    fun insertDownload(myDownloaded: MyDownloaded) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!repository.isExistsDownload(myDownloaded.nameFile)) {
                if (DataLocal.isVip()) {
                    repository.insertDownloaded(myDownloaded)
                } else {
                    // Example: with 20 rows the trim drops index 19, leaving 19, and the insert
                    // brings it back to 20; with 25 rows, indexes 19 to 24 (six rows) go.
                    if (repository.getDownloadAsync().size >= 20) deleteDownloadItemIndexOlder()
                    delay(500)
                    repository.insertDownloaded(myDownloaded)
                }
            }
        }

    }

    /**
     * Acts as a toggle: an existing favorite with this nameFile is removed and isDeleteFavorite
     * posts the result; otherwise the row is inserted and isInsertFavorite posts the result.
     */
    fun insertMyFavorite(myFavorite: MyFavorite) {
        viewModelScope.launch(Dispatchers.IO) {
            if (repository.isExistsFavorite(myFavorite.nameFile)) {
                isDeleteFavorite.postSuccess(repository.deleteFavorite(myFavorite.nameFile))
            } else {
                if (DataLocal.isVip()) {
                    isInsertFavorite.postSuccess(repository.insertFavorite(myFavorite))
                } else {
                    if (repository.getMyFavoriteAsync().size >= 20) deleteFavoriteItemIndexOlder()
                    delay(500)
                    isInsertFavorite.postSuccess(repository.insertFavorite(myFavorite))
                }

            }
        }
    }

    /**
     * Removes rows at index countFree and later, in the order getDownloadAsync returns them. It
     * makes blocking repository calls, so it needs a background thread; insertDownload calls it
     * from IO.
     */
    fun deleteDownloadItemIndexOlder(countFree: Int = 19) {
        val listDownload = repository.getDownloadAsync().drop(countFree)
        listDownload.forEach {
            if (!repository.isExistsFavorite(it.nameFile)
                && !isInHistory(it.nameFile)
            ) {
                // base64 holds the absolute path written by bitmapToFileDir, not image data, so it
                // is opened as a File.
                val file = File(it.base64)
                try {
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The row goes even when its file is kept for a favorite or history entry.
            repository.deleteDownload(it.nameFile)
        }
    }

    /**
     * Same trim as downloads: rows after index countFree are removed from the favorite table
     * whatever happens to their files; a file is kept while a download or history entry names it.
     */
    fun deleteFavoriteItemIndexOlder(countFree: Int = 19) {
        val listFavorite = repository.getMyFavoriteAsync().drop(countFree)
        listFavorite.forEach {
            if (!repository.isExistsDownload(it.nameFile)
                && !isInHistory(it.nameFile)
            ) {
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
     * Trims whole history entries: each image of a dropped entry loses its file only when neither
     * a favorite nor a download names it, and the entry row is deleted regardless.
     */
    fun deleteHistoryItemIndexOlder(countFree: Int = 19) {
        val listHistory = repository.getHistoryAsync().drop(countFree)
        listHistory.forEach { historyModel ->
            historyModel.listImage.forEach { image ->
                if (!repository.isExistsFavorite(image.nameFile)
                    && !repository.isExistsDownload(image.nameFile)
                ) {
                    // History images keep their path in filePath rather than in a base64 field.
                    val file = File(image.filePath)
                    try {
                        file.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            repository.deleteHistory(historyModel)
        }
    }

    /**
     * Decodes every response image to a file first, then builds one HistoryModel holding all of
     * them plus the AvatarModel settings, and inserts it under the same 20-entry cap.
     */
    fun insertHistory(dataResponse: List<DataResponse>, avatarModel: AvatarModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val listImage = arrayListOf<ImageDetail>()
            dataResponse.forEach {
                // submit().get() blocks until Glide finishes decoding, which is why this loop runs
                // on Dispatchers.IO; a failed load throws out of the coroutine, so no history row
                // is written.
                val bitmap = Glide.with(context).asBitmap().load("icon:${it.base64}").submit().get()
                val fileImage =
                    bitmapToFileDir(context = context, bitmap = bitmap, nameFile = it.nameImage)
                listImage.add(ImageDetail(fileImage.absolutePath, it.nameImage))
            }
            // Already on IO, so this switch does not change threads.
            withContext(Dispatchers.IO) {
                val historyModel = HistoryModel(
                    listImage = listImage,
                    prompt = avatarModel.prompt,
                    negative = avatarModel.negative,
                    style_preset = avatarModel.stylePreset,
                    ratio = avatarModel.ratio
                )
                if (DataLocal.isVip()) {
                    repository.insertHistory(historyModel)
                } else {
                    // Trims history when it holds 20 or more entries, then inserts the new one.
                    if (repository.getHistoryAsync().size >= 20) deleteHistoryItemIndexOlder()
                    delay(500)
                    repository.insertHistory(historyModel)
                }


            }

        }
    }

    // True when a history entry still references the given file name.
    private fun isInHistory(nameFile: String): Boolean {
        // Reads the whole history table on every call, so trimming n rows reads it n times.
        return repository.getHistoryAsync().any { historyModel ->
            historyModel.listImage.any { it.nameFile == nameFile }
        }
    }

    /**
     * Toggles like insertMyFavorite. An existing favorite is removed here; otherwise the image is
     * decoded, written to a file and passed on. That launches a second coroutine, which checks
     * existence again.
     */
    fun insertFavorite(dataResponse: DataResponse, avatarModel: AvatarModel) {
        viewModelScope.launch(Dispatchers.IO) {
            if (repository.isExistsFavorite(dataResponse.nameImage)) {
                isDeleteFavorite.postSuccess(repository.deleteFavorite(dataResponse.nameImage))
            } else {
                val bitmap =
                    Glide.with(context).asBitmap().load("icon:${dataResponse.base64}").submit().get()
                val myFavorite = MyFavorite(
                    base64 = bitmapToFileDir(
                        context = context,
                        bitmap = bitmap,
                        nameFile = dataResponse.nameImage
                    ).absolutePath,
                    seed = dataResponse.seed,
                    prompt = avatarModel.prompt,
                    negative = avatarModel.negative,
                    style_preset = avatarModel.stylePreset,
                    ratio = avatarModel.ratio,
                    nameFile = dataResponse.nameImage
                )
                insertMyFavorite(myFavorite)
            }
        }

    }

    /**
     * Loads through a CustomTarget without blocking; the private file, the download row and the
     * public Pictures copy are all made inside onResourceReady.
     */
    fun saveOneImage(dataResponse: DataResponse, avatarModel: AvatarModel) {
        viewModelScope.launch(Dispatchers.IO) {
            isSaveSuccess.postLoading()
            Glide.with(context).asBitmap().load("icon:${dataResponse.base64}")
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Writes the app-private file first; its absolute path is stored in
                        // base64.
                        val myDownloaded = MyDownloaded(
                            base64 = bitmapToFileDir(
                                context = context,
                                bitmap = resource,
                                nameFile = dataResponse.nameImage
                            ).absolutePath,
                            seed = dataResponse.seed,
                            prompt = avatarModel.prompt,
                            negative = avatarModel.negative,
                            style_preset = avatarModel.stylePreset,
                            ratio = avatarModel.ratio,
                            nameFile = dataResponse.nameImage
                        )
                        // insertDownload launches its own coroutine, so this returns before the
                        // row is written.
                        insertDownload(myDownloaded)
                        // saveImage runs inside the callback, so the JPEG write happens on the
                        // thread Glide delivers results on.
                        isSaveSuccess.postSuccess(saveImage(resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Posting false here gives observers a final state when Glide clears the
                        // target instead of delivering a bitmap.
                        isSaveSuccess.postSuccess(false)
                    }

                })

        }

    }

    /**
     * Only decodes the bitmap for the UI; building the share intent is left to shareImageByBitmap.
     */
    fun shareOneImage(baseImage: String) {
        viewModelScope.launch(Dispatchers.IO) {
            shareImage.postLoading()
            Glide.with(context).asBitmap().load("icon:${baseImage}")
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        shareImage.postSuccess(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        shareImage.postError("")
                    }

                })

        }

    }

    /**
     * Starts one Glide load per item without waiting for any of them, so results are not
     * necessarily posted in list order.
     */
    fun saveMoreImage(listValue: List<DataResponse>, avatarModel: AvatarModel) {
        viewModelScope.launch(Dispatchers.IO) {
            isSaveMoreSuccess.postLoading()
            listValue.forEach {
                Glide.with(context).asBitmap().load("icon:${it.base64}")
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val myDownloaded = MyDownloaded(
                                base64 = bitmapToFileDir(
                                    context = context,
                                    bitmap = resource,
                                    nameFile = it.nameImage
                                ).absolutePath,
                                seed = it.seed,
                                prompt = avatarModel.prompt,
                                negative = avatarModel.negative,
                                style_preset = avatarModel.stylePreset,
                                ratio = avatarModel.ratio,
                                nameFile = it.nameImage
                            )
                            insertDownload(myDownloaded)
                            isSaveMoreSuccess.postSuccess(saveImage(resource))
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            isSaveMoreSuccess.postSuccess(false)
                        }

                    })
            }

        }

    }

    /**
     * Converts each image to a shareable file and content URI, in list order.
     */
    fun shareMoreImage(listValue: List<DataResponse>) {
        viewModelScope.launch(Dispatchers.IO) {
            listUriData.postLoading()
            try {
                val listUri = arrayListOf<Uri>()
                listValue.forEachIndexed { index, dataResponse ->
                    val bitmap =
                        Glide.with(context).asBitmap().load("icon:${dataResponse.base64}").submit()
                            .get()
                    // bitmapToFile, not bitmapToFileDir, produces the file exposed to other apps.
                    val fileImageShare = bitmapToFile(context, bitmap)
                    // The authority must match the FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(
                        context,
                        BuildConfig.APPLICATION_ID + ".provider",
                        fileImageShare
                    )
                    listUri.add(uri)
                    // Success is posted only at the last index, so an empty list leaves
                    // listUriData at loading; any exception posts its message instead and discards
                    // the partial list.
                    if ((index + 1) == listValue.size) {
                        listUriData.postSuccess(listUri)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listUriData.postError(e.message)
            }

        }

    }

    /**
     * Runs synchronously on the caller's thread: it writes the bitmap, wraps it in a content URI
     * and opens the system chooser.
     */
    fun shareImageByBitmap(bitmap: Bitmap) {
        val fileImageShare = bitmapToFile(context, bitmap)
        val uri = FileProvider.getUriForFile(
            context,
            BuildConfig.APPLICATION_ID + ".provider",
            fileImageShare
        )
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Grant flags travel with the intent so the receiving app can open the content URI.
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        // Also grants both permissions to this app's own package.
        context.grantUriPermission(
            context.packageName,
            uri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        val chooserIntent = Intent.createChooser(
            shareIntent,
            context.getString(R.string.app_name)
        )
        // Required because context is the application context, not an Activity.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooserIntent)
    }

    /**
     * EXTRA_STREAM must be an ArrayList of Parcelables, hence the copy of imageUris.
     */
    fun shareMultipleImages(imageUris: List<Uri>) {
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "image/png"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
            putExtra(Intent.EXTRA_SUBJECT, "Sharing Multiple Images")
            putExtra(Intent.EXTRA_TEXT, "Check out these images!")
        }

        val chooserIntent = Intent.createChooser(
            shareIntent,
            context.getString(R.string.app_name)
        )
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooserIntent)
    }

    /**
     * Writes a full-quality JPEG copy to Pictures/AiAvatar on shared storage and returns whether
     * compress succeeded.
     */
    fun saveImage(bitmap: Bitmap): Boolean {
        val root =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "AiAvatar"
        val myDir = File(root)
        if (!myDir.exists()) {
            // mkdir creates only the last directory level, so Pictures itself must already exist.
            myDir.mkdir()
        }
        // Timestamp names mean repeated saves of the same image produce separate files.
        val name = "${System.currentTimeMillis()}.jpg"
        val file = File(myDir, name)
        return try {
            // use closes the stream even when the write fails.
            val compressed = FileOutputStream(file).use { out ->
                val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                written
            }
            try {
                // Asks the media scanner to index the new file so gallery apps can list it; a
                // failure here does not change the returned value.
                MediaScannerConnection.scanFile(
                    context, arrayOf(file.toString()),
                    null, null
                )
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
