/*
 * Checks the notice settings screen. open() launches it and waits until the list shows 21 texts
 * (18 types plus 3 headings). The test then flips one switch and opens the screen again, so the
 * choice is read back from the NoticeSet table. The h1200dp qualifier makes the screen tall enough
 * for all rows to be laid out at once, which the count in open() relies on.
 */
package com.landaren.gcband.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Notification settings: the stand-in's event types grouped by type, each switch saved and kept. */
@Config(qualifiers = "h1200dp")
public class NoticeSetTest extends AppTestBase {

    private static RecyclerView open() {
        RecyclerView list = launch(NoticeSetActivity.class, null).findViewById(R.id.recycler_notice_set);
        waitFor("the 18 types under 3 headings", () -> texts(list).size() == 21);
        return list;
    }

    private static CompoundButton switchOf(RecyclerView list, String event) {
        // Looks up the switch inside the row that holds the event's label.
        return ((View) find(list, event).getParent()).findViewById(R.id.id_switch);
    }

    @Test
    public void typesGroupedAndSwitchKeptAcrossRestart() throws Exception {
        signIn("13800138000");
        RecyclerView list = open();
        List<String> shown = texts(list);
        // The first heading comes first, followed by its types in order.
        assertEquals(Arrays.asList("行车事件", "引擎点火", "停车熄火", "超速行驶", "辅助驾驶", "前车碰撞预警"), shown.subList(0, 6));
        assertEquals("司机行为", shown.get(9));
        // All 18 types start switched on after the first download.
        assertEquals(18, count("select count(*) from NoticeSet where isOpen=1"));
        assertTrue(UserPrefs.INSTANCE.isNoticeDownloaded());

        settle();
        switchOf(list, "超速行驶").performClick();
        waitFor("the switch saved", () -> count("select count(*) from NoticeSet where isOpen=0 and des='超速行驶'") == 1);

        // A second launch rebuilds the list from storage, so the saved state must show there.
        RecyclerView again = open();
        assertFalse(switchOf(again, "超速行驶").isChecked());
        assertTrue(switchOf(again, "停车熄火").isChecked());
        // Only the one clicked type is off: 18 - 1 = 17.
        assertEquals(17, count("select count(*) from NoticeSet where isOpen=1"));
    }
}
