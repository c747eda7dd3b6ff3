// Stand-in for skedgo.datetimerangepicker.DateTimeRangePickerViewModel of skedgo's DateTimeRangePicker library
// (served by no registry). The callers read the result's extra keys from its companion
// (KEY_START_TIME_IN_MILLIS, KEY_END_TIME_IN_MILLIS, KEY_TIME_ZONE). It also keeps the picker's state for
// DateTimeRangePickerActivity: the selectable days, the chosen days, and the result that the chosen days give.
package skedgo.datetimerangepicker

import android.arch.lifecycle.ViewModel
import android.content.Intent
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateTimeRangePickerViewModel : ViewModel() {
    companion object {
        val KEY_START_TIME_IN_MILLIS = "startTimeInMillis"
        val KEY_END_TIME_IN_MILLIS = "endTimeInMillis"
        val KEY_TIME_ZONE = "timeZone"
        internal val KEY_MAX_DAYS = "maxDays"
        internal val KEY_MIN_DATE_IN_MILLIS = "minDateInMillis"
        internal val KEY_MAX_DATE_IN_MILLIS = "maxDateInMillis"
        internal val KEY_TITLE = "title"

        private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L
    }

    /** The zone the times are read and returned in. */
    var timeZone: TimeZone = TimeZone.getDefault()
        private set
    var title: String? = null
        private set
    private var maxDays: Int? = null
    private var minMillis: Long? = null
    private var maxMillis: Long? = null

    /** First selectable day, as midnight in the device's zone (the calendar view works in that zone). */
    lateinit var firstDay: Date
        private set
    lateinit var lastDay: Date
        private set

    /** The days chosen, in order: one day, or the days from the start to the end of a range. */
    var selectedDays: List<Date> = emptyList()

    private var started = false

    /** Reads the request from newIntent's extras; only the first time, so the choice outlives a rotation. */
    fun start(intent: Intent) {
        if (started) return
        started = true
        timeZone = intent.getStringExtra(KEY_TIME_ZONE)?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
        title = intent.getStringExtra(KEY_TITLE)
        maxDays = intent.longOrNull(KEY_MAX_DAYS)?.toInt()
        minMillis = intent.longOrNull(KEY_MIN_DATE_IN_MILLIS)
        maxMillis = intent.longOrNull(KEY_MAX_DATE_IN_MILLIS)
        val now = System.currentTimeMillis()
        // Without bounds: the past year up to today.
        firstDay = dayOf(minMillis ?: Calendar.getInstance(timeZone).apply { add(Calendar.YEAR, -1) }.timeInMillis)
        lastDay = dayOf(maxMillis ?: now)
        selectedDays = listOfNotNull(intent.longOrNull(KEY_START_TIME_IN_MILLIS), intent.longOrNull(KEY_END_TIME_IN_MILLIS))
                .map { dayOf(it) }
                .filter { !it.before(firstDay) && !it.after(lastDay) }
                .distinct()
    }

    /** The day after the last selectable one (the calendar view's end is exclusive). */
    val dayAfterLastDay: Date
        get() = Calendar.getInstance().apply { time = lastDay; add(Calendar.DAY_OF_MONTH, 1) }.time

    /** Why the chosen days can't be returned, or null when they can. */
    fun problem(): String? {
        val limit = maxDays
        return when {
            selectedDays.isEmpty() -> "请选择日期"
            limit != null && dayCount() > limit -> "最多可选择${limit}天"
            else -> null
        }
    }

    /** The result: start of the first chosen day and end of the last, in timeZone, kept within the bounds. */
    fun result(): Intent {
        var start = millisOf(selectedDays.first(), false)
        var end = millisOf(selectedDays.last(), true)
        minMillis?.let { if (start < it) start = it }
        maxMillis?.let { if (end > it) end = it }
        return Intent()
                .putExtra(KEY_START_TIME_IN_MILLIS, start)
                .putExtra(KEY_END_TIME_IN_MILLIS, end)
                .putExtra(KEY_TIME_ZONE, timeZone.id)
    }

    private fun dayCount(): Long =
            Math.round((selectedDays.last().time - selectedDays.first().time).toDouble() / DAY_IN_MILLIS) + 1

    /** The calendar day of millis in timeZone, as midnight of that day in the device's zone. */
    private fun dayOf(millis: Long): Date {
        val inZone = Calendar.getInstance(timeZone).apply { timeInMillis = millis }
        return Calendar.getInstance().apply {
            clear()
            set(inZone.get(Calendar.YEAR), inZone.get(Calendar.MONTH), inZone.get(Calendar.DAY_OF_MONTH))
        }.time
    }

    /** The first (or last) millisecond, in timeZone, of the calendar day that day stands for. */
    private fun millisOf(day: Date, endOfDay: Boolean): Long {
        val local = Calendar.getInstance().apply { time = day }
        val inZone = Calendar.getInstance(timeZone).apply {
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }
        if (endOfDay) {
            inZone.add(Calendar.DAY_OF_MONTH, 1)
            return inZone.timeInMillis - 1
        }
        return inZone.timeInMillis
    }

    private fun Intent.longOrNull(key: String): Long? = if (hasExtra(key)) getLongExtra(key, 0L) else null
}
