/*
 * Contract a takeover provider fulfils: load a request and report back through its callback, say
 * whether it can serve a request, fill in default values and count what is available.
 */
package galnofen.android.takeover.impl.plugin.interfaces;

import galnofen.android.takeover.TakeoverAvailability;
import galnofen.android.takeover.impl.TakeoverRequest;

public interface TakeoverPlugin {
    void loadTakeover(TakeoverRequest takeoverRequest);

    boolean isAvailable(TakeoverRequest takeoverRequest);

    TakeoverRequest setDefaultValues(TakeoverRequest takeoverRequest);

    TakeoverAvailability getAvailability(TakeoverRequest takeoverRequest);
}
