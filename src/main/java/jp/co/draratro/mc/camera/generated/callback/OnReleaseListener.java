package jp.co.draratro.mc.camera.generated.callback;

/**
 * Release listener of a binding expression: passes the release with its source id to the binding,
 * which runs the expression for that id.
 */
public final class OnReleaseListener implements jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener {
    final Listener mListener;
    final int mSourceId;

    public OnReleaseListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRelease(android.view.View callbackArg_0) {
        mListener._internalCallbackOnRelease(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnRelease(int sourceId, android.view.View callbackArg_0);
    }
}
