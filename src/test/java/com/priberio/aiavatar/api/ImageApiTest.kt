package com.priberio.aiavatar.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priberio.aiavatar.constans.Const
import com.priberio.aiavatar.data.api.ApiUtils
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.repository.MainRepository
import com.priberio.aiavatar.extensions.utils.getHeight
import com.priberio.aiavatar.extensions.utils.getWidget
import com.priberio.aiavatar.server.StandInServer
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The view model's API calls, through the repository and ApiUtils, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ImageApiTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val viewModel = StandInServer.start().let { MainViewModel(MainRepository(ApiUtils.apiClient, ApiUtils.apiDeepAi, context)) }

    /** Runs the main looper until the state has left Loading. */
    private fun <T> StateFlow<Resource<T>>.result(): Resource<T> {
        val end = System.currentTimeMillis() + 30_000
        while (value is Resource.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value
    }

    private fun png(base64: String) = ImageIO.read(Base64.getDecoder().decode(base64).inputStream())

    @Test
    fun homeFeedReachesBannerAndHome() {
        viewModel.getDataHome()
        val home = (viewModel.homeData.result() as Resource.Success).value
        val banner = (viewModel.bannerListData.result() as Resource.Success).value
        assertEquals(listOf(4, 4, 4), listOf(home.trending.size, home.new.size, home.top.size))
        assertEquals(10, banner.size)
        assertTrue((home.trending + home.new + home.top).containsAll(banner))
    }

    @Test
    fun textToImageGivesAskedNumberOfImages() {
        viewModel.generationAiArt(AvatarModel(prompt = "a red fox in the snow", ratio = "2:3", model = Const.ID_MODEL_4, samples = 3))
        val images = (viewModel.dataResponse.result() as Resource.Success).value
        assertEquals(3, images.size)
        val first = png(images[0].base64)
        assertEquals(getWidget("2:3", Const.ID_MODEL_4) to getHeight("2:3", Const.ID_MODEL_4), first.width to first.height)
    }

    @Test
    fun imageToImageSendsPickedPicture() {
        val picked = File(context.cacheDir, "picked.png")
        picked.outputStream().use {
            Bitmap.createBitmap(getWidget("1:1", Const.ID_MODEL_4), getHeight("1:1", Const.ID_MODEL_4), Bitmap.Config.ARGB_8888)
                .apply { eraseColor(Color.rgb(200, 30, 60)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        viewModel.generationAiArt(AvatarModel(prompt = "in watercolour", imageLocal = picked.path, model = Const.ID_MODEL_4, samples = 2))
        val images = (viewModel.dataResponse.result() as Resource.Success).value
        assertEquals(2, images.size)
        // The stand-in answers in the colour of the picture it received.
        assertEquals(Color.rgb(200, 30, 60), png(images[0].base64).getRGB(0, 0))
    }

    @Test
    fun serverErrorReachesCallerAsFailure() {
        viewModel.generationAiArt(AvatarModel(prompt = "", model = Const.ID_MODEL_4))
        val failure = viewModel.dataResponse.result() as Resource.Failure
        assertEquals(400, failure.errorCode)
        assertEquals("Bad Request", failure.errorMessage)
        assertTrue(failure.errorBody!!.string().contains("text_prompts: cannot be empty"))
    }
}
