/*
 * Checks two rules kept outside the screens. One is how purchases add credits and jobs spend them
 * in DataSave. The other is which pixel width and height getWidth and getHeight choose for a ratio
 * and an engine.
 */
package com.priberio.aiavatar.data

import android.os.Looper
import com.priberio.aiavatar.constans.Const
import com.priberio.aiavatar.data.api.ApiUtils
import com.priberio.aiavatar.data.repository.MainRepository
import com.priberio.aiavatar.extensions.utils.getHeight
import com.priberio.aiavatar.extensions.utils.getWidth
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JobRulesTest {

    @Test
    fun creditsCountedAndSpent() {
        val viewModel = MainViewModel(MainRepository(ApiUtils.apiClient, ApiUtils.apiDeepAi, RuntimeEnvironment.getApplication()))
        // Counts are checked relative to start, whatever DataSave held before.
        val start = DataSave.countCredits
        // Each purchase idles the main looper, so any work setCredits posted there runs before the
        // count is read.
        val buy = { product: String, quantity: Int ->
            viewModel.setCredits("com.aiavatr.artgenerator.aimaker.$product", quantity)
            shadowOf(Looper.getMainLooper()).idle()
        }

        buy("10credits", 2)
        // Two packs of the 10credits product add 200, 100 each.
        assertEquals(start + 200, DataSave.countCredits)
        // the largest pack adds 200 on the first purchase only
        buy("45credits", 1)
        assertEquals(start + 200 + 650, DataSave.countCredits)
        buy("45credits", 1)
        // A second 45credits purchase adds 450, so the first one's 650 was 450 plus 200.
        assertEquals(start + 200 + 650 + 450, DataSave.countCredits)

        // a job of 3 images spends 3 times the credits of one
        viewModel.minusCredits(3 * Const.CREDITS_USED)
        // 1300 is 200 + 650 + 450.
        assertEquals(start + 1300 - 3 * Const.CREDITS_USED, DataSave.countCredits)
    }

    @Test
    fun sizeForEachRatioAndEngine() {
        // Each key pairs a ratio with an engine id; each value is width to height, such as 16:9
        // giving 1344 × 768.
        val sizes = mapOf(
            ("1:1" to "stable-diffusion-xl-1024-v1-0") to (1024 to 1024),
            ("16:9" to "stable-diffusion-xl-1024-v0-9") to (1344 to 768),
            ("4:3" to "stable-diffusion-768-v2-1") to (1024 to 768),
            ("9:16" to "stable-diffusion-512-v2-1") to (512 to 896),
            ("2:3" to "stable-inpainting-v1-0") to (512 to 768),
            ("3:2" to "stable-diffusion-xl-beta-v2-2-2") to (768 to 512),
            // a ratio the engine does not offer: the engine's own default
            ("21:9" to "stable-diffusion-768-v2-1") to (768 to 768),
            ("21:9" to "stable-diffusion-512-v2-1") to (512 to 512),
        )
        sizes.forEach { (asked, size) ->
            val (ratio, engine) = asked
            // The message names the pair, so a failure shows which one broke.
            assertEquals("$ratio $engine", size, getWidth(ratio, engine) to getHeight(ratio, engine))
        }
    }
}
