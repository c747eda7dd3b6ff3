/*
 * Tests paging of one vehicle's notifications. open() launches the screen for a fixed vin, and the
 * adapter's items are read directly to count what has loaded, 20 per page as rows come into view.
 * retry() scrolls to the end until the error row with 重试 appears, signs in again and taps retry.
 * It then expects the adapter count to equal the data rows, which means the state row is gone. The
 * second test checks that only notifications with a picture open ImageViewerActivity, and that the
 * viewer handles a missing url.
 */
package com.landaren.gcband.ui.notification.veh;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.common.ImageViewerActivity;
import com.landaren.gcband.vo.Notification;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A vehicle's notifications (47 at the stand-in for this vin), 20 a page as the list scrolls; errors and retry; pictures. */
public class VehNotificationTest extends AppTestBase {

    private static VehNotificationActivity open() {
        return launch(VehNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehNotificationActivity.class).putExtra("vin", "LGCB1A2B3C4D50001"));
    }

    private static List<Notification> items(RecyclerView list) {
        // getItems holds only notifications, while the adapter's item count can include an extra
        // state row. That is why retry() compares getItemCount instead.
        return ((VehNotificationAdapter) list.getAdapter()).getItems();
    }

    private static void holds(RecyclerView list, int size) {
        // items is null until the first page arrives.
        waitFor(size + " notifications", () -> items(list) != null && items(list).size() == size);
    }

    /** Waits for the retry row with the error, signs in again (the server forgot the token) and retries. */
    private static void retry(RecyclerView list, String error, int size) throws Exception {
        waitFor("the retry row", () -> {
            // Scrolling to the last item on every try brings the state row into view once it is
            // added.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, "重试") != null;
        });
        assertNotNull(find(list, error));
        // A fresh sign-in gets a token the server accepts again.
        signIn("13800138000");
        find(list, "重试").performClick();
        // A count equal to size means the retry row has been removed.
        waitFor(size + " notifications and no state row", () -> list.getAdapter().getItemCount() == size);
    }

    @Test
    public void pagesAsTheListScrollsAndRetriesAfterErrors() throws Exception {
        signIn("13800138000");
        VehNotificationActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler_veh_notice);
        holds(list, 40); // the first page, and the second as its rows are shown
        assertEquals("沪A12345", ((android.widget.TextView) screen.findViewById(R.id.tv_veh_notice_plate)).getText().toString());
        // Items are ordered newest first, so the first one has the highest id.
        assertEquals(1047, items(list).get(0).getId()); // the newest first

        // Revoking tokens makes the next page's request fail with the expired-login message
        // checked in retry().
        server.revokeTokens();
        // Showing the 40th row triggers the load of the next page.
        list.scrollToPosition(39);
        // 47 = the 40 already loaded plus the last 7.
        retry(list, "登录已失效，请重新登录", 47);
        list.scrollToPosition(46);
        waitFor("the last row", () -> find(list, items(list).get(46).getContent()) != null);
        // No id appears twice, so neither the failed page nor its retry added duplicates.
        assertEquals(47, items(list).stream().map(Notification::getId).distinct().count());

        // Keeps the port so the restarted server answers at the same base url.
        int port = server.getPort();
        server.stop();
        RecyclerView again = open().findViewById(R.id.recycler_veh_notice);
        // With the server down, the first page fails and the screen shows 重试.
        waitFor("the first page failed", () -> find(again, "重试") != null);
        // StubServer.start returns a new server, and assigning it to the field keeps the rest of
        // the test on it.
        server = StubServer.start(port);
        retry(again, "无法连接服务器，请稍后重试", 40);
    }

    @Test
    public void pictureOpensInTheViewerWhichATapCloses() throws Exception {
        signIn("13800138000");
        VehNotificationActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler_veh_notice);
        holds(list, 40);
        // Row 1 has no picture, so tapping it starts nothing.
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // 1046 has no picture
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a picture url built from the server's base url and the notification id.
        assertEquals(server.getBaseUrl() + "/images/event/1047.png", viewer.getStringExtra("url"));

        ImageViewerActivity image = launch(ImageViewerActivity.class, viewer);
        image.findViewById(R.id.mBigImage).performClick();
        // A tap on the big image closes the viewer.
        assertTrue(image.isFinishing());

        // Without an intent there is no url, so the viewer shows a toast instead of an image.
        launch(ImageViewerActivity.class, null);
        assertEquals("图片地址为空", ShadowToast.getTextOfLatestToast());
    }
}
