/*
 * Robolectric tests for VehListActivity, opened with the intent that the main map's 列表 button
 * starts. They cover the totals line, the filter drawer and its reset, and the intents that a row
 * and the search button start. Totals count as shown once every expected text appears anywhere in
 * the window.
 */
package com.landaren.gcband.ui.vehlist;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.detail.VehDetailActivity;
import com.landaren.gcband.ui.main.MainMapTest;
import com.landaren.gcband.vo.Vehicle;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The vehicle list, opened from the main map's 列表 button. */
public class VehListTest extends AppTestBase {

    private static VehListActivity open() throws Exception {
        return launch(VehListActivity.class, MainMapTest.started("列表"));
    }

    private static RecyclerView rows(VehListActivity list) {
        return list.findViewById(R.id.recycler_veh_list);
    }

    private static void assertTotals(VehListActivity list, String... totals) {
        // Waits until every expected total shows, whichever views hold them, so a slow load does
        // not fail the check.
        waitFor("the totals", () -> texts(list.getWindow().getDecorView()).containsAll(List.of(totals)));
    }

    @Test
    public void listShowsEveryVehicleWithTotals() throws Exception {
        VehListActivity list = open();
        assertTotals(list, "总数:6", "在线:4", "今日里程:304.80km");
        waitFor("the rows", () -> rows(list).getChildCount() > 0);
        // Each plate is looked up through scrollTo, with the plate itself as the failure message.
        for (String plate : new String[]{"沪A12345", "沪A23456", "沪B34567", "沪C45678", "沪D56789", "沪A67890"})
            assertNotNull(plate, scrollTo(rows(list), plate));
    }

    @Test
    public void filterRecountsAndResetRestores() throws Exception {
        VehListActivity list = open();
        View root = list.getWindow().getDecorView();
        DrawerLayout drawer = list.findViewById(R.id.drawer_veh_list);
        RecyclerView filters = list.findViewById(R.id.recycler_right);
        drawer.openDrawer(GravityCompat.END, false);
        scrollTo(filters, "安亭物流").performClick();
        find(root, "确定").performClick();
        // Filtering to 安亭物流 leaves three vehicles, two of them online, with 183.50 km today.
        assertTotals(list, "总数:3", "在线:2", "今日里程:183.50km");
        waitFor("the filtered rows", () -> rows(list).getAdapter().getItemCount() == 3);
        // 沪A12345 falls outside the filter, so no row holds it.
        assertNull(scrollTo(rows(list), "沪A12345"));
        drawer.openDrawer(GravityCompat.END, false);
        // 重置 then 确定 brings back the unfiltered totals.
        find(root, "重置").performClick();
        find(root, "确定").performClick();
        assertTotals(list, "总数:6", "在线:4", "今日里程:304.80km");
    }

    @Test
    public void rowOpensDetailWithVin() throws Exception {
        VehListActivity list = open();
        waitFor("the rows", () -> rows(list).getChildCount() > 0);
        ((View) scrollTo(rows(list), "沪C45678").getParent()).performClick();
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(VehDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("LGCB1A2B3C4D50004", detail.getStringExtra("vin"));
    }

    @Test
    public void searchButtonOpensSearchWithTheVehicles() throws Exception {
        VehListActivity list = open();
        find(list.getWindow().getDecorView(), "搜索车牌号").performClick();
        Intent search = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives all six vehicles as the vehs parcelable list.
        assertEquals(6, search.<Vehicle>getParcelableArrayListExtra("vehs").size());
    }
}
