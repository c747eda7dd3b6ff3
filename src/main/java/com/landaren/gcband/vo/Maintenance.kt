/*
 * Holds one maintenance record and exposes its fields as display text. Label and value pairs come
 * from StringUtils.buildColoredText, cost is shown with two decimals, and the start time is
 * reformatted as a date. The mutable clickable flag is read by getContentDes to choose the content
 * color.
 */
package com.landaren.gcband.vo

import android.support.v4.content.ContextCompat
import com.landaren.gcband.App
import com.landaren.gcband.R
import com.landaren.gcband.utils.AppConfig
import com.landaren.gcband.utils.StringUtils
import org.joda.time.format.DateTimeFormat

data class Maintenance(var transactionType: String?,
                       var content: String?,
                       var driverName: String?,
                       var startTime: String?,
                       var endTime: String?,
                       var cost: Double?) {
    /**
     * Defaults to true; a change shows only in the next getContentDes call.
     */
    var clickable = true
    private var typeDes: CharSequence = ""
    private var driverDes: CharSequence = ""
    private var contentDes: CharSequence = ""
    private var timeDes: CharSequence = ""
    private var costDes: CharSequence = ""


    fun getContentDes(): CharSequence {
        return StringUtils.buildColoredText("维保内容:", content, ContextCompat.getColor(App.getInstance(),
                if (clickable) R.color.color_accent else R.color.text666))
    }

    fun getCostDes(): CharSequence {
        // For example, a cost of 3.0 gives "3.00元".
        return if (cost == null) "--元" else String.format("%.2f元", cost)
    }

    fun getDriverDes(): CharSequence {
        return StringUtils.buildColoredText("送修人:", driverName)
    }

    fun getTimeDes(): CharSequence {
        return try {
            // The value is parsed with dateTimeFormat and rendered with dateFormat; any failure
            // returns an empty string without a label.
            val date = DateTimeFormat.forPattern(AppConfig.dateTimeFormat).parseDateTime(startTime)
            date.toString(AppConfig.dateFormat)
        } catch (e: Exception) {
            ""
        }
    }

    fun getTypeDes(): CharSequence {
        return StringUtils.buildColoredText("维修类型:", transactionType)
    }
}
