/*
 * Covers the update flow started from the Mine screen's check-update row. It checks the newer
 * version's dialog, a confirmed download shown with a progress dialog, the detour through the
 * unknown-apps setting, and the install intent through the file provider. confirmUpdate is the
 * shared path up to the confirmed dialog, and each test then takes a different permission branch.
 * A separate test sends a Version with a null force flag through a Parcel.
 */
package com.landaren.gcband.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Parcel;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.Gson;
import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.ui.mine.MineActivity;
import com.landaren.gcband.vo.Version;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The version check of the Mine screen: the stand-in's newer version, its download and the hand-over to the installer
 * (once the user lets the app install apps). */
public class VersionUpdateTest extends AppTestBase {

    /** Waits for the update dialog and checks that it offers the stand-in's newer version with its update text. */
    public static AlertDialog offer() {
        // getLatestDialog returns whichever dialog was shown last, so waiting on its type holds
        // off until the alert actually appears.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected text is the update text the StubServer returns for its newer version.
        assertEquals("1.新增车辆告警图片查看\n2.优化轨迹回放流畅度\n3.修复已知问题",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /** Mine's 检查更新 row, up to the update dialog, confirmed. */
    private static MineActivity confirmUpdate() throws Exception {
        signIn("13800138000");
        MineActivity mine = launch(MineActivity.class, null);
        find(mine.getWindow().getDecorView(), "检查更新").performClick();
        // The positive button accepts the update, and the idle then runs the permission check or
        // download start that follows.
        offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return mine;
    }

    @Test
    public void confirmedUpdateIsDownloadedWithProgressAndHandedToInstaller() throws Exception {
        // Granting storage before the click lets the download start at once; the refusal test
        // leaves out this grant, so the app requests the permission instead.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineActivity mine = confirmUpdate();
        // By the time confirmUpdate returns, the progress dialog is the latest dialog, and its
        // maximum of 100 means progress is counted out of 100.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getMax());
        // The download runs off the main thread; this waits until the app opens the unknown-apps
        // setting, which it does because install permission has not yet been given.
        waitFor("the unknown-apps setting", () -> Shadows.shadowOf(mine).peekNextStartedActivity() != null);
        Intent settings = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Installs are allowed first and the settings result is delivered after, so the activity's
        // result handler finds the permission and starts the installer.
        Shadows.shadowOf(mine.getPackageManager()).setCanRequestPackageInstalls(true);
        Shadows.shadowOf(mine).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI through the app's file provider, under the
        // downloads path.
        assertEquals("content://com.landaren.gcband.fileprovider/downloads/gcband-1.6.0.apk", install.getData().toString());
        File apk = new File(mine.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "gcband-1.6.0.apk");
        // Reading the file as a zip shows the downloaded body was written: the StubServer's
        // package has a known first entry.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("stub-update.txt", in.getNextEntry().getName());
        }
        assertFalse("the progress closed", progress.isShowing());
    }

    @Test
    public void versionWithoutAForceFlagGoesThroughAParcel() {
        // Gson leaves isForce null, so this checks that the parcel round trip keeps the null and
        // that isForceUpdate reads it as false.
        Version version = new Gson().fromJson("{\"version\": 9, \"isForce\": null}", Version.class);
        Parcel parcel = Parcel.obtain();
        version.writeToParcel(parcel, 0);
        // The read must start from position 0, because writing leaves the position at the end of
        // the data.
        parcel.setDataPosition(0);
        Version back = Version.CREATOR.createFromParcel(parcel);
        assertEquals(9, back.version.intValue());
        assertFalse(back.isForceUpdate());
    }

    @Test
    public void refusedStoragePermissionToastsAndCloses() throws Exception {
        // No permission was granted here, so confirming leads to a runtime request, which the test
        // then answers as denied by hand.
        MineActivity mine = confirmUpdate();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(mine).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        mine.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("必须给予权限才能下载新版", ShadowToast.getTextOfLatestToast());
        assertTrue(mine.isFinishing());
    }
}
