package com.zalvivio.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app's date and time patterns, by the index callers pass to parseDate.
 */
private val datePatterns = mapOf(
    3 to "dd MMMM yyyy",
    4 to "yyyy-MM-dd",
    6 to "HH:mm",
    7 to "HH:mm:ss"
)

/**
 * Converts [value] from the pattern [from] to the pattern [to]; dates are shown with Indonesian
 * month names, times ([isTime]) in plain digits. A value that is not in the [from] pattern (such
 * as "null" for a notification without a schedule) comes back unchanged.
 */
fun parseDate(value: String, from: Int, to: Int, isTime: Boolean): String {
    val locale = if (isTime) Locale.ROOT else Locale("id", "ID")
    return try {
        val date = SimpleDateFormat(datePatterns.getValue(from), locale).parse(value) ?: return value
        SimpleDateFormat(datePatterns.getValue(to), locale).format(date)
    } catch (e: ParseException) {
        value
    }
}
