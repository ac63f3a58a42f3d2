package galnofen.android.takeover.impl;

public class TakeoverResponse {
    private boolean showBuiltInView;

    /** The game calls this from onTakeoverLoad to have the plugin show its own view. */
    public void showBuiltInView() {
        showBuiltInView = true;
    }

    public boolean isShowBuiltInView() {
        return showBuiltInView;
    }
}
