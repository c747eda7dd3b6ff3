package com.landaren.gcband.utils

import android.support.v4.app.Fragment

/**
 * Kotlin receiver form of AutoClearedKt.autoCleared: `var binding: X by autoCleared()`.
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedKt.autoCleared(this)
