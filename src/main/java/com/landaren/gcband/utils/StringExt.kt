/*
 * Two one-line extensions that pass the receiver to StringUtils unchanged, so their results match
 * calling StringUtils directly.
 */
package com.landaren.gcband.utils

/**
 * Receiver forms of StringUtils for Kotlin callers: "label:".buildColoredText(value) colours the
 * value #666666; color.withAlpha(0.4f) replaces the alpha byte.
 */
fun String.buildColoredText(extra: String?): CharSequence = StringUtils.buildColoredText(this, extra)

fun Int.withAlpha(alpha: Float): Int = StringUtils.withAlpha(this, alpha)
