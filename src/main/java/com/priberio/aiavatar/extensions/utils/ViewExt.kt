/*
 * Adapts view callbacks to single lambdas and maps image settings to pixel sizes. The ViewPager2
 * and Slider helpers forward only page selection and user-made value changes. The EditText helpers
 * forward each text change. getWidth and getHeight choose one of three size lists by model id,
 * take the first entry whose titleSize equals the ratio label, and keep a default when nothing
 * matches. They must be called with the same model and ratio to get a width and height from the
 * same entry.
 */
package com.priberio.aiavatar.extensions.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.slider.Slider
import com.priberio.aiavatar.extensions.listModelOther
import com.priberio.aiavatar.extensions.listModelV21768
import com.priberio.aiavatar.extensions.listModelXLV1AndXLV09

/**
 * Each call registers another callback, and none is unregistered here. Only page selections are
 * forwarded, and scroll events are ignored.
 */
fun ViewPager2.addOnPageChangeCallback(onPageSelected: (position: Int) -> Unit) =
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
    })

// User changes below 1 snap the slider back to 1
fun Slider.addOnValueChangeCallback(onValue: (value: Int) -> Unit) =
    this.addOnChangeListener { _, value, fromUser ->
        if (fromUser) {
            if (value >= 1f) {
                // toInt truncates toward zero, so 3.7 is reported as 3.
                onValue(value.toInt())
            } else this.value = 1f
        }
    }

/**
 * Both XL ids share one list, and the 512, inpainting and beta ids share another. An unknown model
 * id returns 512 without searching any list.
 */
fun getWidth(ratio: String, model: String): Int {
    var width = 512
    when (model) {
        "stable-diffusion-512-v2-1" -> {
            listModelOther.firstOrNull { it.titleSize == ratio }?.let {
                width = it.width
            }
        }

        "stable-diffusion-xl-1024-v0-9" -> {
            listModelXLV1AndXLV09.firstOrNull { it.titleSize == ratio }?.let {
                width = it.width
            }
        }

        "stable-diffusion-xl-1024-v1-0" -> {
            listModelXLV1AndXLV09.firstOrNull { it.titleSize == ratio }?.let {
                width = it.width
            }
        }

        "stable-diffusion-768-v2-1" -> {
            listModelV21768.firstOrNull { it.titleSize == ratio }?.let {
                width = it.width
            } ?: run {
                width = 768
            }
        }

        "stable-inpainting-v1-0" -> {
            listModelOther.firstOrNull { it.titleSize == ratio }?.let {
                width = it.width
            }
        }

        "stable-diffusion-xl-beta-v2-2-2" -> {
            listModelOther.firstOrNull { it.titleSize == ratio }?.let {
                width = it.width
            }
        }
    }
    return width
}

/**
 * Same lookup as getWidth but for height. The defaults are 512, or 768 for the 768 model.
 */
fun getHeight(ratio: String, model: String): Int {
    var height = 512
    // Model ids are matched exactly and with case.
    when (model) {
        "stable-diffusion-512-v2-1" -> {
            listModelOther.firstOrNull { it.titleSize == ratio }?.let {
                height = it.height
            }
        }

        "stable-diffusion-xl-1024-v0-9" -> {
            listModelXLV1AndXLV09.firstOrNull { it.titleSize == ratio }?.let {
                height = it.height
            }
        }

        "stable-diffusion-xl-1024-v1-0" -> {
            listModelXLV1AndXLV09.firstOrNull { it.titleSize == ratio }?.let {
                height = it.height
            }
        }

        "stable-diffusion-768-v2-1" -> {
            listModelV21768.firstOrNull { it.titleSize == ratio }?.let {
                height = it.height
            } ?: run {
                height = 768
            }
        }

        "stable-inpainting-v1-0" -> {
            listModelOther.firstOrNull { it.titleSize == ratio }?.let {
                height = it.height
            }
        }

        "stable-diffusion-xl-beta-v2-2-2" -> {
            listModelOther.firstOrNull { it.titleSize == ratio }?.let {
                height = it.height
            }
        }
    }
    return height
}

/**
 * Passes the whole current text on every edit, including an empty string when the field is
 * cleared.
 */
fun EditText.checkValidStep(onValue: (value: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onValue(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {

        }
    })
}

/**
 * Each call adds another watcher, and none is removed.
 */
fun EditText.checkLengthPrompt(onValue: (Int) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Inside the anonymous object, this refers to the TextWatcher, so the label is needed
            // to read the EditText. The count is in UTF-16 chars.
            onValue(this@checkLengthPrompt.text.length)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    })
}
