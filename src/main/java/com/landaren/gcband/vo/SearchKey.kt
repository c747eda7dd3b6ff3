/*
 * Pairs an editable search text with an optional id, null by default.
 */
package com.landaren.gcband.vo

data class SearchKey(var key: String,
                     val id: Long? = null)
