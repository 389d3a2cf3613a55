package mam.reader.ilibrary.landing

import androidx.appcompat.app.AppCompatActivity

/**
 * Only started by the screens of this app so far: nothing of it is called.
 */
class LandingPageAct : AppCompatActivity()
