package mam.reader.ilibrary.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives the app's push messages and hands their data to MyNotificationManager.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MyNotificationManager().handleNotification(remoteMessage.data)
    }
}
