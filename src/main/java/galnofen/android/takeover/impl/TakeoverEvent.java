package galnofen.android.takeover.impl;

import java.util.ArrayList;
import java.util.List;

import galnofen.android.takeover.exception.TakeoverException;

public class TakeoverEvent {
    public final List<TakeoverException> exceptions = new ArrayList<TakeoverException>();

    public void addException(TakeoverException exception) {
        exceptions.add(exception);
    }
}
