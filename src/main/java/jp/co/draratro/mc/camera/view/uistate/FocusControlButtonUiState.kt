/*
 * Holds the focus control button's click listener, button type and visibility as observable
 * values. Each setter writes a private mutable holder, and observers see only the read-only view
 * beside it. Setting the value this way must happen on the main thread.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.widget.FocusControlButton

class FocusControlButtonUiState {
    /**
     * The listener starts as null and stays null until setClickListener is called; nothing here
     * clears it again.
     */
    private val _clickListener = MutableLiveData<FocusControlButton.OnClickListener?>(null)
    val clickListener: LiveData<FocusControlButton.OnClickListener?> = _clickListener.asLiveData()

    private val _buttonType = MutableLiveData<FocusControlButton.ButtonType?>(null)
    val buttonType: LiveData<FocusControlButton.ButtonType?> = _buttonType.asLiveData()

    /**
     * The button starts hidden until setVisible(true) is called.
     */
    private val _visible = MutableLiveData<Boolean>(false)
    val visible = _visible.asLiveData()

    fun setClickListener(clickListener: FocusControlButton.OnClickListener) {
        _clickListener.value = clickListener
    }

    fun setButtonType(buttonType: FocusControlButton.ButtonType) {
        _buttonType.value = buttonType
    }

    fun setVisible(visible: Boolean) {
        _visible.value = visible
    }
}
