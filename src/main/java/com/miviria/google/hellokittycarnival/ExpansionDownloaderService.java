package com.miviria.google.hellokittycarnival;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * Downloader service for expansion files. It supplies the base class with the licensing key, the
 * salt and the alarm receiver class.
 */
public class ExpansionDownloaderService extends DownloaderService {
    // You must use the public key belonging to your publisher account
    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    // You should also modify this salt
    private static final byte[] SALT = new byte[] { 1, 2, 3, 4, 5,
            6, 7, 8, 9, 10, 11, 12, 13,
            14, 15, 16, 17, 18, 19, 20
    };
    
    @Override
    public String getPublicKey() {
        return BASE64_PUBLIC_KEY;
    }
    
    @Override
    public byte[] getSALT() {
        return SALT;
    }
    
    @Override
    public String getAlarmReceiverClassName() {
        // Returned as a class name string, so renaming the receiver class keeps this value in
        // step.
        return ExpansionDownloaderAlarmReceiver.class.getName();
    }
}
