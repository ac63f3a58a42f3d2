/*
 * Runtime-visible annotation carrying a plugin's version and a preload flag, false by default.
 */
package galnofen.android.core.plugin.anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Plugin {
    String version();

    boolean preload() default false;
}
