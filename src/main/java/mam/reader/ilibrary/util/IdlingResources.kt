package mam.reader.ilibrary.util

import androidx.test.espresso.idling.CountingIdlingResource

/**
 * Counts the work in flight (such as the splash's token refresh) that UI tests wait for.
 */
object IdlingResources {

    private val resource = CountingIdlingResource("GLOBAL")

    fun increment() = resource.increment()

    fun decrement() = resource.decrement()
}
