package com.bravavik.android.container

import android.view.View
import com.bravavik.android.util.ViewUtils

/**
 * Does nothing for a null view or for a view with no parent.
 */
object ViewRemover {

    /**
     * Removes the view from the screen by detaching it from its parent.
     */
    fun removeFrom(view: View?) = ViewUtils.detachFromParent(view)
}
