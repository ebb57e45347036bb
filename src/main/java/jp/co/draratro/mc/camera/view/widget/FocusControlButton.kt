/*
 * Image button for cancelling touch focus, touch exposure or touch tracking. Its icon and content
 * description come from the ButtonType it is set to. Visibility comes from two flags, enabled and
 * shown, and the button is visible only when both are true. Clicks are passed to the registered
 * listener along with the type that is current at click time.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import jp.co.draratro.mc.camera.R

/**
 * タッチフォーカスやタッチトラッキングで使用する、ユーザ操作によりフォーカスを支援するためのボタン.
 */
class FocusControlButton: AppCompatImageButton {
    /**
     * ボタン押下時に呼ばれるコールバックIF
     */
    interface OnClickListener {
        /**
         * ボタン押下
         * @param type ユーザが押下したボタンのタイプ
         */
        fun onClick(type: ButtonType)
    }

    /**
     * フォーカス制御ボタンタイプ
     *
     * @param imageResourceId ButtonTypeに対応したアイコン画像のリソースID
     */
    enum class ButtonType(val imageResourceId: Int, var contentDescription: Int) {
        /**
         * タッチフォーカスキャンセルボタン
         */
        TOUCH_FOCUS_CANCEL(
            R.drawable.camera_touch_af_cancel_icn,
            R.string.camera_strings_touch_focus_cancel_txt
        ),
        /**
         * タッチオートエクスポージャーキャンセルボタン
         */
        TOUCH_AUTO_EXPOSURE_CANCEL(
            R.drawable.camera_touch_af_cancel_icn,
            R.string.camera_strings_accessibility_touch_auto_exposure_cancel_txt
        ),

        /**
         * タッチトラッキングのキャンセルボタン
         */
        TOUCH_TRACKING_CANCEL(
            R.drawable.camera_touch_tracking_cancel_icn,
            R.string.camera_strings_touch_tracking_cancel_updated_txt
        ),

        /**
         * 不明なボタンタイプ
         */
        NONE(
            -1,
            -1
        )
    }

    /** AppCompatImageButtonを呼びだし */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * mType starts as NONE, and mIsEnabled and mIsShown start false, so updateVisibility yields
     * GONE until both setEnabled(true) and show() have been called.
     */
    private var mListener: OnClickListener? = null
    private var mType: ButtonType = ButtonType.NONE
    private var mIsEnabled = false
    private var mIsShown = false

    /**
     * ボタン押下時のリスナーを設定する
     */
    fun setClickListener(listener: OnClickListener?) {
        mListener = listener
        // The handler reads mListener and mType at click time, so later listener or type changes
        // take effect without reinstalling it; with a null listener, clicks do nothing.
        setOnClickListener {
            mListener?.onClick(mType)
        }
    }

    /** 表示 */
    fun show() {
        mIsShown = true
        updateVisibility()
    }

    /** 非表示 */
    fun hide() {
        mIsShown = false
        updateVisibility()
    }

    override fun setEnabled(isEnabled: Boolean) {
        // The enabled flag is kept here and turned into visibility by updateVisibility.
        mIsEnabled = isEnabled
        updateVisibility()
    }

    fun updateVisibility() {
        // For example, after show() with mIsEnabled false the result is GONE; a later
        // setEnabled(true) makes it VISIBLE.
        visibility = if (mIsEnabled && mIsShown) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * フォーカス制御ボタンタイプ
     *
     * @param type ボタンに対応するタイプ
     */
    fun setButtonType(type: ButtonType) {
        // Setting the same type again skips updateView, so the icon and description are not
        // reloaded.
        if (mType != type) {
            mType = type
            updateView()
        }
    }

    /**
     * フォーカス制御ボタンタイプ
     */
    fun getButtonType(): ButtonType {
        return mType
    }

    /**
     * タイプ含めたビューの設定を更新する
     */
    private fun updateView() {
        // The unknown type has no icon or text, so both are cleared.
        if (mType == ButtonType.NONE) {
            setImageDrawable(null)
            contentDescription = null
            return
        }
        // Each type other than NONE carries real drawable and string resource IDs, which are used
        // directly here.
        setImageResource(mType.imageResourceId)
        setContentDescription(context.getString(mType.contentDescription))
    }
}
