/*
 * Shows a vehicle's recorded track for a chosen time range on a map and replays it point by point.
 * A time range (today by default, a preset, or one from a picker screen) goes with the vehicle's
 * vin to the view model, and the result arrives through playbackResult. A successful result fills
 * tspList, the seek bar range, the player and the overlay. During playback the player posts
 * messages to the handler, which moves the seek bar and the overlay's current point. tspList is
 * shared by the play button, the seek bar and the handler; while it is empty, playing and seeking
 * do nothing.
 */
package com.landaren.gcband.ui.tsp

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatImageView
import android.widget.SeekBar
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.landaren.gcband.R
import com.landaren.gcband.base.BaseMapActivity
import com.landaren.gcband.base.loadingByResource
import com.landaren.gcband.base.setupToolbar
import com.landaren.gcband.databinding.ActivityPlayBackBinding
import com.landaren.gcband.ui.action.Action
import com.landaren.gcband.utils.AppConfig
import com.landaren.gcband.utils.ToastUtil
import com.landaren.gcband.vo.Playback
import com.landaren.gcband.vo.Resource
import com.landaren.gcband.vo.Status
import com.landaren.gcband.vo.Tsp
import com.landaren.gcband.vo.Vehicle
import com.landaren.gcband.widget.SheetChooseDialog
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import skedgo.datetimerangepicker.DateTimeRangePickerActivity
import java.util.TimeZone

class PlaybackActivity : BaseMapActivity() {
    /**
     * Handles the player's step messages: arg1 is the index into tspList of the point to show.
     */
    private val handler = Handler(Handler.Callback { msg ->
        // play over no overlay handler message
        if (!player.isStopped) {
            val tsp = msg.obj as Tsp
            val position = msg.arg1

            binding.sbPlayback.progress = position

            overlay.showPoint(position)

            // On the last point the button gets the same image the pause branch sets, so the next
            // tap goes through the play button's logic again.
            if (position == tspList.size - 1) {
                binding.ivPlay.setImageResource(R.drawable.icon_menu_zanting)
            }
        }
        true
    })

    private val rangeLabels = arrayOf("当日", "近三天", "近七天", "自定义")

    private lateinit var tspViewModel: TspViewModel

    /**
     * Both times are kept as text in AppConfig.PATTERN_DATE_FULL and parsed back with that same
     * pattern for display, so every writer must use it.
     */
    private lateinit var fromTime: String
    private lateinit var toTime: String

    private val binding: ActivityPlayBackBinding
        by lazy { DataBindingUtil.setContentView<ActivityPlayBackBinding>(this, R.layout.activity_play_back) }

    private lateinit var vehicle: Vehicle

    private fun observePlayback() {
        // LiveData delivers to this lifecycle-bound observer only once the activity is started, so
        // player and overlay, assigned later in onCreate, exist by then.
        tspViewModel.playbackResult.observe(this, Observer<Resource<Playback>> {
            if (it != null) {
                loadingByResource(it)
                if (it.status == Status.SUCCESS) {
                    val playback = it.data
                    val tsp = playback?.tsp

                    // An empty or missing track clears tspList and the overlay, which makes the
                    // play button and seek bar do nothing until a track loads.
                    if (null == tsp || tsp.isEmpty()) {
                        ToastUtil.INSTANCE.show("暂无轨迹数据")

                        tspList.clear()
                        overlay.clearOverlays()
                    } else {
                        timber.log.Timber.d("ok playback begin:" + System.currentTimeMillis())

                        // Copies the result into a new list. Max is size minus one, so seek bar
                        // progress maps straight to an index: 120 points give a range of 0 to 119.
                        tspList = tsp.toMutableList()
                        binding.sbPlayback.max = tspList.size - 1

                        player.setTrackPoints(tspList)

                        // Old overlays are cleared before the new points and odometer values are
                        // set and drawn, so tracks from earlier ranges do not pile up.
                        overlay.clearOverlays()

                        overlay.setTsps(tspList)
                        overlay.setStartOdometer(playback?.beginMiles)
                        overlay.setEndOdometer(playback?.endMiles)

                        overlay.drawTrack()
                        overlay.zoomToTrack()

                        timber.log.Timber.d("ok playback over:" + System.currentTimeMillis())
                    }
                }
            }
        })
    }

    private lateinit var overlay: TspTrackOverlay

    private var tspList: MutableList<Tsp> = mutableListOf()

    private lateinit var player: TrackPlayer

    private fun setupViews() {
        val dateFormat = AppConfig.PATTERN_DATE_FULL
        // The start time is midnight of the current day and the end time is now.
        fromTime = DateTime.now().withMillisOfDay(0).toString(dateFormat)
        toTime = DateTime.now().toString(dateFormat)
        binding.tvBeginTime.text = DateTime.parse(fromTime, DateTimeFormat.forPattern(dateFormat)).toString(AppConfig.slashDateTimeFormat)
        binding.tvEndTime.text = DateTime.parse(toTime, DateTimeFormat.forPattern(dateFormat)).toString(AppConfig.slashDateTimeFormat)
        // Each speed step halves the interval between points, from 1000 ms down to 125 ms; 500 ms
        // pairs with the rb_one button.
        binding.rgSpeed.setOnCheckedChangeListener { radioGroup, id ->
            when (id) {
                R.id.rb_half -> player.intervalMs = 1_000
                R.id.rb_one -> player.intervalMs = 500
                R.id.rb_two -> player.intervalMs = 250
                R.id.rb_four -> player.intervalMs = 125
            }
        }

        binding.sbPlayback.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Seeking happens only when the drag ends. The player and overlay both jump to the
            // released index.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (tspList.isEmpty()) {
                    return
                }
                val progress = binding.sbPlayback.progress
                player.seekTo(progress)
                overlay.showPoint(progress)
            }
        })

        binding.actionListener = object : Action {
            override fun action() {
                SheetChooseDialog.factory.create(rangeLabels.toMutableList()) { item: String ->
                    toTime = DateTime.now().toString(dateFormat)
                    when (item) {
                        rangeLabels[0] -> fromTime = DateTime.now().withMillisOfDay(0).toString(dateFormat)
                        // Going back 2 or 6 days and then to midnight covers 3 or 7 calendar days
                        // including today. For example, at 14:00 on day 10, the range is 00:00 on
                        // day 8 to 14:00 on day 10.
                        rangeLabels[1] -> fromTime = DateTime.now().minusDays(2).withMillisOfDay(0).toString(dateFormat)
                        rangeLabels[2] -> fromTime = DateTime.now().minusDays(6).withMillisOfDay(0).toString(dateFormat)
                        rangeLabels[3] -> {
                            val oneYear = 1
                            // The picker works in GMT+08:00 and allows times from one year ago up
                            // to now.
                            val intent = DateTimeRangePickerActivity.newIntent(this@PlaybackActivity, TimeZone.getTimeZone("GMT+08:00"),
                                    null, null,
                                    7,
                                    DateTime.now().minusYears(oneYear).toDate().getTime(), // 1 year ago
                                    DateTime.now().toDate().getTime()) // Now
                            this@PlaybackActivity.startActivityForResult(intent, requestCodeDateRange)
                        }
                    }
                    // The custom choice loads nothing here, because the range comes back through
                    // onActivityResult.
                    if (item != rangeLabels[3]) {
                        loadPlayback()
                    }
                }
                        .show(supportFragmentManager, "dateSheet")
            }
        }
        binding.ivPlay.setOnClickListener {
            if (tspList.isEmpty()) {
                return@setOnClickListener
            }

            // Three cases: a running, paused player resumes; a running player that is not paused
            // pauses; a player that is not running starts. The button image switches to match.
            if (player.isRunning) {
                if (player.isPaused) {
                    player.start()
                    binding.ivPlay.setImageResource(R.drawable.icon_menu_play)
                } else {
                    player.pause()
                    findViewById<AppCompatImageView>(R.id.iv_play)!!.setImageResource(R.drawable.icon_menu_zanting)
                }
            } else {
                player.start()
                findViewById<AppCompatImageView>(R.id.iv_play)!!.setImageResource(R.drawable.icon_menu_play)
            }
        }

    }

    /**
     * Refreshes both shown times, then sends new parameters to the view model. The track itself
     * arrives through the playbackResult observer.
     */
    private fun loadPlayback() {
        binding.tvBeginTime.text = DateTime.parse(fromTime, DateTimeFormat.forPattern(AppConfig.PATTERN_DATE_FULL)).toString(AppConfig.slashDateTimeFormat)
        binding.tvEndTime.text = DateTime.parse(toTime, DateTimeFormat.forPattern(AppConfig.PATTERN_DATE_FULL)).toString(AppConfig.slashDateTimeFormat)
        tspViewModel.setPlaybackParams(TspParam(vehicle.vin, fromTime, toTime))
    }

    private fun setupMap() {
        val uiSettings = aMap.uiSettings
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.isCompassEnabled = false
        uiSettings.isRotateGesturesEnabled = false

        aMap.animateCamera(CameraUpdateFactory.newLatLng(AppConfig.defaultLocation))
    }

    override fun getMapView(): MapView {
        return binding.mapPlayback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result with data changes the range. A missing time extra falls back to 0L,
        // which is the epoch.
        if (requestCode == requestCodeDateRange && resultCode == Activity.RESULT_OK && data != null) {
            val from = data.getLongExtra(skedgo.datetimerangepicker.DateTimeRangePickerViewModel.KEY_START_TIME_IN_MILLIS, 0L)
            val to = data.getLongExtra(skedgo.datetimerangepicker.DateTimeRangePickerViewModel.KEY_END_TIME_IN_MILLIS, 0L)
            val timezone = data.getStringExtra(skedgo.datetimerangepicker.DateTimeRangePickerViewModel.KEY_TIME_ZONE)

            fromTime = DateTime(from).toString(AppConfig.PATTERN_DATE_FULL)
            toTime = DateTime(to).toString(AppConfig.PATTERN_DATE_FULL)

            loadPlayback()
        }
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.layoutToolbar?.toolbar, "轨迹回放")
        // The "veh" extra is required; if it is missing, `!!` throws here.
        vehicle = intent.getParcelableExtra("veh")!!

        checkNotNull(vehicle)

        tspViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(TspViewModel::class.java)
        // setupViews must run before the initial load below, because it sets fromTime and toTime.
        setupViews()
        setupMap()
        observePlayback()

        player = TrackPlayer(handler)
        overlay = TspTrackOverlay(this, aMap)

        binding.vehicle = vehicle
        // The first load uses the default range, from midnight today to now.
        tspViewModel.setPlaybackParams(TspParam(vehicle.vin, fromTime, toTime))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player when the activity is destroyed.
        player.stop()
    }

    companion object {
        /**
         * Request code that links the picker launched from the range sheet to its result in
         * onActivityResult.
         */
        var requestCodeDateRange = 124
    }
}
