/*
 * Holds one insurance policy and turns its fields into display text: labelled strings come from
 * StringUtils.buildColoredText, the fee is shown with two decimals, and the policy period is built
 * from both formatted dates. isInvalid parses endTime with AppConfig.dateTimeFormat and compares
 * it with the current time. feeColor reads isInvalid on every access, so the color follows the
 * clock, not a stored value.
 */
package com.landaren.gcband.vo

import android.support.v4.content.ContextCompat
import com.landaren.gcband.App
import com.landaren.gcband.R
import com.landaren.gcband.utils.AppConfig
import com.landaren.gcband.utils.StringUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class Insurance(var policyNumber: String?,
                     var insuranceCompany: String?,
                     var beginTime: String?,
                     var endTime: String?,
                     var insuranceFee: Double?) {

    private var policyNumberDes: CharSequence = "保单号:"
    private var companyDes: CharSequence = "保险公司："
    private var timeDes: CharSequence = "保险时间:"
    private var feeDes: CharSequence = ""

    val isInvalid: Boolean
        get() {
            var flag = false
            try {
                val date = DateTimeFormat.forPattern(AppConfig.dateTimeFormat).parseDateTime(endTime)
                // A negative result means the end time is strictly before now; an end time equal
                // to now still counts as valid.
                if (date.compareTo(DateTime.now()) < 0) {
                    flag = true
                }
            } catch (e: Exception) {
                // an end time that cannot be parsed counts as still valid
            }

            return flag
        }

    /**
     * The getter ignores this initial backing value and recomputes the color on each read.
     */
    var feeColor = ContextCompat.getColor(App.getInstance(), R.color.record_green)
        get() = if (isInvalid) {
            ContextCompat.getColor(App.getInstance(), R.color.record_gray)
        } else ContextCompat.getColor(App.getInstance(), R.color.record_green)
        private set

    fun getFeeDes(): CharSequence {
        // For example, a fee of 12.5 gives "12.50元", and null gives "--元".
        return if (insuranceFee == null) "--元"
        else String.format("%.2f元", insuranceFee)
    }

    fun getPolicyNumberDes(): CharSequence {
        return StringUtils.buildColoredText("保单号:", policyNumber)
    }

    fun getCompanyDes(): CharSequence {
        return StringUtils.buildColoredText("保险公司:", insuranceCompany)
    }

    fun getTimeDes(): CharSequence {
        // For example, dates A and B give "A 至 B", each formatted by StringUtils.formatDate.
        return StringUtils.buildColoredText("保险时间:", StringUtils.formatDate(beginTime) + " 至 " + StringUtils.formatDate(endTime))
    }
}
