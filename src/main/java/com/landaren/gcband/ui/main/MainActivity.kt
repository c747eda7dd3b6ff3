/*
 * Shows vehicles on an AMap map as clusters, with a right-side filter drawer, a bottom sheet for
 * tapped clusters and buttons for search, list, report and notifications. onCreate sets search
 * params on VehicleViewModel. The vehicles observer keeps the full successful result in vehicles,
 * passes it to the filter panel and puts the filtered subset on the cluster overlay. The confirm
 * action later replaces that subset with whatever the panel delivers. onCreate must assign mMap
 * and build the overlay before observeVehicles runs, because the observer writes to the lateinit
 * mClusterOverlay. The map view's lifecycle is forwarded from the activity callbacks.
 */
package com.landaren.gcband.ui.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.GravityCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.view.ViewGroup
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Marker
import com.tencent.bugly.crashreport.CrashReport
import com.landaren.gcband.R
import com.landaren.gcband.base.VersionUpdateActivity
import com.landaren.gcband.base.loadingByResource
import com.landaren.gcband.databinding.ActivityMainBinding
import com.landaren.gcband.db.NotificationDao
import com.landaren.gcband.ui.action.Action
import com.landaren.gcband.ui.common.FilterAdapter
import com.landaren.gcband.ui.common.FilterPanel
import com.landaren.gcband.ui.main.cluster.ClusterListener
import com.landaren.gcband.ui.main.cluster.ClusterOverlay
import com.landaren.gcband.ui.main.cluster.VehicleCluster
import com.landaren.gcband.ui.mine.MineActivity
import com.landaren.gcband.ui.notification.team.TeamNotificationActivity
import com.landaren.gcband.ui.vehlist.SearchActivity
import com.landaren.gcband.ui.vehlist.VehListActivity
import com.landaren.gcband.utils.AppConfig
import com.landaren.gcband.utils.DisplayUtils
import com.landaren.gcband.utils.UserPrefs
import com.landaren.gcband.vo.Status
import com.landaren.gcband.vo.Vehicle
import kotlinx.android.synthetic.main.activity_main.*
import javax.inject.Inject

class MainActivity : VersionUpdateActivity(), ClusterListener {

    /**
     * The first read calls setContentView. In onCreate that first read is mMapView at the onCreate
     * call, so the layout exists before the synthetic card_search and drawer_main views are
     * touched.
     */
    val binding: ActivityMainBinding by lazy {
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
    }

    private var filterPanel: FilterPanel<Vehicle>? = null

    private var sheetFragment: VehicleSheetFragment? = null

    private var reportFragment: MainReportFragment? = null

    /**
     * Holds the full unfiltered list from the last successful load; filteredVehicles is what the
     * map and the report show.
     */
    private var vehicles = mutableListOf<Vehicle>()

    private var filteredVehicles = mutableListOf<Vehicle>()

    private lateinit var mClusterOverlay : ClusterOverlay

    /**
     * Assigned in onCreate from the map view; setupMap and setupClusterOverlay read it, so they
     * must run after that assignment.
     */
    protected lateinit var mMap: AMap

    protected val mMapView: MapView get() = binding.mapViewMain

    lateinit var vehViewModel: VehicleViewModel

    @Inject
    lateinit var noticeDao: NotificationDao

    override fun isManualCheck(): Boolean = false


    private fun setupDrawer() {
        val toggle = ActionBarDrawerToggle(
                this, drawer_main, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer_main.addDrawerListener(toggle)
        toggle.syncState()
    }

    private fun setupClusterOverlay() {
        // Starts with no vehicles; the observer fills it once data arrives.
        mClusterOverlay = ClusterOverlay(mMap, mutableListOf(),
                DisplayUtils.dpToPx(100f).toInt(), applicationContext)
        // Registering the activity routes cluster taps to onClusterClick.
        mClusterOverlay.setClusterListener(this)
    }

    private fun setupMap() {
        val uiSettings = mMap.uiSettings
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        uiSettings.isCompassEnabled = false
        uiSettings.isZoomControlsEnabled = false
        // With rotation and tilt off, the map stays flat; it opens on AppConfig.defaultLocation
        // before any vehicles load.
        mMap.animateCamera(CameraUpdateFactory.newLatLng(AppConfig.defaultLocation))
    }

    private fun observeVehicles() {
        // loadingByResource sees every emission, but only SUCCESS replaces the lists, so loading
        // or error keeps the previous vehicles on the map. A success with null data empties the
        // map.
        vehViewModel.vehicles.observe(this, Observer {
            it?.let {
                loadingByResource(it)
                if (it.status == Status.SUCCESS) {
                    vehicles.clear()
                    vehicles.addAll(it.data?.toMutableList() ?: mutableListOf())
                    filterPanel?.setItems(vehicles)
                    // With no filter panel, this falls back to an empty list, so the map shows no
                    // vehicles.
                    filteredVehicles = filterPanel?.filteredItems ?: mutableListOf()
                    mClusterOverlay.setVehicles(filteredVehicles)
                }
            }
        })
    }

    private fun bindActions() {
        binding.redDotVisible = UserPrefs.INSTANCE.isHeaderRedDot
        binding.openFilterAction = Action { filterPanel?.openDrawer() }
        binding.resetAction = Action { filterPanel?.clearFilter() }
        binding.confirmAction = Action {
            // toMutableList builds a new list, so filteredVehicles does not share the list the
            // panel delivers.
            filterPanel?.deliverFiltered { vehs ->
                filteredVehicles = vehs.toMutableList()
                mClusterOverlay.setVehicles(filteredVehicles)
            }
        }
        binding.refreshAction = Action {
            // Re-issues default params; the result arrives again through the observer in
            // observeVehicles.
            vehViewModel.setSearchParams(VehsParams.create())
        }
        binding.menuAction = Action {
            // The red dot is cleared in prefs, so it stays hidden on later launches, and in the
            // binding, so it hides now.
            UserPrefs.INSTANCE.isHeaderRedDot = false
            binding.redDotVisible = false
            startActivity(Intent(this, MineActivity::class.java))
        }
        binding.searchAction = Action {
            val intent = Intent(this, SearchActivity::class.java)
            // A copy is passed here, while vehicleListAction passes the list itself.
            intent.putParcelableArrayListExtra("vehs", ArrayList(vehicles))
            startActivity(intent)
        }
        binding.notificationAction = Action {
            startActivity(Intent(this, TeamNotificationActivity::class.java))
        }
        binding.vehicleListAction = Action {
            // Both list and report do nothing until a successful load has filled vehicles.
            if (vehicles.isEmpty()) return@Action
            val intent = Intent(this, VehListActivity::class.java)
            intent.putParcelableArrayListExtra("vehs", vehicles as ArrayList<Vehicle>)
            startActivity(intent)
        }
        binding.reportAction = Action {
            if (vehicles.isEmpty()) return@Action
            // Created once with the full list and then reused; each open hands it the current
            // filtered subset.
            reportFragment = reportFragment ?: MainReportFragment.create(vehicles, "")
            reportFragment?.setVehicles(filteredVehicles)
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_report, reportFragment!!)
                    .show(reportFragment!!)
                    .commit()
        }
    }

    override fun onClusterClick(marker: Marker, cluster: VehicleCluster) {
        // setCluster replaces the sheet's arguments with the tapped cluster's vehicles, so a
        // reused fragment shows the new cluster.
        val fragment = sheetFragment ?: VehicleSheetFragment.create(cluster)
        fragment.setCluster(cluster)
        fragment.show(supportFragmentManager, "sheet")
    }

    override fun onBackPressed() {
        // Back first closes the END-side drawer, which holds the filter panel, and only leaves the
        // screen when it is closed.
        if (drawer_main.isDrawerOpen(GravityCompat.END)) {
            drawer_main.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarTransparent()
        mMapView.onCreate(savedInstanceState)

        // The search card is pushed below the transparent status bar: the bar's height plus 6dp,
        // converted to pixels.
        val topMargin = DisplayUtils.getStatusBarHeight(this)
        val params = card_search.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin + DisplayUtils.dpToPx(6f).toInt()
        card_search.layoutParams = params

        mMap = mMapView.map

        setupDrawer()
        setupMap()
        setupClusterOverlay()
        bindActions()

        // Tags crash reports with the stored phone value.
        CrashReport.setUserId(UserPrefs.INSTANCE.phone)
        // The filter panel is attached before observeVehicles, so the observer normally finds it
        // non-null.
        filterPanel = FilterPanel.factory.create(binding.recyclerRight, FilterAdapter(this, null), binding.drawerMain)
        vehViewModel = ViewModelProviders.of(this, viewModelFactory).get(VehicleViewModel::class.java)
        observeVehicles()
        // Starts the first load; its result reaches the observer registered just above.
        vehViewModel.setSearchParams(VehsParams.create())
        versionViewModel.refresh()
        MainStartup.run()
        // The expired-notice cleanup runs on the disk executor, off the main thread.
        appExecutors.diskIO.execute {
            noticeDao.deleteExpired()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
        // The overlay is cleared after the map view is destroyed.
        mClusterOverlay.clear()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }
}
