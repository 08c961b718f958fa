/*
 * Downloads a URL to a local file on a background thread and, when asked, mirrors progress in a
 * system notification. The constructor draws a random notification id and posts an ongoing
 * "Caching started" notice; doInBackground streams the body in 8 KB chunks and publishes
 * whole-percent progress; onProgressUpdate retitles the notice only when the percent changes;
 * onPostExecute either cancels it or replaces it with a dismissible completion notice. The
 * complete flag, written on the worker thread and read in onPostExecute, carries the download
 * result to that final step and decides whether the partial file is deleted.
 */
package com.privotia.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.privotia.R;
import com.privotia.activities.HomeActivity;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

/**
 * Progress values are whole percentages of the server's declared content length.
 */
public class CacheVideoTask extends AsyncTask<Void, Integer, Void> {

    HomeActivity homeActivity;
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;
    Notification notification;

    /**
     * When false, builder, notification and notificationManager stay null, and every notification
     * branch below is skipped.
     */
    boolean showNotification = false;
    int notificationId;
    /**
     * Last percent shown, so the notification is rebuilt only when the value changes instead of on
     * every 8 KB chunk.
     */
    int oldProgress = 0;
    /**
     * False until a download ends with the expected byte count; it also decides whether the file
     * at filePath is deleted.
     */
    boolean complete = false;
    String filePath;
    String cacheTitle;
    String cacheUrl;

    public CacheVideoTask(HomeActivity homeActivity, String cacheUrl, String cacheTitle, String filePath, boolean showNotification) {
        this.homeActivity = homeActivity;
        this.cacheTitle = cacheTitle;
        this.filePath = filePath;
        this.showNotification = showNotification;
        this.cacheUrl = cacheUrl;

        Random rand = new Random();
        // The id falls in 0–9999. Two tasks that draw the same id replace
        // each other's notification.
        notificationId = rand.nextInt(10000);
        if (showNotification) {
            // On Android O and later the notification is shown on the channel with this id, which
            // is created further down if missing.
            this.builder = new NotificationCompat.Builder(homeActivity, homeActivity.getString(R.string.notification_channel_id));
            Intent intentNot = new Intent(homeActivity, HomeActivity.class);
            PendingIntent resultPendingIntent;
            // From Android S on, a PendingIntent has to declare its mutability, hence
            // FLAG_IMMUTABLE there; older releases take FLAG_UPDATE_CURRENT alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = PendingIntent.getActivity(homeActivity, 0, intentNot, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(homeActivity, 0, intentNot, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            this.builder.setContentText(cacheTitle);
            this.builder.setContentTitle(homeActivity.getString(R.string.app_name) + " -  Caching started");
            this.builder.setStyle(new NotificationCompat.BigTextStyle().bigText(cacheTitle));

            this.builder.setSmallIcon(R.mipmap.ic_launcher_foreground);
            this.builder.setAutoCancel(false);
            // The drawable is looked up by name at runtime rather than through R.
            Bitmap icon = BitmapFactory.decodeResource(homeActivity.getResources(), homeActivity.getResources().getIdentifier("ic_victor", "drawable", homeActivity.getPackageName()));
            this.builder.setLargeIcon(icon);
            this.builder.setWhen(System.currentTimeMillis());
            notification = builder.build();
            notificationManager = (NotificationManager) homeActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // Channels exist only from O on; createChannel runs only when no channel with
                    // this id is registered, so later tasks reuse it.
                    if (notificationManager.getNotificationChannel(homeActivity.getString(R.string.notification_channel_id)) == null) {
                        createChannel(homeActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Set on the built Notification, not the builder, so this first notice cannot be
            // swiped away while caching runs.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;

            notification.contentIntent = resultPendingIntent;
            // Posting under the random id lets the progress and completion notices replace this
            // one in place.
            notificationManager.notify(notificationId, notification);
        }
    }

    protected void onPreExecute() {
    }

    /**
     * I/O failures, including the short-download check below, are logged and swallowed, so the
     * task always returns null and onPostExecute learns the outcome only through complete.
     */
    protected Void doInBackground(Void... voids) {
        try {
            URL url = new URL(cacheUrl);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.connect();
            // getContentLength returns -1 when the length is unknown or exceeds Integer.MAX_VALUE.
            int lenghtOfFile = c.getContentLength();
            DataInputStream stream = new DataInputStream(c.getInputStream());
            File outputFile = new File(filePath);
            OutputStream output = null;
            try {
                output = new FileOutputStream(outputFile);
                byte[] buffer = new byte[8192];
                long total = 0;
                int count;
                while ((count = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    total += count;
                    // With a known length, 8192 of 40960 bytes gives 8192 * 100 / 40960 = 20;
                    // total is a long, so the product cannot overflow for int lengths.
                    if (lenghtOfFile > 0)
                        publishProgress((int) (total * 100 / lenghtOfFile));
                }
                output.flush();
                // An unknown length (-1) counts as complete once the stream ends; otherwise the
                // count must match exactly, so a stream that stops at 30000 of 40960 bytes fails.
                complete = lenghtOfFile < 0 || total == lenghtOfFile;
            } finally {
                if (output != null) output.close();
                stream.close();
                // Also reached when read or write throws, since complete is still false then, so
                // no partial file is left at filePath.
                if (!complete) {
                    outputFile.delete();
                }
            }
            if (!complete) {
                // Turns a short download into an IOException, caught below and logged like any
                // other failure.
                throw new EOFException();
            }
        } catch (MalformedURLException mUE) {
            Log.e("Debug", "error: " + mUE.getMessage(), mUE);
        } catch (IOException ioE) {
            Log.e("Debug", "error: " + ioE.getMessage(), ioE);
        }
        return null;
    }

    /**
     * Runs on the main thread; with notifications off, or a repeated percent, the value is only
     * logged.
     */
    protected void onProgressUpdate(Integer... progress) {
        if (showNotification && oldProgress != progress[0]) {
            oldProgress = progress[0];
            this.builder.setContentTitle(homeActivity.getString(R.string.app_name) + " -  Caching " + progress[0] + "%");
            notification = builder.build();
            notificationManager.notify(notificationId, notification);
        } else {
            LogUtils.d("Audio cached progress : " + progress[0]);
        }
    }

    /**
     * A failed download only removes the progress notice. The fresh builder drops the ongoing
     * flag set during caching.
     */
    protected void onPostExecute(Void result) {
        if (showNotification && !complete) {
            notificationManager.cancel(notificationId);
        } else if (showNotification) {
            this.builder = new NotificationCompat.Builder(homeActivity, homeActivity.getString(R.string.notification_channel_id));
            Intent intentNot = new Intent(homeActivity, HomeActivity.class);
            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = PendingIntent.getActivity(homeActivity, 0, intentNot, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(homeActivity, 0, intentNot, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Title and text swap roles here: the item title becomes the heading and the app name
            // plus the completion string becomes the body.
            this.builder.setContentTitle(this.cacheTitle);
            this.builder.setContentText(homeActivity.getString(R.string.app_name) + homeActivity.getString(R.string.caching_complete));
            this.builder.setStyle(new NotificationCompat.BigTextStyle().bigText(this.cacheTitle));
            this.builder.setSmallIcon(R.mipmap.ic_launcher_foreground);

            Bitmap icon = BitmapFactory.decodeResource(homeActivity.getResources(), homeActivity.getResources().getIdentifier("ic_victor", "drawable", homeActivity.getPackageName()));
            this.builder.setLargeIcon(icon);
            this.builder.setWhen(System.currentTimeMillis());
            notification = builder.build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    if (notificationManager.getNotificationChannel(homeActivity.getString(R.string.notification_channel_id)) == null) {
                        createChannel(homeActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // FLAG_AUTO_CANCEL removes the notice when tapped; the tap opens HomeActivity through
            // the content intent.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.contentIntent = resultPendingIntent;
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Uses the notificationManager field, which the constructor sets only when showNotification is
     * true; any exception is printed and ignored.
     */
    public void createChannel(Context ctx) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = ctx.getString(R.string.notification_channel_name);
                String description = ctx.getString(R.string.notification_channel_desc);

                NotificationChannel mChannel = new NotificationChannel(ctx.getString(R.string.notification_channel_id), name, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(description);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                // Off and on durations in milliseconds, starting with a 100 ms wait before the
                // first vibration.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                notificationManager.createNotificationChannel(mChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
