/*
 * Top-level helpers shared across the app: version-safe Parcelable reads, cursor getters, a sticky
 * EventBus post, engine-model filtering and icons, OkHttp request bodies, bitmap conversions to
 * PNG files, bytes and Base64, cache deletion, day formatting and grouping, and fixed lists of
 * ratios, languages, products and cards. The functions keep no state of their own. convertToDate
 * supplies the dd-MM-yyyy day key that both showDateCreate and convertToHistoryAiByDate depend on.
 * fromBitmap/toBitmap and byteToString/stringToBitMap are inverse pairs.
 */
package com.priberio.aiavatar.extensions

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.util.Base64
import android.widget.TextView
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.PurchaseModel
import com.priberio.aiavatar.data.enums.SizeRatio
import com.priberio.aiavatar.data.enums.SizeRatioDetail
import com.priberio.aiavatar.data.model.EnginesModel
import com.priberio.aiavatar.data.model.HistoryAiByDate
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.data.model.Language
import com.priberio.aiavatar.data.model.PurchaseModelSub
import com.priberio.aiavatar.data.model.RecommendModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    // From API 33 the typed overload is used. Below it, the deprecated untyped call is cast to T
    // through the reified parameter. A missing key gives null.
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key)
}


inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    // Same split as the Bundle version, applied to Intent extras.
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key)
}

/**
 * getColumnIndexOrThrow throws IllegalArgumentException for an unknown column instead of passing
 * -1 on to the getter.
 */
fun Cursor.getStringValue(key: String): String = getString(getColumnIndexOrThrow(key))
fun Cursor.getIntValue(key: String): Int = getInt(getColumnIndexOrThrow(key))

fun postUIEvent(event: Any) {
    // postSticky keeps the latest event of each type, so a subscriber that registers later still
    // receives it.
    EventBus.getDefault().postSticky(event)
}

fun List<EnginesModel>.convertPicture(): List<EnginesModel> {
    // Only these six engine ids survive, and input order is kept. Any other id is dropped.
    return this.filter {
        it.id == "stable-diffusion-xl-1024-v1-0"
                    || it.id == "stable-diffusion-xl-1024-v0-9"
                    || it.id == "stable-diffusion-xl-beta-v2-2-2"
                    || it.id == "stable-diffusion-512-v2-1"
                    || it.id == "stable-diffusion-768-v2-1"
                    || it.id == "stable-inpainting-v1-0"
    }.toMutableList().apply {
        forEach {
            // filter builds a new list but holds the same objects, so this also sets iconPreview
            // on the caller's elements.
            it.iconPreview = getPictureModel(it.id)
        }
    }
}

fun getPictureModel(id: String) : Int {
    return when (id) {
        "stable-diffusion-xl-1024-v1-0" -> {
            R.drawable.ic_model_1
        }

        "stable-diffusion-xl-1024-v0-9" -> {
            R.drawable.ic_model_2
        }

        "stable-diffusion-xl-beta-v2-2-2" -> {
            R.drawable.ic_model_3
        }

        "stable-diffusion-512-v2-1" -> {
            R.drawable.ic_model_4
        }

        "stable-diffusion-768-v2-1" -> {
            R.drawable.ic_model_5
        }

        "stable-inpainting-v1-0" -> {
            R.drawable.ic_model_6
        }

        else -> R.drawable.ic_model_1
    }
}

fun String.createPartFromString(): RequestBody =
    toRequestBody("text/plain".toMediaTypeOrNull())

fun File.createImageFromFile(): RequestBody =
    asRequestBody("multipart/form-data".toMediaTypeOrNull())

fun bitmapToFile(context: Context, bitmap: Bitmap): File {
    // A random UUID name means each call creates a new file in the app's external Pictures
    // directory, which deleteDirectoryCache later empties.
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), UUID.randomUUID().toString() + ".png")
    try {
        // use closes the stream even when the write fails.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
    } catch (e: Exception) {
        // The exception is only printed, so the caller still gets the File even when the write
        // failed.
        e.printStackTrace()
    }

    return file
}

fun bitmapToFileDir(context: Context, bitmap: Bitmap, nameFile: String): File {
    // Lives in internal storage under filesDir/AiAvatar/History. mkdirs creates any missing
    // parents.
    val dir = File(context.filesDir.path + File.separator + "AiAvatar" + File.separator + "History")
    if (!dir.exists()) {
        dir.mkdirs()
    }

    val file = File(dir.absolutePath, nameFile)
    // An existing file with this name is returned untouched and the bitmap is not written, so
    // nameFile acts as a key.
    if (!file.exists()) {
        file.createNewFile()
        try {
            // use closes the stream even when the write fails.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return file
}

fun Context.deleteDirectoryCache(): Boolean {
    try {
        val fileOrDirectory =  this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Returns false when the directory is missing or null, or when any step throws.
        if (fileOrDirectory?.exists() == true) {
            fileOrDirectory.listFiles()?.forEach { child ->
                if (child.isDirectory) {
                    child.deleteRecursively()
                } else {
                    child.delete()
                }
            }
            // A directory can only be deleted once it is empty, hence the children go first. The
            // result is whether the Pictures directory itself was removed.
            return fileOrDirectory.delete()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }

    return false
}

fun fromBitmap(bitmap: Bitmap): ByteArray {
    val outputStream = ByteArrayOutputStream()
    // PNG is lossless, so Android ignores the quality value of 100.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    return outputStream.toByteArray()
}

fun toBitmap(byteArray: ByteArray): Bitmap {
    // Reverses fromBitmap by decoding the whole array from offset 0.
    return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
}

fun String?.stringToBitMap(): Bitmap? {
    // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray returns
    // null when the bytes are not an image.
    val imageBytes =  Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}

/**
 * DEFAULT breaks lines every 76 characters. Decoding with DEFAULT, as stringToBitMap does, accepts them.
 */
fun ByteArray?.byteToString(): String {
    return Base64.encodeToString(this, Base64.DEFAULT)
}

fun getListRatio() : ArrayList<SizeRatio> {
    // values() lists the entries in declaration order, so the list follows the enum.
    return ArrayList(SizeRatio.values().toList())
}

fun TextView.showDateCreate(context: Context, date: String) {
    // Compares formatted day strings, so date must use the dd-MM-yyyy form from convertToDate.
    // Yesterday is now minus 86,400,000 ms.
    this.text = if (date == System.currentTimeMillis().convertToDate()) {
        context.getString(R.string.today)
    } else if (date == (System.currentTimeMillis() - 24 * 60 * 60 * 1000).convertToDate()) {
        context.getString(R.string.yesterday)
    } else {
        // Any other day is shown exactly as stored.
        date
    }
}

fun Long.convertToDate(): String {
    // Formats in the device's default time zone, so day boundaries follow that zone. In UTC, 0L
    // gives "01-01-1970".
    val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
    return formatter.format(this)
}

/**
 * Height per unit width. For "16:9", 9 / 16 = 0.5625, so a 1000-wide view is 562.5 tall. A null or
 * unknown key gives 1, which is square.
 */
fun getDimenHeightRatio(sizeRatio: String?): Float = when (sizeRatio) {
    "1:1" -> 1f
    "16:9" -> 0.5625f
    "9:16" -> 1.7777778f
    "21:9" -> 0.42857143f
    "9:21" -> 2.3333333f
    "2:1" -> 0.5f
    "1:2" -> 2f
    "3:2" -> 0.6666667f
    "2:3" -> 1.5f
    "4:5" -> 1.25f
    "5:4" -> 0.8f
    else -> 1f
}

/**
 * Width per unit height. Each value is the reciprocal of getDimenHeightRatio for the same key,
 * e.g. "16:9" gives 16 / 9 ≈ 1.7777778.
 */
fun getDimenWidthRatio(sizeRatio: String?): Float = when (sizeRatio) {
    "1:1" -> 1f
    "16:9" -> 1.7777778f
    "9:16" -> 0.5625f
    "21:9" -> 2.3333333f
    "9:21" -> 0.42857143f
    "2:1" -> 2f
    "1:2" -> 0.5f
    "3:2" -> 1.5f
    "2:3" -> 0.6666667f
    "4:5" -> 0.8f
    "5:4" -> 1.25f
    else -> 1f
}

fun getListModelXLV1AndXLV09() : List<SizeRatioDetail> {
    // Every number is a multiple of 64. Each pair's product stays near 1024 × 1024 = 1,048,576,
    // e.g. 1344 × 768 = 1,032,192. Landscape keys put the larger number first.
    return mutableListOf(
        SizeRatioDetail("1:1", 1024, 1024, R.drawable.ic_ratio_1x1),
        SizeRatioDetail("4:5", 896, 1152, R.drawable.ic_ratio_4x5),
        SizeRatioDetail("5:4", 1152, 896, R.drawable.ic_ratio_5x4),

        SizeRatioDetail("2:3", 832, 1216, R.drawable.ic_ratio_2x3),
        SizeRatioDetail("3:2", 1216, 832, R.drawable.ic_ratio_3x2),

        SizeRatioDetail("9:16", 768, 1344, R.drawable.ic_ratio_9x16),
        SizeRatioDetail("16:9", 1344, 768, R.drawable.ic_ratio_16x9),
        SizeRatioDetail("9:21", 640, 1536, R.drawable.ic_ratio_9x21),
        SizeRatioDetail("21:9", 1536, 640, R.drawable.ic_ratio_21x9),
    )
}

fun getListModelV21768() : List<SizeRatioDetail> {
    // Built on a 768 base. 1365 is 768 × 16 / 9 = 1365.33 rounded down. The 4:3 and 3:4 entries
    // reuse the 21x9 and 2x3 icons.
    return mutableListOf(
        SizeRatioDetail("1:1", 768, 768, R.drawable.ic_ratio_1x1),
        SizeRatioDetail("4:5", 768, 960, R.drawable.ic_ratio_4x5),
        SizeRatioDetail("5:4", 960, 768, R.drawable.ic_ratio_5x4),

        SizeRatioDetail("2:3", 768, 1152, R.drawable.ic_ratio_2x3),
        SizeRatioDetail("3:2", 1152, 768, R.drawable.ic_ratio_3x2),

        SizeRatioDetail("9:16", 768, 1365, R.drawable.ic_ratio_9x16),
        SizeRatioDetail("16:9", 1365, 768, R.drawable.ic_ratio_16x9),
        SizeRatioDetail("4:3", 1024, 768, R.drawable.ic_ratio_21x9),
        SizeRatioDetail("3:4", 768, 1024, R.drawable.ic_ratio_2x3),
    )
}

fun getListModelOther() : List<SizeRatioDetail> {
    // Built on a 512 base, and every value is a multiple of 64, e.g. 896 = 14 × 64. The icon reuse
    // matches getListModelV21768.
    return mutableListOf(
        SizeRatioDetail("1:1", 512, 512, R.drawable.ic_ratio_1x1),
        SizeRatioDetail("4:5", 512, 640, R.drawable.ic_ratio_4x5),
        SizeRatioDetail("5:4", 640, 512, R.drawable.ic_ratio_5x4),

        SizeRatioDetail("2:3", 512, 768, R.drawable.ic_ratio_2x3),
        SizeRatioDetail("3:2", 768, 512, R.drawable.ic_ratio_3x2),

        SizeRatioDetail("9:16", 512, 896, R.drawable.ic_ratio_9x16),
        SizeRatioDetail("16:9", 896, 512, R.drawable.ic_ratio_16x9),
        SizeRatioDetail("4:3", 704, 512, R.drawable.ic_ratio_21x9),
        SizeRatioDetail("3:4", 512, 704, R.drawable.ic_ratio_2x3),
    )
}

fun listDataLanguage(): List<Language> {
    // Insertion order is the order the list is shown in.
    val dataList: MutableList<Language> = mutableListOf()
    dataList.add(Language("English", "en"))
    dataList.add(Language("Tiếng Việt", "vi"))
    dataList.add(Language("Chinese", "zh"))
    dataList.add(Language("Korean", "ko"))
    dataList.add(Language("French", "fr"))
    dataList.add(Language("German", "de"))
    dataList.add(Language("Japanese", "ja"))
    // "in" is the older Java code for Indonesian, which Locale still reports.
    dataList.add(Language("Indonesia", "in"))
    dataList.add(Language("Spanish", "es"))
    dataList.add(Language("Portuguese", "pt"))
    return dataList
}

/**
 * A custom getter, so each read builds a fresh list and callers never share one instance.
 */
val dataPurchase: List<PurchaseModel> get() {
    val data = mutableListOf<PurchaseModel>()
    data.add(PurchaseModel("com.aiavatr.artgenerator.aimaker.3credits",30, 10,"$1.99"))
    data.add(PurchaseModel("com.aiavatr.artgenerator.aimaker.10credits",100, 50,"$5.99"))
    data.add(PurchaseModel("com.aiavatr.artgenerator.aimaker.25credits",250, 200,"$11.99"))
    // Only this product passes the fifth drawable argument. The others rely on its default.
    data.add(PurchaseModel("com.aiavatr.artgenerator.aimaker.45credits",450, 500,"$19.99",R.drawable.ic_best_value))
    return data
}

/**
 * Like dataPurchase, rebuilt on every read.
 */
val dataPurchaseSub: List<PurchaseModelSub> get() {
    val data = mutableListOf<PurchaseModelSub>()
    data.add(PurchaseModelSub("com.aiavatr.artgenerator.aimaker.weekly",R.drawable.ic_week_ly,R.drawable.ic_week_price,R.drawable.ic_most_weekly))
    data.add(PurchaseModelSub("com.aiavatr.artgenerator.aimaker.yearly",R.drawable.ic_year_ly,R.drawable.ic_price_yearly,R.drawable.ic_most_yearly))
    return data
}

/**
 * Four cards, each pairing an icon drawable with a text drawable.
 */
fun getDataRecommend(): List<RecommendModel> {
    val data = mutableListOf<RecommendModel>()
    data.add(RecommendModel(R.drawable.ic_create_art,R.drawable.txt_create_art))
    data.add(RecommendModel(R.drawable.ic_vip_models,R.drawable.txt_vip_models))
    data.add(RecommendModel(R.drawable.ic_spedd_up,R.drawable.txt_speed_up))
    data.add(RecommendModel(R.drawable.ic_hd_image,R.drawable.txt_hd_image))
    return data
}

fun List<HistoryModel>.convertToHistoryAiByDate(): List<HistoryAiByDate> {
    // groupBy keeps days in the order they first appear, and items in input order within each day.
    // Three items on two days give two groups, led by the first item's day.
    val groupedMap = this.groupBy { it.date.convertToDate() }
    return groupedMap.map { (date, history) ->
        val list = arrayListOf<HistoryModel>()
        // Copies each group into its own ArrayList before wrapping it.
        list.addAll(history)
        HistoryAiByDate(date, list)
    }
}
