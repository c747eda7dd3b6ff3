/*
 * Checks the mileage report against values computed from the stub data file. expected() sums each
 * vehicle's daily mileage over a day range, rounds it to one decimal and orders it most first.
 * rows() reads the same "plate mileage" form from the screen. Each action (sort toggle, filter
 * drawer, date options, picker result) is followed by showing(), which waits until the visible
 * rows match. Day offsets count from today in Asia/Shanghai: 0 is today and negative numbers are
 * past days.
 */
package com.landaren.gcband.ui.report;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import skedgo.datetimerangepicker.DateTimeRangePickerActivity;

import static org.junit.Assert.assertEquals;

/** The mileage report: today, week, month and a picked range; both sort directions; the filter drawer. */
@Config(qualifiers = "h1000dp")
public class ReportTest extends AppTestBase {
    /**
     * Today's date and the picked range's millisecond bounds are computed in this zone.
     */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** "plate mileage" of each vehicle over the days from..to (0 = today) of the stand-in's data, most first. */
    private static List<String> expected(int from, int to) throws Exception {
        List<Object[]> rows = new ArrayList<>();
        // The data file is read relative to the working directory.
        for (JsonElement v : new JsonParser().parse(new FileReader("stubs/server/stub-data.json")).getAsJsonObject().getAsJsonArray("vehicles")) {
            double sum = 0;
            for (JsonElement day : v.getAsJsonObject().getAsJsonArray("dailyMileage")) {
                // Each entry is [day offset, mileage], and only entries within from..to inclusive
                // are summed.
                int d = day.getAsJsonArray().get(0).getAsInt();
                if (d >= from && d <= to) sum += day.getAsJsonArray().get(1).getAsDouble();
            }
            // Rounds to one decimal: 12.345 gives round(123.45) = 123, which becomes 12.3.
            rows.add(new Object[]{((JsonObject) v).get("plateLicenseNo").getAsString(), Math.round(sum * 10) / 10.0});
        }
        // Sorts by mileage, most first. Equal mileages keep their file order, because List.sort is
        // stable.
        rows.sort((a, b) -> Double.compare((double) b[1], (double) a[1]));
        List<String> out = new ArrayList<>();
        // Printed with two decimals to match the screen, so 12.3 becomes 12.30.
        for (Object[] row : rows) out.add(row[0] + " " + String.format("%.2f", (double) row[1]));
        return out;
    }

    /** The rows shown, "plate mileage", top down. */
    private static List<String> rows(Activity report) {
        RecyclerView list = report.findViewById(R.id.recycler_filter);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            // In each row the plate is the second text and the mileage the fourth.
            out.add(texts.get(1) + " " + texts.get(3));
        }
        return out;
    }

    private static void showing(Activity report, List<String> rows) {
        waitFor("rows " + rows, () -> rows.equals(rows(report)));
    }

    private static void chooseDate(Activity report, String option) {
        View root = report.getWindow().getDecorView();
        find(root, "选择日期").performClick();
        waitFor("date options", () -> find(root, option) != null);
        ((View) find(root, option).getParent()).performClick();
    }

    private static void filter(Activity report, String... labels) {
        View root = report.getWindow().getDecorView();
        ((DrawerLayout) report.findViewById(R.id.drawer_veh_list)).openDrawer(GravityCompat.END, false);
        for (String label : labels) find(root, label).performClick();
        find(root, "确定").performClick();
    }

    @Test
    public void mileagePerPeriodSortedBothWaysAndFiltered() throws Exception {
        signIn("13800138000");
        ReportActivity report = launch(ReportActivity.class, null);
        List<String> today = expected(0, 0);
        showing(report, today);

        find(report.getWindow().getDecorView(), "排序").performClick();
        List<String> ascending = new ArrayList<>(today);
        // Builds the ascending order by parsing each row's mileage back. Ties keep their order
        // from the descending list.
        ascending.sort(Comparator.comparingDouble(row -> Double.parseDouble(row.split(" ")[1])));
        showing(report, ascending);
        find(report.getWindow().getDecorView(), "排序").performClick();
        showing(report, today);

        filter(report, "安亭物流");
        List<String> anting = new ArrayList<>(today);
        // Keeps only the three plates the filter value covers, in the same order.
        anting.removeIf(row -> !row.matches("沪(C45678|D56789|A67890) .*"));
        showing(report, anting);
        filter(report, "重置");
        showing(report, today);

        LocalDate now = LocalDate.now(ZONE);
        chooseDate(report, "周");
        // A week starts on Monday. On a Wednesday getValue() is 3, so from = -2 and the range
        // covers Monday to today.
        showing(report, expected(1 - now.getDayOfWeek().getValue(), 0));
        chooseDate(report, "月");
        // A month starts on the 1st. On the 15th, from = -14.
        showing(report, expected(1 - now.getDayOfMonth(), 0));

        chooseDate(report, "自定义");
        // The custom option starts the picker for a result, which is fed back by hand below.
        Intent picker = Shadows.shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(DateTimeRangePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The start is midnight three days ago, and the end is one second before the midnight that
        // starts yesterday. That covers days -3 and -2.
        Intent range = new Intent()
                .putExtra("startTimeInMillis", now.minusDays(3).atStartOfDay(ZONE).toInstant().toEpochMilli())
                .putExtra("endTimeInMillis", now.minusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli() - 1000);
        // receiveResult delivers RESULT_OK with the range, as if the picker had returned it.
        Shadows.shadowOf(report).receiveResult(picker, Activity.RESULT_OK, range);
        showing(report, expected(-3, -2));
    }
}
