package com.android.amplayer.baseview

import androidx.appcompat.app.AppCompatActivity

/**
 * The player screens' base: only its activity members are used so far.
 */
abstract class AMPBaseBindingActivity : AppCompatActivity()
