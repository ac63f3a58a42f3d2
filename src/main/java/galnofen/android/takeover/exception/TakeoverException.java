/*
 * Checked exception carrying a message about a failed takeover.
 */
package galnofen.android.takeover.exception;

public class TakeoverException extends Exception {
    public TakeoverException(String message) {
        super(message);
    }
}
