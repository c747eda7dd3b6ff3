/*
 * Tests the Mine screen end to end within one session. logIn() goes through the real login
 * screens. The notice-setting and team-notification screens are then launched so their tables
 * fill, a 2048-byte file is put in the cache, and MineActivity is checked row by row. started()
 * and confirm() click a row, then read back either the launched activity or the ConfirmDialog it
 * opened. Logout must come last, because it empties the User, Notification and NoticeSet tables
 * and ends the session the earlier steps use.
 */
package com.landaren.gcband.ui.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.login.LoginActivity;
import com.landaren.gcband.ui.login.LoginTest;
import com.landaren.gcband.ui.notification.team.TeamNotificationActivity;
import com.landaren.gcband.ui.report.ReportActivity;
import com.landaren.gcband.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Mine screen: the signed-in user, the cache, what each row does, logout; About. */
public class MineTest extends AppTestBase {
    private static final String PHONE = "13800138000";

    /** Signs in through the app's login screens, which store the session and the User row. */
    private static void logIn() {
        // toStepTwo gets past the phone step. The code typed is the one the server generated for
        // this phone.
        LoginActivity login = LoginTest.toStepTwo(launch(LoginActivity.class, null), PHONE);
        LoginTest.typeCode(login, server.getSmsCode(PHONE));
        // The User row is stored before the session's token, which the next requests carry.
        waitFor("signed in", () -> count("select count(*) from User") == 1 && UserPrefs.INSTANCE.isLoggedIn());
    }

    private static String started(MineActivity mine, String row) {
        find(mine.getWindow().getDecorView(), row).performClick();
        // Returns the class of the next recorded intent, and throws NullPointerException if the
        // row started nothing.
        return Shadows.shadowOf(mine).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the row, then 确定 in the ConfirmDialog it opens (tag) after checking its question. */
    private static void confirm(MineActivity mine, String row, String tag, String question) {
        find(mine.getWindow().getDecorView(), row).performClick();
        View dialog = dialog(mine, tag);
        assertNotNull(find(dialog, question));
        find(dialog, "确定").performClick();
    }

    @Test
    public void showsUserAndCacheAndEachRowDoesWhatItsBodyDoes() throws Exception {
        logIn();
        launch(NoticeSetActivity.class, null);
        launch(TeamNotificationActivity.class, null);
        // Needs 18 stored types and at least one notification, so that logout has rows in every
        // table to clear.
        waitFor("notice types and notifications stored",
                () -> count("select count(*) from NoticeSet") == 18 && count("select count(*) from Notification") > 0);
        // Sets the flag that shows the red dot on the 通知设置 row.
        UserPrefs.INSTANCE.setRedDotSet(true);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        // Writes 2048 zero bytes into the cache directory, which the screen shows as 2.00KB (2048
        // / 1024).
        Files.write(cached.toPath(), new byte[2048]);
        MineActivity mine = launch(MineActivity.class, null);
        View root = mine.getWindow().getDecorView();
        waitFor("the user", () -> find(root, "张经理") != null && find(root, PHONE) != null);
        // The size text is the second child of the row's parent, next to the label.
        TextView cacheSize = (TextView) ((ViewGroup) find(root, "清除缓存").getParent()).getChildAt(1);
        assertEquals("2.00KB", cacheSize.getText().toString());

        View redDot = ((ViewGroup) find(root, "通知设置").getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, redDot.getVisibility());
        assertEquals(NoticeSetActivity.class.getName(), started(mine, "通知设置"));
        // Opening notice settings clears both the dot and the UserPrefs flag.
        waitFor("the red dot cleared", () -> redDot.getVisibility() != View.VISIBLE);
        assertFalse(UserPrefs.INSTANCE.isRedDotSet());
        assertEquals(ReportActivity.class.getName(), started(mine, "车辆报表"));
        find(root, "联系管理员").performClick();
        // This row only shows a toast carrying its own label.
        assertEquals("联系管理员", ShadowToast.getTextOfLatestToast());

        find(root, "关于").performClick();
        Intent about = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Launches About with the exact intent Mine sent, so it runs as if Mine had started it.
        View aboutRoot = launch(AboutActivity.class, about).getWindow().getDecorView();
        waitFor("the company", () -> find(aboutRoot, "嘉定公交") != null);
        assertNotNull(find(aboutRoot, "V1.5.1_201901221602_0"));

        // Confirming starts the clear. The label falls to 0B and the file written above is
        // deleted.
        confirm(mine, "清除缓存", "cache", "确认清空缓存吗?");
        waitFor("the cache emptied", () -> "0B".equals(cacheSize.getText().toString()));
        assertFalse(cached.exists());

        confirm(mine, "退出登录", "exit", "是否确定退出登录?");
        // One query sums the three counts, so the result reaches 0 only when all three tables are
        // empty.
        waitFor("the tables emptied", () -> count("select (select count(*) from User) + (select count(*) from Notification)"
                + " + (select count(*) from NoticeSet)") == 0);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mine.isFinishing());
        assertFalse(UserPrefs.INSTANCE.isLoggedIn());
        // Logout also clears the stored authorization.
        assertEquals("", UserPrefs.INSTANCE.getAuthorization());
    }
}
