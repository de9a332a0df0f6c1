/*
 * Formats seconds as zero-padded "mm:ss". Minutes don't wrap, so 3725 gives "62:05".
 */
package com.zm.module.walk.core

import java.util.Locale

object SportStepJsonUtils {

    /**
     * Formats seconds as "mm:ss".
     */
    fun getTimeByMinStep(seconds: Int): String {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
