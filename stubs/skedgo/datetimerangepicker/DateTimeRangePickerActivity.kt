// Stand-in for skedgo.datetimerangepicker.DateTimeRangePickerActivity of skedgo's DateTimeRangePicker library
// (a fork served by no registry). The user picks a start and an end day on android-times-square's
// CalendarPickerView (served); "确定" returns RESULT_OK with the start of the first day and the end of the
// last in the extras named by DateTimeRangePickerViewModel's keys, "取消" or Back returns RESULT_CANCELED.
// Its views are built in code. newIntent's parameters follow the two callers: PlaybackActivity passes
// (context, zone, null, null, 7, a year ago, now) and ReportActivity the first four with the rest left to
// their defaults. The names of the last four are inferred from that: 7 read as the longest range in days,
// the two times as the first and last selectable moment; the eighth is never passed (here: a title).
package skedgo.datetimerangepicker

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.squareup.timessquare.CalendarPickerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimeRangePickerActivity : FragmentActivity() {
    companion object {
        fun newIntent(context: Context, timeZone: TimeZone?, startTimeInMillis: Long?, endTimeInMillis: Long?,
                      maxDays: Int? = null, minDateInMillis: Long? = null, maxDateInMillis: Long? = null,
                      title: String? = null): Intent {
            val intent = Intent(context, DateTimeRangePickerActivity::class.java)
            timeZone?.let { intent.putExtra(DateTimeRangePickerViewModel.KEY_TIME_ZONE, it.id) }
            startTimeInMillis?.let { intent.putExtra(DateTimeRangePickerViewModel.KEY_START_TIME_IN_MILLIS, it) }
            endTimeInMillis?.let { intent.putExtra(DateTimeRangePickerViewModel.KEY_END_TIME_IN_MILLIS, it) }
            maxDays?.let { intent.putExtra(DateTimeRangePickerViewModel.KEY_MAX_DAYS, it.toLong()) }
            minDateInMillis?.let { intent.putExtra(DateTimeRangePickerViewModel.KEY_MIN_DATE_IN_MILLIS, it) }
            maxDateInMillis?.let { intent.putExtra(DateTimeRangePickerViewModel.KEY_MAX_DATE_IN_MILLIS, it) }
            title?.let { intent.putExtra(DateTimeRangePickerViewModel.KEY_TITLE, it) }
            return intent
        }
    }

    private lateinit var viewModel: DateTimeRangePickerViewModel
    private lateinit var calendarView: CalendarPickerView
    private lateinit var rangeText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(DateTimeRangePickerViewModel::class.java)
        viewModel.start(intent)
        title = viewModel.title ?: "选择日期"

        val padding = (16 * resources.displayMetrics.density).toInt()
        rangeText = TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        calendarView = CalendarPickerView(this, null)
        calendarView.init(viewModel.firstDay, viewModel.dayAfterLastDay)
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(viewModel.selectedDays)
        calendarView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) = onSelectionChanged()
            override fun onDateUnselected(date: Date) = onSelectionChanged()
        })
        val cancelButton = Button(this).apply {
            text = "取消"
            setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        val doneButton = Button(this).apply {
            text = "确定"
            setOnClickListener { done() }
        }
        val buttons = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(cancelButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(doneButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(rangeText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(calendarView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        if (viewModel.selectedDays.isNotEmpty()) {
            calendarView.scrollToDate(viewModel.selectedDays.first())
        }
        showRange()
    }

    private fun onSelectionChanged() {
        viewModel.selectedDays = calendarView.selectedDates.sorted()
        showRange()
    }

    private fun showRange() {
        val days = viewModel.selectedDays
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        rangeText.text = when {
            days.isEmpty() -> "请选择开始和结束日期"
            else -> format.format(days.first()) + " 至 " + format.format(days.last())
        }
    }

    private fun done() {
        val problem = viewModel.problem()
        if (problem != null) {
            Toast.makeText(this, problem, Toast.LENGTH_SHORT).show()
            return
        }
        setResult(Activity.RESULT_OK, viewModel.result())
        finish()
    }
}
