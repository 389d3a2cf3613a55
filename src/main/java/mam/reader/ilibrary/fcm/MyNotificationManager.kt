/*
 * Turns a push message's string map into a shown notification, and sets up the channel that
 * notification is posted on. handleNotification picks a target screen from object_type and
 * notification_type and wraps it in a pending intent. Unless the object is a donation, it fills
 * the title with parsed schedule values, then posts the notification. createNotificationChannel
 * builds the channel whose id the builder reuses, so on Android 8 and later it must run before
 * anything is posted or nothing is shown. Both methods read appContext, which must be set before
 * either is called.
 */
package mam.reader.ilibrary.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zalvivio.core.app.MocoApp.Companion.appContext
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.parseDate
import com.zalvivio.core.utils.sendNotify
import mam.reader.ibrebes.R
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentDetailAct
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.epustaka.EpustakaMembershipAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.notification.NotificationAct
import mam.reader.ilibrary.timeline.DetailTimelineAct

class MyNotificationManager {

  private val tag = "MyNotificationManager"

  /**
   * Every step runs inside one try, so a missing resource, a failed cast or a parse error only
   * logs the message, and no notification is shown.
   */
  fun handleNotification(data: Map<String, String?>) {
    log(tag, "Json Notification: $data")
    try {
      val notificationId = data["notification_id"]
      val notificationType = data["notification_type"]
      val objectType = data["object_type"]
      val objetId = data["object_id"]
      var title = data["title"]
      // Markup in the message is reduced to plain text, so the notification body carries no
      // styling.
      val message = Html.fromHtml(data["message"]).toString()
      val startTime = data["start_time"]
      val endTime = data["end_time"]
      val scheduleDate = data["schedule_date"]

      // Chooses the screen opened on tap; a null object_type or any type not listed here falls
      // through to the notification list. Only some branches pass object_id, each under its own
      // extra key such as book_id, schedule_id or epustaka_id.
      val intent = when (objectType) {
        "SCHOOL_JOIN" -> {
          Intent(appContext, LandingPageAct::class.java).putExtra("load_type", 123)
        }
        "TRANSACTION", "DONATION" -> Intent(
          appContext, DonationPaymentDetailAct::class.java
        ).putExtra("donation_box_id", objetId)
        "BOOK" -> {
          // Both availability types open the notification list and carry no book id; any other
          // BOOK type opens that book's detail screen.
          when (notificationType) {
            "BOOK_AVAILABLE" -> Intent(
              appContext, NotificationAct::class.java
            )
            "BOOK_NOT_AVAILABLE" -> Intent(
              appContext, NotificationAct::class.java
            )
            else -> Intent(
              appContext, BookDetailAct::class.java
            ).putExtra("book_id", objetId)
          }
        }
        "FEED" -> Intent(
          appContext, DetailTimelineAct::class.java
        )
          .putExtra("object_id", objetId)
        "SCHEDULE" -> {
          when (notificationType) {
            "CLASS_START" -> {
              // The role is read when the message arrives and defaults to 0 when unset, so any
              // user without the stored code gets the student screen.
              val rolCode = PreferenceManager.getInstance().getInt("role_code", 0)
              // 304 is the teacher role code
              if (rolCode == 304) {
                // These screens are named only by string, so a renamed or moved class fails only
                // when the intent is launched.
                Intent().setClassName(
                  appContext,
                  "mam.reader.ilibrary.services.schedule.DetailScheduleTeacherAct"
                ).putExtra("schedule_id", objetId)
              } else {
                Intent().setClassName(
                  appContext,
                  "mam.reader.ilibrary.services.schedule.DetailScheduleStudentAct"
                ).putExtra("schedule_id", objetId)
              }
            }
            else -> Intent(
              appContext,
              LandingPageAct::class.java
            )
          }
        }
        "PERSONAL_EVENT" -> Intent().setClassName(
          appContext,
          "mam.reader.ilibrary.services.personalevent.DetailPersonalEventAct"
        ).putExtra("personal_event_id", objetId)
        "EPUSTAKA" -> {
          when (notificationType) {
            "EPUSTAKA_JOIN_MEMBER_REQUEST" -> {
              Intent(
                appContext,
                EpustakaMembershipAct::class.java
              )
                .putExtra("epustaka_id", objetId).putExtra("is_request", true)
            }
            "EPUSTAKA_JOIN_MEMBER_ACCEPTED", "EPUSTAKA_MEMBER_EXPIRED" -> {
              Intent(
                appContext,
                EPustakaDetailAct::class.java
              )
                .putExtra("epustaka_id", objetId).putExtra("load_from", 126)
            }
            else -> Intent(
              appContext, NotificationAct::class.java
            )
          }
        }
        else -> Intent(appContext, NotificationAct::class.java)
      }

      // Added after the when so that every branch carries the id, even when it is null.
      intent.putExtra("notification_id", notificationId)

      // If the target screen is already in the back stack, every screen above it is finished
      // before it is shown.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

      // Request code 0 is shared by every notification. From Android 12 a mutability flag is
      // required, and FLAG_UPDATE_CURRENT makes the pending intent take the newest extras on
      // every version.
      val pendingIntent = PendingIntent.getActivity(
        appContext,
        0,
        intent,
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )

      val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE)
          as NotificationManager

      val channelId = appContext.getString(R.string.default_notification_channel_id)

      val notificationBuilder =  NotificationCompat
              .Builder(appContext, channelId)
              .setSmallIcon(R.drawable.ic_moco_notif_primary)
              .setAutoCancel(true)
              .setSound(defaultSoundUri)
              .setContentIntent(pendingIntent)
              .setPriority(5)

      // The title is used as a format pattern and filled in order with the parsed schedule date,
      // start time and end time; a missing key reaches parseDate as the text "null". A title such
      // as "Kelas %s pukul %s-%s" takes all three values, while a title with no placeholders stays
      // unchanged because extra arguments are ignored. Donation titles are never formatted.
      if (objectType != "DONATION") {
        val actualDate = parseDate(scheduleDate.toString(), 4, 3, false)
        val timeStart = parseDate(startTime.toString(), 7, 6, true)
        val timeEnd = parseDate(endTime.toString(), 7, 6, true)

        title = String.format(title.toString(), actualDate, timeStart, timeEnd)
      }

      notificationBuilder.setContentTitle(title)
              .setContentText(message)
              .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(message))
              .setChannelId(appContext.getString(R.string.default_notification_channel_id))

      val notification = notificationBuilder.build()

      NotificationManagerCompat.from(appContext)

      // Every notification uses id 0, so a new one replaces the one still showing instead of
      // adding another.
      notificationManager.notify(0, notification)

      // The EditProfile signal is sent only for a school join, and only after the notification has
      // been posted.
      if (objectType == "SCHOOL_JOIN") {
        sendNotify("EditProfile", true)
      }
    } catch (e: Exception) {
      log(tag, "Exception: ${e.message}")
    }
  }

  /**
   * NotificationChannel exists only on Android 8 (API 26) and later. Once a channel exists,
   * Android keeps its importance, sound and vibration settings, so calling this again with the
   * same id only updates the name and description.
   */
  fun createNotificationChannel() {
    val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager
    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    val description = "Notifikasi umum "+appContext.getString(R.string.app_name)
    val importance = NotificationManager.IMPORTANCE_HIGH
    val channel = NotificationChannel(
            appContext.getString(R.string.default_notification_channel_id),
            "General",
            importance
    )

    val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

    channel.apply {
      setDescription(description)
      enableLights(true)
      enableVibration(true)
      setSound(defaultSoundUri, audioAttributes)
      setShowBadge(true)
      // Public visibility lets the full content show on the lock screen.
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }

    notificationManager.createNotificationChannel(channel)
  }

}
