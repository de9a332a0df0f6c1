/*
 * Resolves the manifest's launcher activity from the package manager and starts it through its
 * full lifecycle on a 360x720 dp screen. It then runs the main-looper work the start posted. Last,
 * it prints every visible non-empty text and renders the decor view into target/screen.png.
 */
package com.yc.yzy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app: `mvn -B test -Dtest=AppLauncher` runs the manifest's launcher activity, prints
 * the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppLauncher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the run when the manifest declares no launcher activity for the package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives create, start, post-create, resume and visible, so the views have a
        // laid-out size before they are drawn.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs the tasks the activity posted while starting, so texts set by that work are printed
        // too.
        shadowOf(Looper.getMainLooper()).idle()
        println("${app.javaClass.name} started ${type.name}; the screen shows:")
        printTexts(activity.window.decorView)
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size. The NATIVE graphics mode makes draw
        // produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, so the picture lands under the working directory of the run.
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen picture: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // isShown checks the view and all its ancestors, so a hidden branch is skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        // Walks depth-first in child index order, so texts print in tree order.
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
