/*
 * Calls MainViewModel against StandInServer and checks the Resource each StateFlow settles on. The
 * cases are the home feed and banner, text-to-image and image-to-image results, and an error reply
 * turned into Failure. The view model is built directly on ApiUtils' clients with no activity, and
 * settled() drives the main looper until the flow leaves Loading.
 */
package com.priberio.aiavatar.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import com.priberio.aiavatar.AppRobot.settled
import com.priberio.aiavatar.data.api.ApiUtils
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.repository.MainRepository
import com.priberio.aiavatar.server.StandInServer
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApiTest {
    private val context = RuntimeEnvironment.getApplication()
    private val viewModel = MainViewModel(MainRepository(ApiUtils.apiClient, ApiUtils.apiDeepAi, context))

    @Before
    fun server() { StandInServer.start() }

    @Test
    fun homeFeedReachesBannerAndHome() {
        viewModel.getDataHome()
        // Casting to Success makes a Failure end the test with a ClassCastException.
        val home = (viewModel.homeData.settled() as Resource.Success).value
        val banner = (viewModel.bannerListData.settled() as Resource.Success).value
        assertTrue(home.trending.isNotEmpty() && home.new.isNotEmpty() && home.top.isNotEmpty())
        // The banner takes up to ten items from the three lists together: 4 + 4 + 4 gives 10, and
        // 3 + 2 + 1 gives 6.
        assertEquals(minOf(10, home.trending.size + home.new.size + home.top.size), banner.size)
        assertTrue((home.trending + home.new + home.top).containsAll(banner))
    }

    @Test
    fun textToImageGivesTheAskedNumber() {
        viewModel.generationAiArt(AvatarModel(prompt = "a red fox", samples = 3))
        val images = (viewModel.dataResponse.settled() as Resource.Success).value
        assertEquals(3, images.size)
        // Distinct names show that each image got its own nameImage.
        assertEquals(3, images.map { it.nameImage }.distinct().size)
        assertTrue(images.all { decode(it.base64).width > 0 })
    }

    @Test
    fun imageToImageSendsThePickedPicture() {
        val picked = File(context.cacheDir, "picked.png")
        // A 64×64 solid red PNG is written to the cache, and its path goes in imageLocal.
        picked.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        viewModel.generationAiArt(AvatarModel(prompt = "a red fox", imageLocal = picked.path, samples = 2))
        val images = (viewModel.dataResponse.settled() as Resource.Success).value
        assertEquals(2, images.size)
        // the stand-in paints its answer in the colour of the picture it was sent
        images.map { decode(it.base64) }.forEach { assertEquals(Color.RED, it.getPixel(it.width / 2, it.height / 2)) }
    }

    @Test
    fun serverErrorComesBackAsFailure() {
        // An engine id the server doesn't know comes back as HTTP 404, with its text in the body.
        viewModel.generationAiArt(AvatarModel(prompt = "a red fox", model = "no-such-engine"))
        val failure = viewModel.dataResponse.settled() as Resource.Failure
        assertEquals(404, failure.errorCode)
        assertEquals("Not Found", failure.errorMessage)
        assertTrue(failure.errorBody!!.string().contains("engine: no-such-engine does not exist"))
    }

    /**
     * BitmapFactory returns null for bytes it can't decode, so the test then fails on the null.
     */
    private fun decode(base64: String) = Base64.decode(base64, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
