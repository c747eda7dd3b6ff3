/*
 * Holds one accident record as strings and builds display text for it: each description getter
 * pairs a label with a field through StringUtils.buildColoredText, and clickable changes the
 * colour used for the process text.
 */
package com.landaren.gcband.vo

import android.support.v4.content.ContextCompat
import com.landaren.gcband.App
import com.landaren.gcband.R
import com.landaren.gcband.utils.Constants
import com.landaren.gcband.utils.StringUtils
import org.joda.time.format.DateTimeFormat

data class Accident(var accidentTime: String?, var accidentAddress: String?, var driverName: String?,
                    var accidentNature: String?, var accidentLiability: String?, var accidentProcess: String?) {

    /**
     * 是否可点击
     */
    var clickable = true
        get

    fun getTimeDes(): CharSequence {
        return try {
            // Parses accidentTime with Constants.dateTimeFormat and reformats it with
            // PATTERN_DATE_y_m; any exception from parsing, such as an unparseable time, yields an
            // empty string.
            DateTimeFormat.forPattern(Constants.dateTimeFormat).parseDateTime(this.accidentTime).toString(Constants.PATTERN_DATE_y_m)
        } catch (e: Exception) {
            ""
        }

    }

    fun getAddreDes(): CharSequence {
        return StringUtils.buildColoredText("事故地点:", this.accidentAddress)
    }

    fun getDriverDes(): CharSequence {
        return StringUtils.buildColoredText("责任人:", this.driverName)
    }

    fun getNatureDes(): CharSequence {
        return StringUtils.buildColoredText("事故性质:", this.accidentNature)
    }

    fun getLiabilityDes(): CharSequence {
        return StringUtils.buildColoredText("事故责任:", this.accidentLiability)
    }

    fun getProcessDes(): CharSequence {
        return StringUtils.buildColoredText("事故描述:",
                this.accidentProcess,
                ContextCompat.getColor(App.getInstance(), if (clickable) R.color.color_accent else R.color.text666))
    }
}
