// Stand-in for com.landaren.filelib.download.DownLoadViewModel, from the maker's own file library (a module
// outside this tree, served by no registry) that the version update (base/VersionUpdateActivity, di/) uses.
// A ViewModel that downloads one URL to a file with OkHttp (served), in the app's external files
// (Download folder), or its internal files when there are none. getProgress() gives the percent done
// (0..100), then -2 when the file is complete or -1 when the download failed; the callback then gets the
// file's path, on the main thread. While it runs a notification with the title, description and icon
// given shows the progress.
package com.landaren.filelib.download;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadViewModel extends ViewModel {
    private static final int FAILED = -1;
    private static final int FINISHED = -2;

    private static final String TAG = "DownLoadViewModel";
    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 0x646c;

    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private Application application;
    private String title;
    private String description;
    private int icon = android.R.drawable.stat_sys_download;
    private String downloadUrl;
    private OnDownloaded onDownloaded;
    private Call call;

    /** Told the downloaded file's path (a String). */
    public interface OnDownloaded {
        void onDownloaded(Object path);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /** The application, for the download folder and the notification. */
    public void setApplicationInjector(Application application) {
        this.application = application;
    }

    public void setDownloadUrl(String url, OnDownloaded onDownloaded) {
        this.downloadUrl = url;
        this.onDownloaded = onDownloaded;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    /** Starts downloading the URL set; does nothing while a download runs. */
    public void startDownload() {
        if (call != null) {
            return;
        }
        HttpUrl url = downloadUrl == null ? null : HttpUrl.parse(downloadUrl);
        if (url == null || application == null) {
            Log.w(TAG, "nothing to download: url " + downloadUrl + ", application " + application);
            progress.setValue(FAILED);
            return;
        }
        final File file = new File(folder(), fileName(url));
        final OnDownloaded listener = onDownloaded;
        progress.setValue(0);
        notifyProgress(0);
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + response.request().url());
                    }
                    save(response.body(), file);
                    progress.postValue(100);
                    progress.postValue(FINISHED);
                    cancelNotification();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DownLoadViewModel.this.call = null;
                            if (listener != null) {
                                listener.onDownloaded(file.getAbsolutePath());
                            }
                        }
                    });
                } catch (IOException e) {
                    failed(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Writes body to file through a temporary file, posting each new percent. */
    private void save(ResponseBody body, File file) throws IOException {
        File partial = new File(file.getPath() + ".part");
        long total = body.contentLength();
        long done = 0;
        int lastPercent = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress.postValue(percent);
                        notifyProgress(percent);
                    }
                }
            }
        }
        if (file.exists() && !file.delete() || !partial.renameTo(file)) {
            throw new IOException("can't move " + partial + " to " + file);
        }
    }

    private void failed(IOException e) {
        Log.w(TAG, "download of " + downloadUrl + " failed", e);
        progress.postValue(FAILED);
        cancelNotification();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                call = null;
            }
        });
    }

    private File folder() {
        File folder = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = new File(application.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        folder.mkdirs();
        return folder;
    }

    private static String fileName(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? "download.apk" : last;
    }

    private void notifyProgress(int percent) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, String.valueOf(title), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationManagerCompat.from(application).notify(NOTIFICATION_ID,
                new NotificationCompat.Builder(application, CHANNEL_ID)
                        .setSmallIcon(icon)
                        .setContentTitle(title)
                        .setContentText(description)
                        .setProgress(100, percent, false)
                        .setOngoing(true)
                        .setOnlyAlertOnce(true)
                        .build());
    }

    private void cancelNotification() {
        NotificationManagerCompat.from(application).cancel(NOTIFICATION_ID);
    }

    @Override
    protected void onCleared() {
        if (call != null) {
            call.cancel();
        }
    }
}
