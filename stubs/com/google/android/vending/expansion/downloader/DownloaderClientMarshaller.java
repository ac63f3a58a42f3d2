/* Stand-in for the Play APK-expansion downloader library, which no registry serves. */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;

import java.io.File;

public class DownloaderClientMarshaller {
    /**
     * This stub ignores notificationClient, unlike the library.
     */
    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient, Class<?> serviceClass) {
        File obbDir = context.getObbDir();
        String[] obbs = obbDir == null ? null : obbDir.list();
        if (obbs != null && obbs.length > 0) {
            return 0;
        }
        context.startService(new Intent(context, serviceClass));
        return 2;
    }
}
