/*
 * Exercises the vehicle detail screen opened by VIN. It checks the vehicle's fields, the
 * efficiency chart drawn into an ImageView, taps on the chart that change the selected day, and
 * the tiles and menu item that start the record, playback, tracking and notification screens. open
 * signs in and waits for a label, more than thirty shown texts and a chart drawable, which
 * together serve as the sign that the vehicle is bound. The chart tests read EfficiencyChart's
 * private plot edges by reflection and inspect the bitmap's pixels.
 */
package com.landaren.gcband.ui.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.notification.veh.VehNotificationActivity;
import com.landaren.gcband.ui.tsp.PlaybackActivity;
import com.landaren.gcband.ui.tsp.TrackActivity;
import com.landaren.gcband.vo.Vehicle;
import com.landaren.gcband.widget.EfficiencyChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The vehicle detail, opened with extra "vin" as the map and the list open it. */
public class VehDetailTest extends AppTestBase {
    public static final String VIN = "LGCB1A2B3C4D50001";

    /** Signs in and opens the detail of vin, waiting for the vehicle and its chart. */
    public static VehDetailActivity open(String vin) throws Exception {
        signIn("13800138000");
        VehDetailActivity detail = launch(VehDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehDetailActivity.class).putExtra("vin", vin));
        ImageView chart = detail.findViewById(R.id.chart_running_efficiency);
        // All three checks together are the ready signal; a count of more than thirty shown texts
        // is taken to mean that values are bound, not just labels.
        waitFor("the vehicle and its chart", () -> find(detail.getWindow().getDecorView(), "总里程 km") != null
                && texts(detail.getWindow().getDecorView()).size() > 30 && chart.getDrawable() != null);
        return detail;
    }

    /** The intent that the tile labelled label starts. */
    public static Intent tile(VehDetailActivity detail, String label) {
        // The tile must be visible for find to return it, and getNextStartedActivity removes the
        // intent from the shadow's queue, so each call reads the intent of its own tap.
        find(detail.getWindow().getDecorView(), label).performClick();
        return Shadows.shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void showsTheVehicleAndItsEfficiencyChart() throws Exception {
        VehDetailActivity detail = open(VIN);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("沪A12345", "在线", "宇通ZK6105公交", "嘉定公交", "公交", "1号线",
                "上海市嘉定区安亭镇墨玉南路", "128436.40", "56.30", "1650", "23.5 / 24.1 ", "46 / 48 ", "26.80", "112.00", "88.00",
                "DMS-20190101", "ADAS-20190101")));
        ImageView chart = detail.findViewById(R.id.chart_running_efficiency);
        // The chart is a bitmap 320 pixels wide that is set as the ImageView's drawable.
        assertTrue("the drawn chart", chart.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) chart.getDrawable()).getBitmap().getWidth() == 320);
        // A vehicle that is not running shows as offline.
        assertTrue(texts(open("LGCB1A2B3C4D50003").getWindow().getDecorView()).containsAll(List.of("沪B34567", "离线")));
    }

    /**
     * A tap on a day's row of the efficiency chart (three days, four rows each) selects that day's date in the accent
     * colour; on a phone's density, as the chart's raw-pixel text leaves a 200dp chart no rows at mdpi. The stand-in
     * gives this vehicle one-minute samples, each under a pixel wide, and they still draw bars.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void tapOnADayOfTheChartSelectsIt() throws Exception {
        // The ImageView's touch listener is the EfficiencyChart itself, which is how the test
        // reaches the chart's fields.
        ImageView view = open(VIN).findViewById(R.id.chart_running_efficiency);
        EfficiencyChart chart = (EfficiencyChart) Shadows.shadowOf(view).getOnTouchListener();
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The value named plotBottom is used as top, and the span from it to plotTop is split into
        // 12 rows, four for each of three days. For example, a plotBottom of 40 and a plotTop of
        // 640 give row = 50, and day 1 then spans y from 240 to 440. x is the bitmap's horizontal
        // middle.
        int top = plot(chart, "plotBottom"), row = (plot(chart, "plotTop") - top) / 12, x = bitmap.getWidth() / 2;
        // At first day 0 is selected, so only its date column has accent pixels.
        assertTrue(dateInAccent(chart, bitmap, top, row, 0) && !dateInAccent(chart, bitmap, top, row, 1));
        int left = plot(chart, "plotLeft"), right = plot(chart, "plotRight");
        boolean bars = false;
        // This scans day 0's middle two rows, one pixel inside the plot's left and right edges,
        // for any pixel that is not the zero-speed colour.
        for (int y = top + row + 1; y < top + 3 * row - 1; y++)
            for (int px = left + 1; px < right - 1; px++)
                bars |= bitmap.getPixel(px, y) != chart.speedZeroColor;
        assertTrue("the first day's strip has bars", bars);
        Bitmap before = bitmap.copy(bitmap.getConfig(), false);
        // plotTop + 5 lies beyond the last day row, so the tap must leave both the selection and
        // every pixel unchanged.
        tap(view, x, plot(chart, "plotTop") + 5);
        assertEquals(0, chart.selectedIndex);
        assertTrue("a tap below the rows changes nothing", bitmap.sameAs(before));
        // top + 4.5 rows falls inside day 1's rows 4 to 8, so the tap selects index 1; with row =
        // 50, 50 * 9 / 2 = 225 and the tap lands at y = top + 225.
        tap(view, x, top + row * 9 / 2);
        assertEquals(1, chart.selectedIndex);
        assertTrue(!dateInAccent(chart, bitmap, top, row, 0) && dateInAccent(chart, bitmap, top, row, 1));
    }

    private static int plot(EfficiencyChart chart, String edge) {
        // The type witness makes field return an Integer, which is then unboxed to int; an edge
        // name missing on EfficiencyChart's own class fails the test.
        return AppTestBase.<Integer>field(chart, edge);
    }

    /** Whether the date column, left of the plot, has accent pixels in the day's four rows. */
    private static boolean dateInAccent(EfficiencyChart chart, Bitmap bitmap, int top, int row, int day) throws Exception {
        int left = plot(chart, "plotLeft");
        // Day d spans y from top + 4·d·row to top + 4·(d+1)·row; for example, day 1 with row = 50
        // covers top + 200 to top + 400.
        for (int y = top + day * 4 * row; y < top + (day + 1) * 4 * row; y++)
            for (int x = 0; x < left; x++)
                if (bitmap.getPixel(x, y) == chart.accentColor) return true;
        return false;
    }

    @Test
    public void tilesAndMenuOpenTheVehiclesScreens() throws Exception {
        VehDetailActivity detail = open(VIN);
        String[] records = {"保险记录", "维保记录", "违章记录", "事故记录"};
        // The tiles map in order to pages 0 to 3, the same page numbers RecordTest opens.
        for (int page = 0; page < 4; page++) {
            Intent intent = tile(detail, records[page]);
            assertEquals(BaseRecordActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("沪A12345", intent.getStringExtra("plateNumber"));
            assertEquals(page, intent.getIntExtra("page", -1));
        }
        Intent playback = tile(detail, "轨迹回放");
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // Playback and tracking receive the whole Vehicle as a parcelable under "veh", while the
        // notification screen gets only the VIN as a string.
        assertEquals(VIN, playback.<Vehicle>getParcelableExtra("veh").getVin());
        Intent track = tile(detail, "实时追踪");
        assertEquals(TrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(VIN, track.<Vehicle>getParcelableExtra("veh").getVin());
        ShadowActivity shadow = Shadows.shadowOf(detail);
        // clickMenuItem runs the activity's options-item handling for the id without showing the
        // menu.
        shadow.clickMenuItem(R.id.menu_notice);
        Intent notice = shadow.getNextStartedActivity();
        assertEquals(VehNotificationActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(VIN, notice.getStringExtra("vin"));
    }
}
