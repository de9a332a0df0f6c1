/*
 * Decodes pictures on the calling thread from an asset url or a file path, then sets them plainly
 * or with rounded corners.
 */
package com.zm.common.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

private const val ASSET = "file:///android_asset/"

/**
 * Reads the picture of a "file:///android_asset/..." url or a file path.
 */
private fun ImageView.decode(url: String): Bitmap? {
    return if (url.startsWith(ASSET)) {
        context.assets.open(url.removePrefix(ASSET)).use { BitmapFactory.decodeStream(it) }
    } else {
        BitmapFactory.decodeFile(Uri.parse(url).path)
    }
}

private fun ImageView.setRound(bitmap: Bitmap?) {
    // A null bitmap, such as a failed decode, clears the image.
    if (bitmap == null) {
        setImageDrawable(null)
        return
    }
    setImageDrawable(RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
        // The corner radius is one eighth of the shorter side, so 400x300 gives 37.5 px.
        cornerRadius = minOf(bitmap.width, bitmap.height) / 8f
    })
}

fun ImageView.load(url: String) {
    setImageBitmap(decode(url))
}

fun ImageView.loadRound(url: String) {
    setRound(decode(url))
}

fun ImageView.loadRound(resId: Int) {
    setRound(BitmapFactory.decodeResource(resources, resId))
}
