/*
 * Holds one vehicle alert and derives display text from it on each call: the event description, a
 * model label and the alert time in two formats. The getters read only the primary properties, so
 * copies and equality depend on those alone, and a missing or unparseable value gives an empty
 * string instead of an error.
 */
package com.landaren.gcband.vo

import com.landaren.gcband.utils.AppConfig
import com.landaren.gcband.utils.UserPrefs
import org.joda.time.format.DateTimeFormat

data class Notification(
    val id: Long,
    val timestamp: Long?,
    val type: Int?,
    val vin: String?,
    val plateLicenseNo: String?,
    val modelName: String?,
    val useType: String?,
    val company: String?,
    val time: String?,
    val event: NoticeEvent?,
    val latlng: MyLatlng?,
    val address: String?,
    val content: String?,
    val eventUrl: String?,
    var isRead: Boolean? = false,
    val ownerPhone: String? = UserPrefs.INSTANCE.phone
) {

    companion object {
        const val DRIVING_EVENT = 1 //行车告警
        const val ASSISTED_DRIVING = 2 //安全守护
        const val DRIVER_BEHAVIOR = 3 //驾驶行为
    }

    private var eventDes = ""

    fun getEventDes(): String = event?.des ?: ""

    private var model = ""

    /**
     * Null parts become empty, so modelName "A6" with a null useType gives "A6".
     */
    fun getModel() = "${modelName ?: ""}${useType ?: ""}"

    private var timeDes = ""

    fun getTimeDes(): String {
        return try{
            // Parses time with AppConfig.dateTimeFormat and re-renders it in slashDateTimeFormat,
            // and any exception from either step returns "".
            DateTimeFormat.forPattern(AppConfig.dateTimeFormat).parseDateTime(time).toString(AppConfig.slashDateTimeFormat)
        }catch (e: Exception){
            ""
        }
    }

    private var vehTimeDes = ""

    fun getVehTimeDes(): String {
        return try{
            // Same parse as getTimeDes, rendered with AppConfig.timeFormat instead.
            DateTimeFormat.forPattern(AppConfig.dateTimeFormat).parseDateTime(time).toString(AppConfig.timeFormat)
        }catch (e: Exception){
            ""
        }
    }

}
