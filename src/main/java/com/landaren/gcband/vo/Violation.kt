/*
 * Holds one traffic violation record and derives display values from it: labeled colored text for
 * time, responsible party and address, a formatted fee, and status colors. Each derived property
 * recomputes in its getter on every read, so the initial values are never returned. The paid state
 * drives both the text color and the background.
 */
package com.landaren.gcband.vo

import android.support.v4.content.ContextCompat
import com.landaren.gcband.App
import com.landaren.gcband.R
import com.landaren.gcband.utils.AppConfig
import com.landaren.gcband.utils.buildColoredText
import com.landaren.gcband.utils.withAlpha
import org.joda.time.format.DateTimeFormat

data class Violation(
  var violationDatetime: String?,
  var violationAddress: String?,
  var penalty: Double?,
  var status: String?,
  var responsible: String?
) {
  /**
   * Parses violationDatetime with AppConfig.dateTimeFormat and reformats it to minute precision.
   * Any parse exception yields empty text.
   */
  var timeDes: CharSequence = ""
    get() = try {
      "违章时间:".buildColoredText(
          DateTimeFormat.forPattern(AppConfig.dateTimeFormat).parseDateTime(violationDatetime)
              .toString(AppConfig.dateTimeMinuteFormat)
      )
    } catch (e: Exception) {
      ""
    }
    private set
  var responsibleDes: CharSequence = ""
    get() = "责任人:".buildColoredText(responsible)
    private set
  var addressDes: CharSequence = ""
    get() = "违章地点:".buildColoredText(violationAddress)
    private set
  var feeDes: CharSequence = ""
    get() = penalty?.run { String.format("%.2f元", this) } ?: "--元"
    private set
  var statusTextColor: Int = ContextCompat.getColor(App.getInstance(), R.color.record_green)
    get() = isPayed.let {
      if (it) {
        ContextCompat.getColor(App.getInstance(), R.color.record_green)
      } else {
        ContextCompat.getColor(App.getInstance(), R.color.record_red)
      }
    }
    private set
  var statusBg: Int = ContextCompat.getColor(App.getInstance(), R.color.record_green)
    get() = statusTextColor.withAlpha(0.4f)
    private set
  var isPayed: Boolean = true
    get() = status == "已缴费"
    private set
}
