/*
 * Drives the main map activity under Robolectric: openMap signs in, launches MainActivity, waits
 * until the AMap shows markers and dismisses the version-update dialog, and every test then acts
 * on that screen. Markers are read back through the VehicleCluster object each one carries.
 * plates() flattens those clusters into one sorted string, so a result can be compared with ALL
 * however the vehicles are grouped. filter() and tap() drive the drawer and the map through their
 * views. The tests share the server and UserPrefs from AppTestBase and rely on the sign-in done
 * inside openMap.
 */
package com.landaren.gcband.ui.main;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.base.VersionUpdateTest;
import com.landaren.gcband.ui.VersionViewModel;
import com.landaren.gcband.ui.detail.VehDetailActivity;
import com.landaren.gcband.ui.main.cluster.VehicleCluster;
import com.landaren.gcband.ui.mine.MineActivity;
import com.landaren.gcband.ui.notification.team.TeamNotificationActivity;
import com.landaren.gcband.ui.report.ReportActivity;
import com.landaren.gcband.ui.vehlist.SearchActivity;
import com.landaren.gcband.ui.vehlist.VehListActivity;
import com.landaren.gcband.utils.UserPrefs;
import com.landaren.gcband.ui.common.FilterModel;
import com.landaren.gcband.vo.Status;
import com.landaren.gcband.vo.Vehicle;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main map: vehicles as cluster markers, the filter drawer, the cluster sheet, the fleet summary, the header. */
public class MainMapTest extends AppTestBase {
    /**
     * The six plates in the form TreeSet.toString prints them, so it equals plates() for the full,
     * unfiltered fleet under any clustering.
     */
    public static final String ALL = "[沪A12345, 沪A23456, 沪A67890, 沪B34567, 沪C45678, 沪D56789]";

    /** The main map of a signed-in user, with the vehicles loaded and the stand-in's update offer cancelled. */
    public static MainActivity open() throws Exception {
        return openMap().get();
    }

    /**
     * Returns the controller rather than the activity so that a test can recreate the screen
     * later.
     */
    private static ActivityController<MainActivity> openMap() throws Exception {
        signIn("13800138000");
        ActivityController<MainActivity> controller = launched(MainActivity.class, null);
        // Markers appear only after the vehicle list has loaded and been clustered, so this wait
        // ensures the data is in before the dialog is handled.
        waitFor("vehicles on the map", () -> !markers(controller.get()).isEmpty());
        // The version check runs on launch. VersionUpdateTest.offer() returns its dialog, and the
        // negative button dismisses it so later clicks reach the map.
        VersionUpdateTest.offer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's pending tasks so the dismissal is processed before the caller
        // continues.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** What the main map's button with label starts. */
    public static Intent started(String label) throws Exception {
        MainActivity main = open();
        // find matches views by their text. A label inside a non-clickable layout gets its click
        // sent to the parent, which holds the listener.
        View button = find(main.getWindow().getDecorView(), label);
        (button.isClickable() ? button : (View) button.getParent()).performClick();
        // Robolectric records started intents instead of launching them, and this pops the next
        // recorded one, or null if the click started nothing.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static List<Marker> markers(MainActivity main) {
        // getMapScreenMarkers lists only the markers currently on screen, so the result changes
        // whenever the camera moves.
        return main.getBinding().mapViewMain.getMap().getMapScreenMarkers();
    }

    /** The plates of the vehicles in the map's clusters. */
    private static String plates(List<Marker> markers) {
        // A TreeSet sorts the plates and drops repeats, so marker order and cluster grouping don't
        // matter. For example, clusters {B, A} and {C} give [A, B, C].
        TreeSet<String> plates = new TreeSet<>();
        for (Marker marker : markers)
            for (Vehicle vehicle : ((VehicleCluster) marker.getObject()).getItems()) plates.add(vehicle.getPlateLicenseNo());
        return plates.toString();
    }

    /** Opens the drawer, checks the filter values and confirms. */
    private static void filter(MainActivity main, String... values) {
        View root = main.getWindow().getDecorView();
        // Opens the drawer without animation so its list is laid out at once.
        main.getBinding().drawerMain.openDrawer(GravityCompat.END, false);
        // scrollTo brings each value's row into the RecyclerView before it is clicked, because
        // rows off screen have no view.
        for (String value : values) scrollTo(main.getBinding().recyclerRight, value).performClick();
        find(root, "确定").performClick();
        waitFor("the filter", () -> true);
    }

    private static void tap(MapView view, Marker marker) {
        // Converts the marker's LatLng to screen pixels through the map's current projection, so
        // the tap hits the marker at any camera position.
        Point at = view.getMap().getProjection().toScreenLocation(marker.getPosition());
        AppTestBase.tap(view, at.x, at.y);
        waitFor("the tap", () -> true);
    }

    /**
     * Opening the map checks for a newer version by itself: version 9 is offered (open() checks the dialog's text and
     * cancels it), 7 opens with no dialog or toast.
     */
    @Test
    public void mapOffersANewerVersionOnly() throws Exception {
        MainActivity main = open();
        // The latest dialog is still the update offer that open() dismissed.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse("取消 closed it", offer.isShowing());
        assertEquals(ALL, plates(markers(main)));
        // With 7 on offer, the check below succeeds, and the assertions show it raises neither a
        // new dialog nor a toast.
        server.offerVersion("com.landaren.gcband", 7);
        try {
            // A second MainActivity runs its own check against the lowered version.
            MainActivity latest = launch(MainActivity.class, null);
            VersionViewModel check = ViewModelProviders.of(latest).get(VersionViewModel.class);
            // Waits for a SUCCESS result rather than any value, so the assertions see the finished
            // response.
            waitFor("the version check", () -> check.getVersion().getValue() != null
                    && check.getVersion().getValue().getStatus() == Status.SUCCESS);
            assertEquals(7, check.getVersion().getValue().getData().version.intValue());
            // The same dialog object means no new dialog was shown.
            assertEquals(offer, ShadowDialog.getLatestDialog());
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            // Restores 9 so that later tests opening the map still get the offer that open()
            // dismisses.
            server.offerVersion("com.landaren.gcband", 9);
        }
    }

    @Test
    public void vehiclesShowAsClusterMarkers() throws Exception {
        MainActivity main = open();
        assertEquals(ALL, plates(markers(main)));
        // Six vehicles in fewer than six markers proves that at least two of them were merged.
        assertTrue("near vehicles share a marker", markers(main).size() < 6);
        // Zoomed in on the parked 沪D56789, the clusters are regrouped and it has a marker of its own.
        AMap map = main.getBinding().mapViewMain.getMap();
        // Zoom 18 centred on this coordinate leaves only the parked vehicle in view.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(31.261881, 121.266325), 18f)));
        assertEquals("[沪D56789]", plates(markers(main)));
        // The single marker's cluster holds exactly one vehicle.
        assertEquals(1, ((VehicleCluster) markers(main).get(0).getObject()).getSize());
    }

    @Test
    public void filterIsAnyWithinGroupAndAllAcrossGroups() throws Exception {
        MainActivity main = open();
        // The values span more than one group. Per the test name, a vehicle must match some
        // checked value in every group that has one, which leaves two plates.
        filter(main, "嘉定公交", "宇通ZK6105", "江铃顺达");
        assertEquals("[沪A12345, 沪B34567]", plates(markers(main)));
        main.getBinding().drawerMain.openDrawer(GravityCompat.END, false);
        // 重置 clears the checks. filter() with no values then confirms the empty filter, which
        // restores all six vehicles.
        find(main.getWindow().getDecorView(), "重置").performClick();
        filter(main);
        assertEquals(ALL, plates(markers(main)));
        filter(main, "冷链", "班车");
        assertEquals("[沪A67890, 沪C45678]", plates(markers(main)));
        // A reload keeps the checked filter.
        Object loaded = main.getVehViewModel().getVehicles().getValue();
        find(main.getWindow().getDecorView(), "刷新").performClick();
        waitFor("the reload", () -> main.getVehViewModel().getVehicles().getValue() != loaded
                && main.getVehViewModel().getVehicles().getValue().getStatus() == Status.SUCCESS);
        assertEquals("[沪A67890, 沪C45678]", plates(markers(main)));
        // A checked filter is found among unchecked ones by hash as well as by equals.
        assertTrue(new HashSet<>(List.of(new FilterModel(1, "冷链", "2", false, false)))
                .contains(new FilterModel(1, "冷链", "2", true, false)));
    }

    @Test
    public void clusterClickShowsItsVehiclesAndRowOpensDetail() throws Exception {
        // Needs the controller so that the activity can be recreated below.
        ActivityController<MainActivity> controller = openMap();
        Marker marker = markers(controller.get()).get(0);
        VehicleCluster cluster = (VehicleCluster) marker.getObject();
        tap(controller.get().getBinding().mapViewMain, marker);
        // dialog(…, "sheet") finds the sheet by its tag. Its header shows the size of the tapped
        // cluster.
        assertNotNull(find(dialog(controller.get(), "sheet"), "车辆:" + cluster.getSize()));
        // The system recreates the screen (here on rotation) and the sheet with its vehicles.
        MainActivity main = controller.recreate().get();
        View content = dialog(main, "sheet");
        assertNotNull(find(content, "车辆:" + cluster.getSize()));
        Vehicle first = cluster.getItems().get(0);
        // The rows fill in after the restored sheet appears, so checking the header alone does not
        // guarantee the rows.
        waitFor("the sheet's rows", () -> find(content, first.getPlateLicenseNo()) != null);
        ((View) find(content, first.getPlateLicenseNo()).getParent()).performClick();
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VehDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is keyed by the vehicle's vin extra.
        assertEquals(first.getVin(), detail.getStringExtra("vin"));
    }

    @Test
    public void summaryTotalsTheListedVehiclesAndOpensReport() throws Exception {
        MainActivity main = open();
        View root = main.getWindow().getDecorView();
        find(root, "报表").performClick();
        // The summary is ready once its 4/6 count appears. The two totals below belong to the same
        // six listed vehicles.
        waitFor("the summary", () -> find(root, "4/6") != null);
        // Passing texts(root) as the message prints every text on screen if the totals are
        // missing.
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("304.80", "705990.30")));
        find(root, "查看报表 >").performClick();
        assertEquals(ReportActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the report also closes the summary.
        waitFor("the summary closed", () -> find(root, "4/6") == null);
        // The summary follows the filter.
        filter(main, "安亭物流");
        find(root, "报表").performClick();
        waitFor("the filtered summary", () -> find(root, "2/3") != null);
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("183.50", "277334.20")));
    }

    @Test
    public void headerButtonsOpenTheirScreens() throws Exception {
        MainActivity main = open();
        View root = main.getWindow().getDecorView();
        ShadowActivity shadow = Shadows.shadowOf(main);
        // The red dot is the second child of the menu button's parent, so this lookup depends on
        // the layout's child order.
        View redDot = ((android.view.ViewGroup) main.getBinding().menuButton.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, redDot.getVisibility());
        main.getBinding().menuButton.performClick();
        assertEquals(MineActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Opening Mine clears the dot, and the check covers both the view and the UserPrefs flag.
        waitFor("the red dot cleared", () -> redDot.getVisibility() != View.VISIBLE);
        assertFalse(UserPrefs.INSTANCE.isHeaderRedDot());
        find(root, "搜索车牌号").performClick();
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Search and the list both receive the six loaded vehicles as a parcelable list under the
        // key vehs.
        assertEquals(6, search.<Vehicle>getParcelableArrayListExtra("vehs").size());
        ((View) find(root, "列表").getParent()).performClick();
        Intent list = shadow.getNextStartedActivity();
        assertEquals(VehListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(6, list.<Vehicle>getParcelableArrayListExtra("vehs").size());
        find(root, "通知").performClick();
        assertEquals(TeamNotificationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerFirst() throws Exception {
        MainActivity main = open();
        DrawerLayout drawer = main.getBinding().drawerMain;
        drawer.openDrawer(GravityCompat.END, false);
        // Measuring and laying out the drawer at its current size gives it real bounds, so the
        // close started by back can report a settling state.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(drawer.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(drawer.getHeight(), View.MeasureSpec.EXACTLY));
        drawer.layout(drawer.getLeft(), drawer.getTop(), drawer.getRight(), drawer.getBottom());
        // A one-element array lets the anonymous listener record the last state. The value -1
        // means no change has been seen yet.
        int[] state = {-1};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        main.onBackPressed();
        // STATE_SETTLING shows that back began an animated close of the drawer instead of
        // finishing the activity.
        assertEquals("the drawer slides closed", DrawerLayout.STATE_SETTLING, state[0]);
        assertFalse(main.isFinishing());
        // Closes the drawer at once so the second back goes to the activity, which then finishes.
        drawer.closeDrawer(GravityCompat.END, false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
