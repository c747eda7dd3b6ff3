/*
 * Robolectric tests for the live-track and playback screens, each launched with the intent that
 * the matching tile of the vehicle detail for VehDetailTest.VIN starts. The first polyline's
 * points, read from the map through field, are the track drawn, and the marker position and camera
 * target are checked against them. The live test waits through one real 30 s poll. The playback
 * tests first load today's 95 points, then switch ranges or drive the player and its seek bar.
 */
package com.landaren.gcband.ui.tsp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.detail.VehDetailTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import skedgo.datetimerangepicker.DateTimeRangePickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Live track and playback, opened from the detail's tiles (extra "veh"); a phone-sized screen for the map's padding. */
@Config(qualifiers = "xxhdpi")
public class TspTest extends AppTestBase {

    /**
     * Returns the intent that the named tile starts, so each screen gets the extras the detail
     * would pass.
     */
    private static Intent fromDetail(String tile) throws Exception {
        return VehDetailTest.tile(VehDetailTest.open(VehDetailTest.VIN), tile);
    }

    /** The lines on the map (the stand-in keeps them). */
    private static List<Polyline> lines(AMap map) {
        return field(map, "polylines");
    }

    /**
     * Empty when no line is drawn, which happens after a range without points; get(0) would throw
     * there.
     */
    private static List<LatLng> points(AMap map) {
        return lines(map).isEmpty() ? List.of() : lines(map).get(0).getPoints();
    }

    @Test
    public void liveTrackAddsTheCurrentPointAndTheNextPoll() throws Exception {
        ActivityController<TrackActivity> controller = Robolectric.buildActivity(TrackActivity.class, fromDetail("实时追踪")).setup();
        AMap map = ((MapView) controller.get().findViewById(R.id.map_track)).getMap();
        TextView address = controller.get().findViewById(R.id.tv_location);
        // One point means the first position has arrived, and the marker and the camera must both
        // sit on it.
        waitFor("the current point", () -> points(map).size() == 1);
        assertEquals(points(map).get(0), map.getMapScreenMarkers().get(0).getPosition());
        assertEquals(points(map).get(0), map.getCameraPosition().target);
        assertTrue(texts(controller.get().getWindow().getDecorView()).contains("时速:36.00km/h"));
        // The poll runs on a java.util.Timer every 30 s of real time (the looper clock does not drive it).
        address.setText("");
        // The address was cleared first, so the text checked next can only come from this second
        // poll; 40 leaves room beyond the 30 s period.
        waitFor("the next poll", 40, () -> points(map).size() == 2);
        assertEquals("上海市嘉定区安亭镇墨玉南路", address.getText().toString());
        assertEquals(points(map).get(1), map.getMapScreenMarkers().get(0).getPosition());
        controller.pause().stop().destroy();
    }

    private static ActivityController<PlaybackActivity> openPlayback() throws Exception {
        ActivityController<PlaybackActivity> controller = launched(PlaybackActivity.class, fromDetail("轨迹回放"));
        AMap map = ((MapView) controller.get().findViewById(R.id.map_playback)).getMap();
        // Today's track holds 95 points, and both playback tests start from it.
        waitFor("today's track", () -> points(map).size() == 95);
        return controller;
    }

    /**
     * Taps 选择时间, waits for the dialog fragment tagged dateSheet to list the choice, then clicks
     * the parent view of that choice's text.
     */
    private static void chooseRange(PlaybackActivity play, String choice) {
        find(play.getWindow().getDecorView(), "选择时间").performClick();
        View sheet = dialog(play, "dateSheet");
        waitFor("the choices", () -> find(sheet, choice) != null);
        ((View) find(sheet, choice).getParent()).performClick();
    }

    private static long dayStart(int day) {
        // Start of today plus day days in Asia/Shanghai, in epoch millis: dayStart(-1) is
        // yesterday 00:00, and dayStart(0) - 1000 is yesterday 23:59:59, shown below as 23:59.
        return LocalDate.now().plusDays(day).atStartOfDay(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
    }

    @Test
    public void playbackDrawsTheRangeChosen() throws Exception {
        ActivityController<PlaybackActivity> controller = openPlayback();
        PlaybackActivity play = controller.get();
        AMap map = ((MapView) play.findViewById(R.id.map_playback)).getMap();
        List<LatLng> today = points(map);
        // The camera must land within the track's latitude span at a zoom above 12, so that it is
        // framed on today's line.
        double minLat = today.stream().mapToDouble(p -> p.latitude).min().getAsDouble();
        double maxLat = today.stream().mapToDouble(p -> p.latitude).max().getAsDouble();
        LatLng camera = map.getCameraPosition().target;
        assertTrue("zoomed to the track: " + map.getCameraPosition(), camera.latitude > minLat && camera.latitude < maxLat
                && map.getCameraPosition().zoom > 12);
        chooseRange(play, "近七天");
        waitFor("7 days", () -> points(map).size() == 285);
        // The custom range: the picker, then its result is loaded.
        chooseRange(play, "自定义");
        // 自定义 starts DateTimeRangePickerActivity for a result with the screen's range request
        // code; the test then answers it itself.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(play).getNextStartedActivityForResult();
        assertEquals(DateTimeRangePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(PlaybackActivity.Companion.getRequestCodeDateRange(), picker.requestCode);
        // Yesterday from 00:00 to 23:59:59 in GMT+08:00, the same offset that dayStart uses.
        Shadows.shadowOf(play).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("startTimeInMillis", dayStart(-1)).putExtra("endTimeInMillis", dayStart(0) - 1000).putExtra("timeZone", "GMT+08:00"));
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MM/dd"));
        // 95 points that differ from today's show that the new range replaced the old line.
        waitFor("yesterday", () -> points(map).size() == 95 && !points(map).equals(today));
        assertTrue(texts(play.getWindow().getDecorView()).containsAll(List.of("里程:0.0 / 58.9km", yesterday + " 00:00", yesterday + " 23:59")));
        // A range without points.
        chooseRange(play, "自定义");
        // Reuses the first picker intent; this answer covers only the day three days ago, which
        // has no points, and it sends no timeZone.
        Shadows.shadowOf(play).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("startTimeInMillis", dayStart(-3)).putExtra("endTimeInMillis", dayStart(-2) - 1000));
        waitFor("the no-data toast", () -> "暂无轨迹数据".equals(ShadowToast.getTextOfLatestToast()));
        // The old line is removed rather than left drawn.
        assertTrue(lines(map).isEmpty());
        // The system recreates the screen (here on rotation) while the sheet is open: the sheet has lost its choices
        // and their handler, and closes.
        find(play.getWindow().getDecorView(), "选择时间").performClick();
        dialog(play, "dateSheet");
        // Recreated while the sheet is still showing; the fragment is then looked up on the new
        // activity's manager.
        PlaybackActivity again = controller.recreate().get();
        waitFor("the sheet closed", () -> again.getSupportFragmentManager().findFragmentByTag("dateSheet") == null);
    }

    private static int icon(ImageView view) {
        // The resource that the button's drawable was made from, which tells the play and pause
        // states apart.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playRunsToTheEndAndTheSeekBarMoves() throws Exception {
        ActivityController<PlaybackActivity> controller = openPlayback();
        PlaybackActivity play = controller.get();
        AMap map = ((MapView) play.findViewById(R.id.map_playback)).getMap();
        List<LatLng> today = points(map);
        ImageView button = play.findViewById(R.id.iv_play);
        SeekBar bar = play.findViewById(R.id.sb_playback);
        // 95 points give indices 0 to 94.
        assertEquals(94, bar.getMax());
        play.findViewById(R.id.rb_four).performClick();
        button.performClick();
        // While playing, the button shows icon_menu_play; when paused or finished, it shows
        // icon_menu_zanting.
        assertEquals(R.drawable.icon_menu_play, icon(button));
        waitFor("the player moving", () -> bar.getProgress() > 0);
        TrackPlayer player = field(play, "player");
        long asked = System.nanoTime();
        // A second start() while already playing must return within one second instead of
        // blocking.
        player.start();
        assertTrue("start() on a playing player returns at once", System.nanoTime() - asked < 1_000_000_000L);
        button.performClick();
        assertEquals("paused", R.drawable.icon_menu_zanting, icon(button));
        bar.setProgress(88);
        // setProgress from code does not call onStopTrackingTouch, so the test calls it as a
        // finger's release would; the marker then jumps to point 88.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(today.get(88), map.getMapScreenMarkers().get(0).getPosition());
        button.performClick();
        assertEquals(R.drawable.icon_menu_play, icon(button));
        // Resumed from 88, playback reaches the last index, 94, and switches the icon back on its
        // own.
        waitFor("the end", () -> bar.getProgress() == 94 && icon(button) == R.drawable.icon_menu_zanting);
        assertEquals(today.get(94), map.getMapScreenMarkers().get(0).getPosition());
        // Leaving the screen stops the paused player, and its thread ends.
        Thread thread = field(player, "thread");
        // The thread is taken before destroy; join then waits at most 5 s for it to end.
        controller.pause().stop().destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}
