/*
 * Wraps the Vungle video-ad SDK as a takeover plugin that plays rewarded or non-rewarded videos on
 * request. init reads the app id and options from envars and sets isReady only if the SDK starts.
 * loadTakeover then checks the feature, connectivity, readiness and ad cache. It reports the load,
 * then either plays the ad or fails the request. Each request that plays is queued, and the SDK
 * listener later takes the oldest queued request to report dismissal or failure, so the queue
 * pairs ad outcomes with requests in FIFO order. Activity pause and resume are forwarded to the
 * SDK.
 */
package galnofen.android.plugins;

import android.app.Activity;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import galnofen.android.core.plugin.BasePlugin;
import galnofen.android.core.plugin.anotations.Plugin;
import galnofen.android.core.plugin.callbacks.ActivityLifecycleCallback;
import galnofen.android.takeover.TakeoverAvailability;
import galnofen.android.takeover.exception.TakeoverException;
import galnofen.android.takeover.impl.TakeoverRequest;
import galnofen.android.takeover.impl.plugin.interfaces.TakeoverPlugin;
import galnofen.android.util.Logger;

/**
 * Vungle Videos plugin, allowing to show Vungle videos ad.
 *
 * Current Version: 1.4
 */

@Plugin(version="1.4", preload = true)
public class VunglePlugin extends BasePlugin implements galnofen.android.core.plugin.interfaces.Plugin, TakeoverPlugin, ActivityLifecycleCallback {
    private static final Logger log = new Logger(VunglePlugin.class);
    final VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Requests whose ad has been started and still await an outcome; offered in loadTakeover,
     * polled by onAdEnd and onAdUnavailable.
     */
    private final ConcurrentLinkedQueue<TakeoverRequest> takeoverRequests = new ConcurrentLinkedQueue<TakeoverRequest>();
    /**
     * Becomes true only when vunglePub.init succeeds; nothing shown resets it, and while false
     * every video request fails as unavailable.
     */
    private AtomicBoolean isReady = new AtomicBoolean(false);

    @Override
    public void init() {
        String appId = getEnvars().optString("appId", null);
        // A missing appId aborts init with an exception instead of starting the SDK without one.
        if (appId == null) {
            throw new RuntimeException("no valid appId");
        }
        log.d("Vungle INIT with app id:" + appId);
        // The listener and global config are set only on a successful init; on failure isReady
        // stays false.
        if (vunglePub.init(getGalnofenContext().getContext(), appId)) {
            isReady.set(true);
            vunglePub.setEventListeners(vungleListener);

            // For example, envars with allowAutoRotate false give Orientation.matchVideo, and a
            // missing soundEnabled leaves sound on.
            AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();

            // Mute video Ads when appropriate for your game, defaults to true
            globalAdConfig.setSoundEnabled(getEnvars().optBoolean("soundEnabled", true));

            // Optional, allow autorotation, defaults to true
            globalAdConfig.setOrientation(getEnvars().optBoolean("allowAutoRotate", true) ? Orientation.autoRotate
                    : Orientation.matchVideo);
        } else log.e("Vungle INIT failed.");
    }

    @Override
    public void loadTakeover(TakeoverRequest takeoverRequest) {
        String feature = takeoverRequest.getFeature();
        String featureParam = takeoverRequest.getParam();
        // Only feature "video" with param "rewarded" or "nonrewarded" is handled; "video" with any
        // other param goes to the unsupported branch.
        if ("video".equals(feature)
                && ("rewarded".equals(featureParam) || "nonrewarded"
                        .equals(featureParam))) {
            // All three must hold: device online, SDK initialized and an ad cached and playable.
            if (isAvailable(takeoverRequest) && isReady.get() && vunglePub.isAdPlayable()) {
                // The response's show flag is read only after this callback returns, so what the
                // callback sets on the response decides whether the ad plays.
                takeoverRequest.getCallback().onTakeoverLoad(
                        takeoverRequest.getTakeoverEvent(),
                        takeoverRequest.getTakeoverResponse());
                if (takeoverRequest.getTakeoverResponse().isShowBuiltInView())
                {
                    takeoverRequests.offer(takeoverRequest); // answered by the listener once the ad ends or is unavailable
                    // Rewarded plays are marked incentivized and tagged with the install id as the
                    // user id; non-rewarded plays are explicitly not incentivized.
                    if ("rewarded".equals(featureParam)) {
                        AdConfig incentivizedAdConfig = new AdConfig();
                        incentivizedAdConfig.setIncentivized(true);
                        incentivizedAdConfig.setIncentivizedUserId(getGalnofenContext().getDeviceId().getInstallId());
                        vunglePub.playAd(incentivizedAdConfig);
                    } else {
                        AdConfig nonIncentivizedAdConfig = new AdConfig();
                        nonIncentivizedAdConfig.setIncentivized(false);
                        vunglePub.playAd(nonIncentivizedAdConfig);
                    }
                } else {
                    // Reached when the response did not ask for the built-in view, so no ad plays
                    // and nothing is queued.
                    TakeoverException exception = new TakeoverException(String
                            .format("Not showing %s takeover. Reason: [takeoverResponse showBuiltInView] not called", "Vungle"));
                    takeoverRequest.getTakeoverEvent().addException(exception);
                    takeoverRequest.getCallback().onTakeoverFail(takeoverRequest.getTakeoverEvent(), exception);
                }
            } else {
                TakeoverException exception = new TakeoverException("Vungle: Ad is not yet cached and is unavailable. Please wait and retry later.");
                takeoverRequest.getCallback().onTakeoverFail(takeoverRequest.getTakeoverEvent(), exception);
            }
        } else {
            TakeoverException exception = new TakeoverException(String
                    .format("Feature %s is not supported", takeoverRequest
                            .getFeature()));
            takeoverRequest.getTakeoverEvent().addException(exception);
            takeoverRequest.getCallback().onTakeoverFail(takeoverRequest.getTakeoverEvent(), exception);
        }
    }


    @Override
    public boolean isAvailable(TakeoverRequest takeoverRequest) {
        return getGalnofenContext().isOnline();
    }

    @Override
    public TakeoverRequest setDefaultValues(TakeoverRequest takeoverRequest) {
        return takeoverRequest;
    }

    @Override
    public TakeoverAvailability getAvailability(TakeoverRequest takeoverRequest) {
        // Each factor is 1 or 0, so the count is 1 only when online, enabled and an ad is
        // playable; online and enabled but with no cached ad gives 1 * 0 = 0.
        int count = (getGalnofenContext().isOnline() && isEnabled() ? 1 : 0) * (vunglePub.isAdPlayable() ? 1 : 0);
        return new TakeoverAvailability(count, true);
    }

    private final EventListener vungleListener = new EventListener(){

        @Override
        public void onAdEnd(boolean wasCallToActionClicked) {
            // poll returns null on an empty queue, so an ad end with no pending request only logs.
            TakeoverRequest takeoverRequest = takeoverRequests.poll();
            if (takeoverRequest!=null) {
                takeoverRequest.getCallback().onTakeoverDismiss(takeoverRequest.getTakeoverEvent());
            }
            log.d("Vungle: Ad end");
        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {
            log.d("Vungle playable status: " + isAdPlayable);
        }

        @Override
        public void onAdStart() {
            log.d("Vungle: Ad Start");
        }

        @Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        }

        @Override
        public void onAdUnavailable(String reason) {
            // Fails the oldest pending request with the same message as the synchronous not-cached
            // case, so callers see one error for both paths.
            TakeoverRequest takeoverRequest = takeoverRequests.poll();
            if (takeoverRequest!=null) {
                TakeoverException exception = new TakeoverException("Vungle: Ad is not yet cached and is unavailable. Please wait and retry later.");
                takeoverRequest.getCallback().onTakeoverFail(takeoverRequest.getTakeoverEvent(), exception);
            }
        }
    };

    @Override
    public void onPause(Activity activity) {
        vunglePub.onPause();
    }

    @Override
    public void onResume(Activity activity) {
        vunglePub.onResume();
    }
}
