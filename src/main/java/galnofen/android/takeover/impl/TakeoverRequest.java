/*
 * Bundles one takeover request: a feature, a parameter and the callback that hears how it ends.
 * Each request owns its own event, which collects exceptions, and its own response, whose flag the
 * callback sets in onTakeoverLoad to ask for the built-in view. So one request object carries
 * state between a plugin and its callback.
 */
package galnofen.android.takeover.impl;

import java.util.ArrayList;
import java.util.List;

import galnofen.android.takeover.exception.TakeoverException;

public class TakeoverRequest {
    private final String feature;
    private final String param;
    private final TakeoverCallback callback;
    private final TakeoverEvent takeoverEvent = new TakeoverEvent();
    private final TakeoverResponse takeoverResponse = new TakeoverResponse();

    public TakeoverRequest(String feature, String param, TakeoverCallback callback) {
        this.feature = feature;
        this.param = param;
        this.callback = callback;
    }

    public String getFeature() {
        return feature;
    }

    public String getParam() {
        return param;
    }

    public TakeoverCallback getCallback() {
        return callback;
    }

    public TakeoverEvent getTakeoverEvent() {
        return takeoverEvent;
    }

    public TakeoverResponse getTakeoverResponse() {
        return takeoverResponse;
    }

    /**
     * AppTest shows the orders a request may hear: load then dismiss, load then fail, or fail
     * alone.
     */
    public interface TakeoverCallback {
        void onTakeoverLoad(TakeoverEvent event, TakeoverResponse response);

        void onTakeoverFail(TakeoverEvent event, TakeoverException exception);

        void onTakeoverDismiss(TakeoverEvent event);
    }

    public static class TakeoverEvent {
        /**
         * A mutable public list; Example reports "event fail" when the exception passed to
         * onTakeoverFail was also added here.
         */
        public final List<TakeoverException> exceptions = new ArrayList<TakeoverException>();

        public void addException(TakeoverException exception) {
            exceptions.add(exception);
        }
    }

    public static class TakeoverResponse {
        /**
         * False until showBuiltInView is called, and nothing here resets it.
         */
        private boolean showBuiltInView;

        public void showBuiltInView() {
            showBuiltInView = true;
        }

        public boolean isShowBuiltInView() {
            return showBuiltInView;
        }
    }
}
