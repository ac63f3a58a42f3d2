package galnofen.android.takeover.impl;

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
}
