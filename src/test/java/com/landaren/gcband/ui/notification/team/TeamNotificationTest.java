/*
 * Verifies the team notification screen from one setup. One notice type is first switched off in
 * NoticeSetActivity. TeamNotificationActivity is then opened, and its list is compared with fixed
 * expectations for each bottom-navigation tab, row by row as "plate event". rows() reads only the
 * visible children, and showing() waits until they match, so every step waits for the redraw after
 * a tab change or a back press. Opening a vehicle lists its notifications and marks them read in
 * the Notification table, and its unread dot is gone once the screen returns.
 */
package com.landaren.gcband.ui.notification.team;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.mine.NoticeSetActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Team notifications: per type the newest switched-on notification of each vehicle; opening a vehicle reads it. */
@Config(qualifiers = "h1000dp")
public class TeamNotificationTest extends AppTestBase {
    /**
     * Expected rows of the first tab. The switched-off type never appears among them.
     */
    private static final List<String> DRIVING = Arrays.asList("沪A12345 停车熄火", "沪A23456 引擎点火", "沪D56789 引擎点火",
            "沪C45678 停车熄火", "沪A67890 停车熄火", "沪B34567 引擎点火");

    /** "plate event" of each row, top down. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            // The first text of a row is the plate and the third is the event name, following the
            // row layout's order.
            out.add(texts.get(0) + " " + texts.get(2));
        }
        return out;
    }

    private static void showing(RecyclerView list, List<String> rows) {
        waitFor("rows " + rows, () -> rows.equals(rows(list)));
    }

    private static int readDot(RecyclerView list, String plate) {
        // img_read is the unread marker in the plate's row, and only its visibility is compared.
        return ((View) find(list, plate).getParent()).findViewById(R.id.img_read).getVisibility();
    }

    @Test
    public void newestSwitchedOnPerVehicleByTypeAndOpeningAVehicleReadsIt() throws Exception {
        signIn("13800138000");
        RecyclerView types = launch(NoticeSetActivity.class, null).findViewById(R.id.recycler_notice_set);
        waitFor("the types", () -> find(types, "超速行驶") != null);
        settle();
        ((View) find(types, "超速行驶").getParent()).findViewById(R.id.id_switch).performClick();
        // Exactly one row is off, which also proves that no other switch changed.
        waitFor("超速行驶 off", () -> count("select count(*) from NoticeSet where isOpen=0") == 1);

        TeamNotificationActivity team = launch(TeamNotificationActivity.class, null);
        RecyclerView list = team.findViewById(R.id.recycler_team_notification);
        showing(list, DRIVING);
        Menu menu = ((BottomNavigationView) team.findViewById(R.id.navi_team_notice)).getMenu();
        // Each tab title gets a ● while it has unread notifications.
        waitFor("unread types marked", () -> menu.getItem(1).getTitle().toString().equals("安全守护 ●"));
        assertEquals("行车告警 ●|驾驶行为 ●", menu.getItem(0).getTitle() + "|" + menu.getItem(2).getTitle());

        ((BottomNavigationView) team.findViewById(R.id.navi_team_notice)).setSelectedItemId(R.id.menu_assisted_drive);
        // The menu_assisted_drive tab lists its own types, one row per vehicle.
        showing(list, Arrays.asList("沪A23456 前车碰撞预警", "沪A12345 车距监测预警", "沪C45678 车距监测预警",
                "沪A67890 左向车道偏离预警", "沪D56789 右向车道偏离预警"));
        ((BottomNavigationView) team.findViewById(R.id.navi_team_notice)).setSelectedItemId(R.id.menu_driving_event);
        showing(list, DRIVING);
        assertEquals(View.VISIBLE, readDot(list, "沪A12345"));

        ((View) find(list, "沪A12345").getParent()).performClick();
        showing(list, Arrays.asList("沪A12345 停车熄火", "沪A12345 停车熄火", "沪A12345 引擎点火", "沪A12345 引擎点火",
                "沪A12345 停车熄火", "沪A12345 停车熄火", "沪A12345 引擎点火"));
        // All of this vehicle's type 1 notifications are now read. coalesce makes a null isRead
        // count as unread.
        assertEquals(0, count("select count(*) from Notification where vin='LGCB1A2B3C4D50001' and type=1 and coalesce(isRead, 0)=0"));
        // Two other types still have unread notifications, so reading covers only the opened type.
        assertEquals(2, count("select count(distinct type) from Notification where vin='LGCB1A2B3C4D50001' and coalesce(isRead, 0)=0"));
        // Back returns to the per-vehicle list.
        team.onBackPressed();
        showing(list, DRIVING);
        // Only the opened vehicle loses its dot, while the others keep theirs.
        waitFor("沪A12345 read", () -> readDot(list, "沪A12345") != View.VISIBLE);
        assertEquals(View.VISIBLE, readDot(list, "沪A23456"));
    }
}
