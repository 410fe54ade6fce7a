/*
 * Data-binding adapters that map layout attributes onto view setters: a favorite flag to a star
 * icon and tint, a bitmap or Base64 string to an image, a timestamp string to a short dd/MM/yy
 * date, and an HTML string to styled text.
 */
package com.raldavex.ivs.utils

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.text.Html
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.raldavex.ivs.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@BindingAdapter("android:favoriteBtn")
fun setFavorite(btnFav: ImageButton, favorite: Boolean){
    if(favorite){
        btnFav.setImageResource(R.drawable.icn_star)
        ImageViewCompat.setImageTintList(btnFav, ColorStateList.valueOf(ContextCompat.getColor(btnFav.context, R.color.primary_color)))
    }else{
        btnFav.setImageResource(R.drawable.icn_star_default)
        ImageViewCompat.setImageTintList(btnFav, null)
    }
}

@BindingAdapter("android:setBitmap")
fun setBitmap(iv: ImageView, bm: Bitmap){
    iv.setImageBitmap(bm)
}

@BindingAdapter("android:setImageFromSource")
fun setImageFromSource(iv: ImageView, s: String?){
    // A null source leaves whatever image the view already shows.
    if(s != null){
        iv.setImageDrawable(Utils().createDrawableFromBase64(s, iv.resources))
    }
}

@BindingAdapter("android:setDateText")
fun setDateText(tv: TextView, text: String) {
    var date: Date? = null
    try {
        // The trailing Z is matched as a literal character, so the time is read in the device's
        // default zone; text that fails to parse leaves the view blank.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.getDefault())
        date = formatter.parse(text)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    tv.text = date?.let { SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(it) }?:""
}

@BindingAdapter("setHtmlText")
fun setHtmlText(tv: TextView, text: String) {
    // Below API 24 the text is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        tv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }
}
