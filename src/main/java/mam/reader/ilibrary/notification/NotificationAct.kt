package mam.reader.ilibrary.notification

import androidx.appcompat.app.AppCompatActivity

/**
 * Only started by the screens of this app so far: nothing of it is called.
 */
class NotificationAct : AppCompatActivity()
