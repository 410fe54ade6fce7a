/*
 * Bundles stateless helpers for the UI: turning encoded images and views into bitmaps, matching
 * values to indicator ranges, formatting time text, and reading stored values through the
 * PreferenceManager singleton. No method keeps state, so calls may come in any order.
 */
package com.raldavex.ivs.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2
import com.quasatix.dkv.entity.AuthToken
import com.raldavex.ivs_core.domain.model.IndicatorRange
import com.ml.preference.PreferenceJsonParseException
import com.ml.preference.PreferenceManager
import java.io.ByteArrayOutputStream

class Utils {


    /**
     * Scales the image to a square 35 dp icon; at density 3.0 that is 105 by 105 px.
     */
    fun createDrawableFromBase64(base64Drawable: String, resources: Resources) : Drawable {
        val imageBytes = android.util.Base64.decode(base64Drawable, android.util.Base64.DEFAULT)
        val decodedImage = android.graphics.BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        val scale = resources.displayMetrics.density
        val width = (35 * scale).toInt()
        val bitmap = android.graphics.Bitmap.createScaledBitmap(decodedImage, width, width, false)
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Returns the first range whose inclusive bounds hold the value, so a value on a shared
     * boundary matches the earlier range; with no match it returns the first range, and an empty
     * list throws.
     */
    fun findRangeForValue(value: Float, indicatorRanges: List<IndicatorRange>): IndicatorRange {
        for (i in indicatorRanges.indices) {
            if (value >= indicatorRanges[i].rangeMin && value <= indicatorRanges[i].rangeMax)
                return indicatorRanges[i]
        }
        return indicatorRanges[0]
    }

    fun findRangeByLevel(
        level: String,
        indicatorRanges: List<IndicatorRange>
    ): IndicatorRange {
        // Needs an exact description match, with the same first-range fallback.
        for (i in indicatorRanges.indices) {
            if (level == indicatorRanges[i].rangeDescription)
                return indicatorRanges[i]
        }
        return indicatorRanges[0]
    }

    fun getEquivalenceTimestamp() : String {
        // Returns the stored int as its decimal text.
        return PreferenceManager.getInstance().getInt("equivalence_timestamp").toString()
    }

    // Expects "<date> <hours>:<minutes>..." and formats the time part
    fun formatDuration(date: String): String {
        // Hour and minute texts keep leading zeros: 01:30 gives "01 h 30 min", 00:45 gives "45
        // min" and 02:00 gives "02 h".
        val parts = date.split(" ")[1].split(":")
        val hoursF = parts[0]
        val minF = parts[1]

        return when {
            hoursF.toInt() < 1 -> {
                "$minF min"
            }
            minF.toInt() > 0 -> {
                "$hoursF h $minF min"
            }
            else -> {
                "$hoursF h"
            }
        }
    }

    fun toggleSoftKeyboard(context: Context, view: View, action: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Showing forces the keyboard without using the view; hiding needs the view's window
        // token.
        if (action) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun configureViewPager(viewPager : ViewPager2){
        val offsetPx = 95
        viewPager.setPageTransformer { page, position ->
            page.translationX = -offsetPx * position
        }

        val pageMarginPx = 55
        val pageMarginItemDecoration = HorizontalMarginItemDecoration(pageMarginPx)
        // Only the first call adds the margin decoration, so repeated calls don't stack margins.
        if (viewPager.itemDecorationCount < 1)
            viewPager.addItemDecoration(pageMarginItemDecoration)
    }

    fun captureViewAsPng(view: View, w: Int, h: Int): ByteArray {
        val tempLayoutParams = view.layoutParams
        val bitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Forces the view's bounds to w by h so the drawing fills the white bitmap whatever size
        // the view had; the saved params object is then set back.
        view.layout(
            0,
            0,
            w,
            h
        )
        view.layoutParams = tempLayoutParams
        view.draw(canvas)

        val outputStream = ByteArrayOutputStream()
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream)
        return outputStream.toByteArray()
    }


    fun getIconsTimestamp() : String {
        return PreferenceManager.getInstance().getInt("icons_timestamp").toString()
    }

    fun getAuthorizationHeader() : String {
        // A parse failure yields an empty token, giving just "Bearer ".
        val user = try { PreferenceManager.getInstance().getJSON("preferences_token", AuthToken::class.java) } catch (ex : PreferenceJsonParseException) { null }
        val token = user?.getAccesToken() ?: ""
        return "Bearer "+token
    }
}
