package mam.reader.ilibrary.shelf

import androidx.appcompat.app.AppCompatActivity

/**
 * Only started by the screens of this app so far: nothing of it is called.
 */
class ShelfAct : AppCompatActivity()
