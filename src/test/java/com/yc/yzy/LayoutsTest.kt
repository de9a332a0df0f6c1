/*
 * Checks that three filler activities each put exactly one root view under the content frame, of
 * the same class as their layout's root. It also checks that four generated bindings inflate under
 * the app theme with the views their assertions expect.
 */
package com.yc.yzy

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.yc.yzy.ui.filler.ClockFillerActivity
import com.yc.yzy.ui.filler.DateFillerActivity
import com.yc.yzy.ui.filler.MixedFillerActivity
import com.ys.peaswalk.databinding.DetailsFragmentBinding
import com.ys.peaswalk.databinding.FragmentMainBinding
import com.ys.peaswalk.databinding.FragmentSplashAdBinding
import com.ys.peaswalk.databinding.HwRunFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun fillerActivitiesOpenWithTheirLayouts() {
        // Pairs each activity with the layout it should show. Only the root view class is
        // compared, not the whole tree.
        listOf(
            ClockFillerActivity::class.java to R.layout.yzy_com_yc_yzy_ui_zvnstg6_activity_znyuje4,
            DateFillerActivity::class.java to R.layout.yzy_com_yc_yzy_ui_zvnstg6_activity_zqnwrs18,
            MixedFillerActivity::class.java to R.layout.yzy_com_yc_yzy_ui_zvnstg6_activity_zfgwyhb33
        ).forEach { (type, layout) ->
            val activity: Activity = Robolectric.buildActivity(type).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            // Inflating with a null parent gives a detached copy, used only for its root class.
            val expected = LayoutInflater.from(activity).inflate(layout, null)
            // Exactly one child under android.R.id.content means one layout was set as content.
            assertEquals(1, content.childCount)
            assertSame(expected.javaClass, content.getChildAt(0).javaClass)
        }
    }

    @Test
    fun bindingsFindEveryViewOfTheirLayouts() {
        // Wrapping the application in AppTheme gives the inflater a themed context for attributes
        // the layouts reference.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // These two bindings only have to inflate without throwing.
        HwRunFragmentBinding.inflate(inflater)
        DetailsFragmentBinding.inflate(inflater)
        // The bottom navigation's menu must hold exactly one item.
        assertEquals(1, FragmentMainBinding.inflate(inflater).bottomNavigation.menu.size())
        val splash = FragmentSplashAdBinding.inflate(inflater)
        // The content layout view must be the binding's root itself.
        assertSame(splash.root, splash.contentLayout)
    }
}
