package jp.co.draratro.mc.camera.generated.callback;

/**
 * Press listener of a binding expression: passes the press with its source id to the binding,
 * which runs the expression for that id.
 */
public final class OnPressListener implements jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener {
    final Listener mListener;
    final int mSourceId;

    public OnPressListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onPress(android.view.View callbackArg_0) {
        mListener._internalCallbackOnPress(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnPress(int sourceId, android.view.View callbackArg_0);
    }
}
