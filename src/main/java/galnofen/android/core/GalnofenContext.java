/*
 * Wraps an Android Context so plugins can ask two things: whether an active network is connected,
 * and which random install id this copy of the app carries. The id is made on first request and
 * kept in the private "galnofen" preferences, so later calls return the same value until app data
 * is cleared.
 */
package galnofen.android.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class GalnofenContext {
    private final Context context;

    public GalnofenContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isOnline() {
        // getActiveNetworkInfo gives null when there is no network, and that counts as offline.
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public DeviceId getDeviceId() {
        return new DeviceId();
    }

    public class DeviceId {
        public String getInstallId() {
            SharedPreferences prefs = context.getSharedPreferences("galnofen", Context.MODE_PRIVATE);
            if (!prefs.contains("installId")) {
                prefs.edit().putString("installId", UUID.randomUUID().toString()).apply();
            }
            return prefs.getString("installId", null);
        }
    }
}
