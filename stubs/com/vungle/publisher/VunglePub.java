/* Stand-in for the Vungle ad SDK, an ad service that no registry serves. */
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private final AdConfig globalAdConfig = new AdConfig();
    private EventListener[] listeners = {};
    private boolean adReady;

    public static VunglePub getInstance() {
        return instance;
    }

    /**
     * In this stub an ad is ready as soon as the app id is non-empty, and playAd ends it at once.
     * The real SDK fetches ads over the network and plays them in its own activity.
     */
    public boolean init(Context context, String appId) {
        return adReady = !appId.isEmpty();
    }

    public boolean isAdPlayable() {
        return adReady;
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public void playAd(AdConfig config) {
        if (adReady) {
            Log.i("VunglePub", "ad: sound " + globalAdConfig.soundEnabled + ", " + globalAdConfig.orientation
                    + ", incentivized " + config.incentivized + ", user " + config.userId);
        }
        for (EventListener listener : listeners) {
            if (adReady) {
                listener.onAdStart();
                listener.onAdEnd(false);
            } else listener.onAdUnavailable("no ad ready");
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
