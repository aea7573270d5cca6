/*
 * Downloads an APK from a URL given in the start intent, shows its progress in a custom
 * notification, and opens the package installer when the file is complete. onHandleIntent builds
 * the notification, then runs the download on a new thread. NetManager's observer writes the
 * response body, and along the way hasEnoughSpace picks a directory and creates the target file
 * through prepareDownloadFile. Progress is mirrored to the notification and posted as
 * VersionUpdate events on EventBus. The callbacks and helpers share the fields below, so writeBody
 * must set totalSize, downloadedSize, apkFile and writeFailed before onComplete reads them.
 */
package com.torritor.glorder.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.torritor.glorder.R;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.StorageUtils;
import com.torritor.glorder.entity.VersionUpdate;
import com.torritor.glorder.net.NetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends IntentService {
    private String appName = null;
    private String appUrl = null;
    private File storageDir = null;
    private File apkFile = null;
    private boolean downloading = false;
    /**
     * Set when writing the body throws; onComplete then reports failure instead of installing.
     */
    private boolean writeFailed = false;

    private NotificationManager notificationManager = null;
    private Notification.Builder notificationBuilder = null;
    private RemoteViews remoteViews = null;
    private PendingIntent pendingIntent = null;

    /**
     * Next whole percent at which the notification and event are refreshed. It starts at 0 so the
     * first chunk always triggers an update, then advances in steps of 5.
     */
    private int nextProgressStep = 0;
    /**
     * Taken from the response's content length in writeBody, and used as the divisor in every
     * progress calculation.
     */
    private long totalSize = 0;
    private long downloadedSize = 0;

    public UpdateService(String name) {
        super(name);
    }

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        assert intent != null;
        // Both extras feed the notification text, and appName also names the saved file, so they
        // are read before createNotification runs.
        appName = intent.getStringExtra("appname");
        appUrl = intent.getStringExtra("appurl");
        createNotification();
        // The download runs on its own thread and starts only after the notification exists,
        // because its callbacks update the remoteViews and notificationBuilder built there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(appUrl);
            }
        }).start();
    }

    @SuppressLint("NewApi")
    private void createNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.glorder_logo);

        String downloadingString = LanguageUtils.getLangValue("downloading");
        if (TextUtils.isEmpty(downloadingString)) {
            downloadingString = "Downloading";
        }

        notificationBuilder.setTicker(downloadingString + " \n" + appName);
        notificationBuilder.setWhen(System.currentTimeMillis());

        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, UserApplication.class), 0);

        notificationBuilder.setContentIntent(pendingIntent);

        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_item);
        remoteViews.setTextViewText(R.id.notificationTitle, appName + " " + downloadingString);
        remoteViews.setTextViewText(R.id.notificationPercent, "0MB (0%)");
        // The bar uses a 0..10000 scale so progress moves in hundredths of a percent. It starts
        // indeterminate until the first real value arrives.
        remoteViews.setProgressBar(R.id.notificationProgress, 10000, 0, true);
        notificationBuilder.setCustomContentView(remoteViews);

        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        notificationBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;

        // On Android 8 and later a notification must belong to a channel, so one is created and
        // attached before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "glorder";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "glorder_channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);

            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(CHANNEL_ID);
        }

        // Every update in this service posts with the same id, so each one replaces this entry
        // instead of adding another.
        notificationManager.notify(122, notificationBuilder.build());
    }

    @SuppressLint("NewApi")
    private void startDownload(String url) {
        NetManager.downloadFile(url, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object value) {
                // Each emitted value is the whole response body, which is written to disk
                // synchronously inside this callback.
                writeBody((ResponseBody) value);
            }

            @Override
            public void onError(Throwable e) {
                remoteViews.setTextViewText(R.id.notificationPercent, "Download Failed");
                notificationBuilder.setTicker(appName + "Download Failed");
                notificationBuilder.setCustomContentView(remoteViews);
                notificationManager.notify(122, notificationBuilder.build());
                stopSelf();
            }

            @Override
            public void onComplete() {
                // Installs only if writing did not throw, a target file was chosen and at least
                // the announced length arrived. If hasEnoughSpace refused, no file was prepared,
                // apkFile is still null and the else branch runs.
                if (!writeFailed && apkFile != null && downloadedSize >= totalSize) {
                    apkFile.setReadable(true, false);
                    Uri uri;
                    // From Android 7 on, a file URI may not be handed to another app, so a
                    // FileProvider content URI with a read grant is used instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(UpdateService.this, "com.torritor.glorder.fileProvider", apkFile);
                    } else {
                        uri = Uri.fromFile(apkFile);
                    }
                    final Intent apkIntent = new Intent(Intent.ACTION_VIEW);
                    apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        apkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    apkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, apkIntent, 0);
                    notificationBuilder.setContentIntent(pendingIntent);
                    remoteViews.setTextViewText(R.id.notificationPercent, "");
                    remoteViews.setTextViewText(R.id.notificationTitle, "Download Success");
                    remoteViews.setViewVisibility(R.id.notificationProgress, View.GONE);
                    notificationBuilder.setTicker(appName + "Download Success");
                    notificationBuilder.setCustomContentView(remoteViews);
                    notificationManager.notify(122, notificationBuilder.build());
                    startActivity(apkIntent);
                    stopSelf();
                } else {
                    // Checks space again to tell a full disk apart from other failures.
                    if (!hasEnoughSpace(totalSize)) {
                        remoteViews.setTextViewText(R.id.notificationTitle, "Storage Full");
                        notificationBuilder.setTicker(appName + "Download Failed");
                        notificationBuilder.setCustomContentView(remoteViews);
                        notificationManager.notify(122, notificationBuilder.build());
                    } else {
                        remoteViews.setTextViewText(R.id.notificationPercent, "Download Failed");
                        notificationBuilder.setTicker(appName + "Download Failed");
                        notificationBuilder.setCustomContentView(remoteViews);
                        notificationManager.notify(122, notificationBuilder.build());
                    }
                    stopSelf();
                }
            }

            @SuppressLint("NewApi")
            public void writeBody(ResponseBody rb) {
                try {
                    InputStream inputStream = rb.byteStream();
                    totalSize = rb.contentLength();
                    // Writing starts only when there is room. hasEnoughSpace also picks the
                    // directory and recreates an empty apkFile, so it must run before the output
                    // stream is opened.
                    if (hasEnoughSpace(totalSize)) {
                        FileOutputStream fileOutputStream = new FileOutputStream(apkFile, false);
                        byte[] buffer = new byte[4096];
                        int length;
                        // Example: with totalSize 10,000,000 and 2,500,000 bytes written, the
                        // percent test sees 25 and the bar value is 10000 * 2,500,000 / 10,000,000
                        // = 2500. Because the step rises by only 5 per update, a chunk that jumps
                        // several steps causes updates on the following chunks until the step
                        // catches up.
                        while ((length = inputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, length);
                            downloadedSize += length;
                            //Update notification every 5%
                            if (nextProgressStep == 0 ||
                                    (int) ((downloadedSize * 100) / totalSize) >= nextProgressStep) {
                                nextProgressStep += 5;
                                String progressText = formatProgress(downloadedSize, totalSize);
                                remoteViews.setTextViewText(R.id.notificationPercent, progressText);
                                remoteViews.setProgressBar(R.id.notificationProgress, 10000,
                                        (int) (10000 * downloadedSize / totalSize), false);
                                notificationBuilder.setCustomContentView(remoteViews);
                                notificationManager.notify(122, notificationBuilder.build());

                                VersionUpdate versionUpdate = new VersionUpdate();
                                versionUpdate.setFile_size(totalSize);
                                versionUpdate.setLoad_size(downloadedSize);
                                versionUpdate.setProgress((int) (10000 * downloadedSize / totalSize));
                                versionUpdate.setSize(progressText);
                                EventBus.getDefault().post(versionUpdate);
                            }
                        }
                        fileOutputStream.flush();
                    }
                } catch (Exception e) {
                    writeFailed = true;
                    e.printStackTrace();
                }
            }

        });
    }

    private boolean hasEnoughSpace(long fileSize) {
        // Requires more than the file size plus 1 MiB of free space; for example, a 10 MiB file
        // needs over 11 MiB available.
        fileSize = fileSize + 1024 * 1024;//Reserve 1MB space
        // External storage is preferred when it is mounted and large enough, and internal storage
        // is the fallback. Each branch that returns true has already prepared apkFile in the
        // chosen place.
        if (StorageUtils.isExternalStorageMounted()) {
            if (StorageUtils.getExternalAvailableBytes() <= fileSize) {
                if (StorageUtils.getInternalAvailableBytes() <= fileSize) {
                    return false;
                }
                prepareDownloadFile(false);
                return true;
            }
            prepareDownloadFile(true);
            return true;
        }
        if (StorageUtils.getInternalAvailableBytes() <= fileSize) {
            return false;
        }
        prepareDownloadFile(false);
        return true;
    }

    /**
     * Example: formatProgress(1572864, 3145728) gives 1.5MB/3.0MB (50.0%).
     */
    public static String formatProgress(long fileFinished, long fileSize) {
        StringBuffer progress = new StringBuffer();
        progress.append(formatSize(fileFinished)).append("/").append(formatSize(fileSize))
                .append(" ").append(formatPercent(fileFinished, fileSize));
        return progress.toString();
    }

    public static String formatSize(long size) {
        // Each unit is rounded to one decimal, so 1536 gives 1.5KB and 500 gives 500.0B. Negative
        // sizes and sizes of 1 GiB or more fall through to an empty string.
        if (0 <= size && size < 1024.0F) {
            return Math.round(size * 10L) / 10.0 + "B";
        }
        float floatSize = size;
        if (1024.0F <= floatSize && floatSize < 1048576.0F) {
            return Math.round(floatSize / 1024.0F * 10.0F) / 10.0 + "KB";
        }
        if (1048576.0F <= floatSize && floatSize < 1073741824.0F) {
            return Math.round(floatSize / 1048576.0F * 10.0F) / 10.0 + "MB";
        }
        return "";
    }

    public static String formatPercent(long fileFinished, long fileSize) {
        StringBuffer percent = new StringBuffer();
        String formatHelper = "0.0";
        // A zero size gives (0.0%) rather than dividing by zero; otherwise, for example, 1 of 3
        // gives (33.3%).
        if (fileSize != 0) {
            formatHelper = new DecimalFormat("0.0").format((double) fileFinished / fileSize * 100.0);
        }
        percent.append("(").append(formatHelper).append("%)");
        return percent.toString();
    }

    private void prepareDownloadFile(boolean isExternalFilesDirSelected) {
        if (isExternalFilesDirSelected) {
            // Above Android 10 the app-specific directory comes from getExternalFilesDir; older
            // versions build the equivalent path under external storage.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                storageDir = new File(getExternalFilesDir(null) + "");
            } else {
                storageDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + "com.torritor.glorder" + "/files/");
            }
        } else {
            storageDir = getFilesDir();
        }
        // The name combines appName and the version name from AppPrefs, so the same app and
        // version always map to the same file.
        apkFile = new File(storageDir.getPath(), appName + "_" + AppPrefs.getVersionName() + ".apk");

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // Either branch ends with a fresh empty file; an existing one is deleted first, so a
        // previous download is never appended to.
        if (!apkFile.exists()) {
            try {
                apkFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            apkFile.delete();
            try {
                apkFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
