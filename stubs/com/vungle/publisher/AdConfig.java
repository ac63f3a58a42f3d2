/* Stand-in for the Vungle ad SDK, an ad service that no registry serves. */
package com.vungle.publisher;

public class AdConfig {
    boolean soundEnabled;
    Orientation orientation;
    boolean incentivized;
    String userId;

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public void setIncentivizedUserId(String userId) {
        this.userId = userId;
    }
}
