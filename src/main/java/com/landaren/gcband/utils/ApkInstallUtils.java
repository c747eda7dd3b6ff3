/*
 * Builds an ACTION_VIEW intent for an apk and starts it from the given activity; the Uri form
 * depends on the Android version. isInstallPermitted reports only whether the device runs Android
 * O or later.
 */
package com.landaren.gcband.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded apk to the system installer.
 */
public final class ApkInstallUtils {
    private ApkInstallUtils() {
    }

    /**
     * From Android O on, installing needs the user's "unknown sources" permission for this app,
     * which the caller asks PackageManager.canRequestPackageInstalls about.
     */
    public static boolean isInstallPermitted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * From Android N on, the file is shared through the app's FileProvider
     * (authority packageName + ".fileprovider"); before that as a file Uri.
     */
    public static void install(Activity activity, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // that provider is set up to share.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
            // Lets the installer read the content Uri, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
