/* Stand-in for the Play APK-expansion downloader library's service, which no registry serves. */
package com.google.android.vending.expansion.downloader.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

public abstract class DownloaderService extends Service {
    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This stub only schedules a retry alarm or logs a refusal. Unlike the library's service,
        // it never contacts the licensing server or downloads files.
        NetworkInfo network = getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            Intent alarm = new Intent().setClassName(this, getAlarmReceiverClassName());
            getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000,
                    PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_IMMUTABLE));
        } else if (!licensingServerAllows(getPublicKey(), getSALT())) {
            Log.w("DownloaderService", "unlicensed: nothing downloaded");
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    // Stand-in for Google Play's licensing server: it refuses every key.
    private static boolean licensingServerAllows(String publicKey, byte[] salt) {
        return false;
    }
}
