package com.zalvivio.core.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

/**
 * A screen whose content is its view binding's root: onCreate sets setLayout() as the content,
 * applies statusBarColor() and then calls setupUI.
 */
abstract class BaseBindingActivity : AppCompatActivity() {

    abstract fun setLayout(): View

    abstract fun setupUI(savedInstanceState: Bundle?)

    /**
     * The status bar's colour value (not a resource id).
     */
    abstract fun statusBarColor(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayout())
        window.statusBarColor = statusBarColor()
        setupUI(savedInstanceState)
    }

    /**
     * Makes the toolbar [toolbarId] the action bar, with a back arrow when [showBack], the
     * [title], the background colour resource [color] and the [elevation] in pixels.
     */
    fun setupToolbar(toolbarId: Int, showBack: Boolean, title: String, color: Int, elevation: Float) {
        val toolbar = findViewById<Toolbar>(toolbarId)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color))
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(showBack)
            this.title = title
            this.elevation = elevation
        }
    }
}
