package com.bravavik.android.util

import android.content.res.Resources

/**
 * For example, 50 dp at density 2.75 gives 137.5, which rounds to 138 px.
 */
object SizeConverter {

    /**
     * Dp to pixels at the screen's density, rounded.
     */
    fun toPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
