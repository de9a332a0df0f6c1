package com.zm.sdk_badge

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.yc.yzy.ui.filler.ClockFillerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BadgeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun broadcast(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun receiverSetsAndClearsTheBadgeCount() {
        broadcast(
            Intent(app, AutoUpdateReceiver::class.java)
                .putExtra("BRADGE_NUM", 3)
                .putExtra("BRADGE_ICON", app.applicationInfo.icon)
                .putExtra("BRADGE_ACTIVITY", ClockFillerActivity::class.java.name)
        )
        val badge = notifications.allNotifications.single()
        assertEquals(3, badge.number)
        assertEquals(ClockFillerActivity::class.java.name,
            shadowOf(badge.contentIntent).savedIntent.component!!.className)

        broadcast(Intent(app, AutoUpdateReceiver::class.java).putExtra("BRADGE_NUM", 0))
        assertTrue(notifications.allNotifications.isEmpty())

        broadcast(Intent(app, AutoUpdateReceiver::class.java))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
