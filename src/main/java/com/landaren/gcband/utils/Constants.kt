/*
 * Plain pattern strings. dateTimeFormat and PATTERN_DATE_FULL are identical, so swapping one for
 * the other changes nothing.
 */
package com.landaren.gcband.utils

/**
 * Date patterns shared by the screens: full date-time (what the server sends and takes), date
 * only, and year-month.
 */
object Constants {
    val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    val PATTERN_DATE_FULL = "yyyy-MM-dd HH:mm:ss"
    val PATTERN_DATE = "yyyy-MM-dd"
    val PATTERN_DATE_y_m = "yyyy-MM"
}
