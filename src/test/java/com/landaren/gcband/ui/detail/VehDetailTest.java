package com.landaren.gcband.ui.detail;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.notification.veh.VehNotificationActivity;
import com.landaren.gcband.ui.tsp.PlaybackActivity;
import com.landaren.gcband.ui.tsp.TrackActivity;
import com.landaren.gcband.vo.Vehicle;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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
        waitFor("the vehicle and its chart", () -> find(detail.getWindow().getDecorView(), "总里程 km") != null
                && texts(detail.getWindow().getDecorView()).size() > 30 && chart.getDrawable() != null);
        return detail;
    }

    /** The intent that the tile labelled label starts. */
    public static Intent tile(VehDetailActivity detail, String label) {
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
        assertTrue("the drawn chart", chart.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) chart.getDrawable()).getBitmap().getWidth() == 320);
        // A vehicle that is not running shows as offline.
        assertTrue(texts(open("LGCB1A2B3C4D50003").getWindow().getDecorView()).containsAll(List.of("沪B34567", "离线")));
    }

    @Test
    public void tilesAndMenuOpenTheVehiclesScreens() throws Exception {
        VehDetailActivity detail = open(VIN);
        String[] records = {"保险记录", "维保记录", "违章记录", "事故记录"};
        for (int page = 0; page < 4; page++) {
            Intent intent = tile(detail, records[page]);
            assertEquals(BaseRecordActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("沪A12345", intent.getStringExtra("plateNumber"));
            assertEquals(page, intent.getIntExtra("page", -1));
        }
        Intent playback = tile(detail, "轨迹回放");
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(VIN, playback.<Vehicle>getParcelableExtra("veh").getVin());
        Intent track = tile(detail, "实时追踪");
        assertEquals(TrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(VIN, track.<Vehicle>getParcelableExtra("veh").getVin());
        ShadowActivity shadow = Shadows.shadowOf(detail);
        shadow.clickMenuItem(R.id.menu_notice);
        Intent notice = shadow.getNextStartedActivity();
        assertEquals(VehNotificationActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(VIN, notice.getStringExtra("vin"));
    }
}
