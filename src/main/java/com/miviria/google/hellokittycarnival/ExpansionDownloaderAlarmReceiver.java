/*
 * Handles the downloader's retry alarm by asking the expansion-file library to start
 * ExpansionDownloaderService if a download is still needed, ignoring the int it returns.
 */
package com.miviria.google.hellokittycarnival;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class ExpansionDownloaderAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, ExpansionDownloaderService.class);
    }
}
