/*
 * Base activity for the update check. It observes a version view model, offers an update dialog
 * when the server reports a newer version, then asks for storage permission and downloads the APK
 * through the download view model while a progress dialog shows. When the download finishes,
 * installApk runs. On Android O and above it may first send the user to the unknown-sources
 * settings, and onActivityResult finishes the install when they come back. A forced update blocks
 * cancelling, and refusing it closes the app.
 */
package com.landaren.gcband.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.landaren.filelib.download.DownLoadViewModel;
import com.landaren.gcband.App;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.VersionViewModel;
import com.landaren.gcband.utils.ApkInstallUtils;
import com.landaren.gcband.utils.ToastUtil;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Version;

import java.io.File;

import okhttp3.Request;

public abstract class VersionUpdateActivity extends BaseActivity {
    protected DownLoadViewModel downloadViewModel;
    protected VersionViewModel versionViewModel;

    private ProgressDialog progressDialog;
    protected File apkFile;
    protected Version version;

    /**
     * When this returns true, the loading state is shown for the check and the user hears about
     * having the latest version. An automatic check stays silent in both cases.
     */
    public abstract boolean isManualCheck();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This needs viewModelFactory to be injected already, which is why it comes after
        // super.onCreate.
        versionViewModel = ViewModelProviders.of(this, viewModelFactory).get(VersionViewModel.class);
        downloadViewModel = ViewModelProviders.of(this, viewModelFactory).get(DownLoadViewModel.class);

        downloadViewModel.setTitle("管车宝");
        downloadViewModel.setDescription("管车宝更新");
        downloadViewModel.setIcon(R.mipmap.icon_new);
        downloadViewModel.setApplicationInjector(App.Companion.getApp());

        // The dialog has to exist before the progress observer is registered, because progress
        // callbacks use it directly.
        initProgressDialog();

        versionViewModel.getVersion().observe(
                this, response -> onVersionLoaded(response)
        );

        downloadViewModel.getProgress().observe(this, progress -> onDownloadProgress(progress));
    }

    void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    void showUpdateDialog() {
        if (version == null) {
            return;
        }
        // A forced update makes the dialog non-cancelable and relabels the negative button as exit
        // instead of cancel.
        new android.support.v7.app.AlertDialog.Builder(this,
                R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("更新")
                .setMessage(version.updateInfo)
                .setCancelable(!version.isForceUpdate())
                .setNegativeButton(
                        version.isForceUpdate() ? R.string.exit : R.string.cancel,
                        (dialog, which) -> onCancelClick(dialog, which)
                )
                .setPositiveButton(
                        R.string.confirm,
                        (dialog, which) -> onConfirmClick(dialog, which)
                )
                .create()
                .show();
    }

    private void onVersionLoaded(Resource<Version> resource) {
        if (resource == null) {
            return;
        }
        // The second argument is the manual-check flag, so only a manual check shows the loading
        // state.
        loadingByResource(resource, isManualCheck());
        if (resource.getData() == null) {
            return;
        }
        // only versions above 7 are offered as an update
        if (resource.getData().version.intValue() > 7) {
            version = resource.getData();
            showUpdateDialog();
        } else if (isManualCheck()) {
            ToastUtil.INSTANCE.show(R.string.app_had_latest_version);
        }
    }

    private void onDownloadProgress(Integer progress) {
        if (progress == null) {
            return;
        }
        // -1 and -2 are status codes, not progress values
        if (progress == -1 || progress == -2) {
            progressDialog.dismiss();
        } else {
            progressDialog.setProgress(progress);
        }
    }

    /**
     * For a forced update this closes every activity in the task. Otherwise the dialog just closes
     * and the old version keeps running.
     */
    private void onCancelClick(DialogInterface dialog, int which) {
        if (version.isForceUpdate()) {
            finishAffinity();
        }
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        requestStoragePermission();
    }

    void requestStoragePermission() {
        requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, (granted) -> onStoragePermissionResult(granted)
        );
    }

    /**
     * Returns null only to satisfy the callback's Void return type. Refusing the permission closes
     * the app even when the update is optional.
     */
    private Void onStoragePermissionResult(Boolean granted) {
        if (granted) {
            if (version == null) {
                return null;
            }
            // building a request validates the download URL
            try {
                // OkHttp's Request.Builder.url throws IllegalArgumentException for a malformed or
                // non-HTTP(S) URL, so the download never starts on a bad address.
                new Request.Builder().url(version.downloadUrl);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.INSTANCE.show("下载地址错误");
                return null;
            }
            // installApk is registered as the completion callback and later receives the
            // downloaded file path.
            downloadViewModel.setDownloadUrl(version.downloadUrl, this::installApk);
            progressDialog.show();
            downloadViewModel.startDownload();
        } else {
            ToastUtil.INSTANCE.show("必须给予权限才能下载新版");
            finishAffinity();
        }
        return null;
    }

    private void openUnknownSourcesSettings() {
        // Request code 1 is the value that onActivityResult checks for.
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), 1);
    }

    /**
     * The path must be a String, or the cast throws ClassCastException. A missing file ends the
     * method quietly.
     */
    void installApk(Object path) {
        File apkFile = new File((String) path);
        if (!apkFile.exists()) {
            return;
        }
        // Stored so that onActivityResult can install the same file after the user returns from
        // the settings screen.
        this.apkFile = apkFile;
        // From Android O on, an app must be allowed by the user to install packages. Without that
        // permission the settings screen is opened instead of installing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            openUnknownSourcesSettings();
        } else {
            ApkInstallUtils.install(this, apkFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the unknown sources settings screen
        if (requestCode == 1 && ApkInstallUtils.isInstallPermitted() && getPackageManager().canRequestPackageInstalls()) {
            ApkInstallUtils.install(this, apkFile);
            // Cleared after installing so that a later result with request code 1 does not reuse
            // the file.
            apkFile = null;
        }
    }
}
