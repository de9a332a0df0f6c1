/*
 * Tests the badge notification. An explicit broadcast to the update receiver posts or clears one
 * notification whose number is the badge count. When the main activity goes to the background, a
 * notification with count one is posted, and coming back clears it. Every broadcast and lifecycle
 * step is followed by idling the main looper, so posted work finishes before the checks.
 */
package com.zm.sdk_badge

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.yc.yzy.ui.filler.ClockFillerActivity
import com.ys.peaswalk.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BadgeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the notification manager, read to see what the app has posted.
     */
    private val notifications =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Receivers run on the main looper, so idling makes delivery complete before the assertions.
     */
    private fun broadcast(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun receiverSetsAndClearsTheBadgeCount() {
        // Count 3, the app icon and the name of the activity the notification should open.
        broadcast(
            Intent(app, AutoUpdateReceiver::class.java)
                .putExtra("BRADGE_NUM", 3)
                .putExtra("BRADGE_ICON", app.applicationInfo.icon)
                .putExtra("BRADGE_ACTIVITY", ClockFillerActivity::class.java.name)
        )
        // single() also fails when more than one notification was posted.
        val badge = notifications.allNotifications.single()
        assertEquals(3, badge.number)
        // The content intent must target the activity named in the extra.
        assertEquals(ClockFillerActivity::class.java.name,
            shadowOf(badge.contentIntent).savedIntent.component!!.className)

        // A count of 0 removes the notification.
        broadcast(Intent(app, AutoUpdateReceiver::class.java).putExtra("BRADGE_NUM", 0))
        assertTrue(notifications.allNotifications.isEmpty())

        // An intent without a count extra also leaves no notification.
        broadcast(Intent(app, AutoUpdateReceiver::class.java))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun appInTheBackgroundShowsTheBadgeAndBackClearsIt() {
        // Android creates the manifest's providers before the app starts; Robolectric only on demand
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // While the activity is in the foreground there is no badge.
        assertTrue(notifications.allNotifications.isEmpty())

        main.pause().stop()
        // idleFor advances the clock one second, so work scheduled within that second runs before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val badge = notifications.allNotifications.single()
        // Count 1, and tapping it opens the main activity.
        assertEquals(1, badge.number)
        assertEquals(MainActivity::class.java.name,
            shadowOf(badge.contentIntent).savedIntent.component!!.className)

        // Returning to the foreground must remove the badge again.
        main.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
