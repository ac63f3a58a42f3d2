/*
 * Base for plugins: attach hands in the shared context and a JSON object of settings, and
 * isEnabled reads its "enabled" flag, which is true when absent. Before attach the settings are an
 * empty object and the context is null.
 */
package galnofen.android.core.plugin;

import org.json.JSONObject;

import galnofen.android.core.GalnofenContext;

public abstract class BasePlugin {
    private GalnofenContext galnofenContext;
    private JSONObject envars = new JSONObject();

    public void attach(GalnofenContext galnofenContext, JSONObject envars) {
        this.galnofenContext = galnofenContext;
        this.envars = envars;
    }

    public JSONObject getEnvars() {
        return envars;
    }

    public GalnofenContext getGalnofenContext() {
        return galnofenContext;
    }

    public boolean isEnabled() {
        return envars.optBoolean("enabled", true);
    }
}
