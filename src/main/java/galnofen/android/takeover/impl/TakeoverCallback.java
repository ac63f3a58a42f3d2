package galnofen.android.takeover.impl;

import galnofen.android.takeover.exception.TakeoverException;

public interface TakeoverCallback {
    void onTakeoverLoad(TakeoverEvent event, TakeoverResponse response);

    void onTakeoverFail(TakeoverEvent event, TakeoverException exception);

    void onTakeoverDismiss(TakeoverEvent event);
}
