package com.bravavik.android.util

import android.view.View
import android.view.ViewGroup

/**
 * A parent that is not a ViewGroup is left as it is.
 */
object ViewUtils {

    /**
     * Takes the view out of its parent, if it has one, so that it can be added elsewhere.
     */
    fun detachFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
