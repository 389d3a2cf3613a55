/*
 * Feeds FCM data messages straight into MyFirebaseMessagingService.onMessageReceived and inspects
 * what the notification manager's shadow then holds. receive creates the service, delivers a
 * RemoteMessage built from the given pairs, and returns the notification posted under id 0, or
 * null. Tests check the channel, the title and text, and the screen and extras the content intent
 * opens. They also check that a bad payload posts nothing.
 */
package mam.reader.ilibrary

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import io.reactivex.disposables.CompositeDisposable
import mam.reader.ilibrary.fcm.MyFirebaseMessagingService
import mam.reader.ilibrary.notification.NotificationAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private val manager =
        MocoApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun receive(vararg data: Pair<String, String>): Notification? {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        // Looks the notification up under id 0; null means nothing was posted under that id.
        return shadowOf(manager).getNotification(0)
    }

    @Test
    fun bookMessageIsPostedOnTheChannelAndOpensNotifications() {
        // The channel exists before any message arrives.
        assertNotNull(manager.getNotificationChannel("ibrebes_general"))
        val notification = receive(
            "notification_id" to "n7", "object_type" to "BOOK",
            "notification_type" to "BOOK_AVAILABLE", "title" to "Buku tersedia",
            "message" to "<b>Laskar Pelangi</b> bisa dipinjam"
        )!!
        assertEquals("Buku tersedia", notification.extras.getString(Notification.EXTRA_TITLE))
        // The message's HTML is rendered as styled text, so its plain string drops the tags.
        assertEquals("Laskar Pelangi bisa dipinjam",
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("ibrebes_general", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationAct::class.java.name, tap.component?.className)
        assertEquals("n7", tap.getStringExtra("notification_id"))
    }

    @Test
    fun scheduleTitleGetsTheShownDateAndTimes() {
        // The stored role code decides which schedule screen the tap opens; with this value it is
        // the teacher's detail screen.
        PreferenceManager.getInstance().putInt("role_code", 304)
        val notification = receive(
            "object_type" to "SCHEDULE", "notification_type" to "CLASS_START", "object_id" to "s1",
            "title" to "Kelas %s pukul %s - %s", "message" to "Matematika",
            "schedule_date" to "2026-12-16", "start_time" to "07:00:00", "end_time" to "08:30:00"
        )!!
        // The title is a format with three %s slots. They are filled with the date in long form
        // and with the times cut to hours and minutes.
        assertEquals("Kelas 16 Desember 2026 pukul 07:00 - 08:30",
            notification.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertTrue(tap.component!!.className.endsWith("DetailScheduleTeacherAct"))
    }

    @Test
    fun schoolJoinAlsoTellsTheProfile() {
        val heard = mutableListOf<String?>()
        getNotify(CompositeDisposable()) { heard += it?.TAG }
        receive("object_type" to "SCHOOL_JOIN", "title" to "Selamat datang", "message" to "SMA 1")
        // Besides posting, a SCHOOL_JOIN message notifies the EditProfile tag on the bus; it can
        // arrive later, hence the wait.
        waitFor { "EditProfile" in heard }
    }

    @Test
    fun badPayloadPostsNothing() {
        // This payload must post nothing, checked across all notifications and not only id 0.
        receive("object_type" to "BOOK", "title" to "Diskon 100%", "message" to "-")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
