/*
 * Data holder for a notice setting; isOpen defaults to true when omitted.
 */
package com.landaren.gcband.vo

data class NoticeSet(val id: Long?,
                     val event: NoticeEvent?,
                     val des: String?,
                     val type: Int?,
                     var isOpen: Boolean? = true)
