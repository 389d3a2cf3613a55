package mam.reader.ilibrary.intro

import androidx.appcompat.app.AppCompatActivity

/**
 * Only started by the screens of this app so far: nothing of it is called.
 */
class IntroAct : AppCompatActivity()
