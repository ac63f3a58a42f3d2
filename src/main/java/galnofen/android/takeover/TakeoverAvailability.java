/*
 * Immutable count of available takeovers, plus whether that count is accurate.
 */
package galnofen.android.takeover;

public class TakeoverAvailability {
    public final int count;
    public final boolean accurate;

    public TakeoverAvailability(int count, boolean accurate) {
        this.count = count;
        this.accurate = accurate;
    }
}
