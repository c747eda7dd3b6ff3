/*
 * Holds start and end mileage readings with an optional array of Tsp entries.
 */
package com.landaren.gcband.vo

data class Playback(
        val beginMiles: Double?,
        val endMiles: Double?,
        val tsp: Array<Tsp>?)
