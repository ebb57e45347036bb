/*
 * Shows the memory recall fragment in its own screen and closes that screen when the device screen
 * turns off. onCreate finishes at once if the shared camera settings are not prepared. Otherwise
 * it sets up the layout, sets a default canceled result, prepares settings for the current
 * capturing mode and camera, and puts the intent's save flag into the view model before adding the
 * fragment. The screen-off receiver is created in onCreate, registered in onResume and
 * unregistered in onDestroy. Back sets RESULT_OK, camera hardware keys are swallowed and dialog
 * dismissals are passed on to the fragment.
 */
package jp.co.draratro.mc.camera

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.KeyEventTranslator
import jp.co.draratro.mc.camera.util.KeyEventTranslator.TranslatedKeyCode
import jp.co.draratro.mc.camera.util.adjustMargin
import jp.co.draratro.mc.camera.util.isActivityPortrait
import jp.co.draratro.mc.camera.util.setNavigationBarVisibility
import jp.co.draratro.mc.camera.view.LayoutDependencyResolver
import jp.co.draratro.mc.camera.view.memoryrecall.fragment.MemoryRecallFragment
import jp.co.draratro.mc.camera.view.memoryrecall.viewmodel.MemoryRecallViewModel
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest
import jp.co.draratro.mc.camera.view.setting.fragment.SettingMessageDialogFragment.OnMessageDialogDismissListener
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider

/**
 * Displays an activity containing the MemoryRecallFragment
 * to execute a Memory recall operation
 */
class MemoryRecallActivity : AppCompatActivity(), OnMessageDialogDismissListener {
    /**
     * Stays null when onCreate finishes early, which is why onResume and onDestroy use safe calls.
     */
    private var mScreenOffReceiver: ScreenOffReceiver? = null

    /**
     * Fetched from the provider on every access instead of being held in a field.
     */
    private val mrViewModel: MemoryRecallViewModel
        get() = getViewModelProvider(this)[MemoryRecallViewModel::class.java]

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (CamLog.DEBUG) CamLog.d("onCreate E")

        super.onCreate(savedInstanceState)

        // When settings are not prepared, no layout, result, fragment or receiver is set up before
        // finishing.
        if (!CameraProSetting.getInstance().isPrepared) {
            finish()
            return
        }

        setContentView(R.layout.activity_memory_recall)
        if (isActivityPortrait()) {
            // Only in portrait, the content frame's bottom margin is set from the navigation bar
            // margin so the fragment stays clear of the bar.
            findViewById<View>(R.id.content_frame)?.adjustMargin {
                // Above API 34 the margin is doubled. For a navigation bar margin of 48 px this
                // gives 96 px, and on older versions it gives 48 px.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    bottomMargin = 2 * LayoutDependencyResolver.getNavigationBarMargin(this@MemoryRecallActivity)
                } else {
                    bottomMargin = LayoutDependencyResolver.getNavigationBarMargin(this@MemoryRecallActivity)
                }
            }
        }

        // A caller sees RESULT_CANCELED unless onBackPressed replaces it with RESULT_OK.
        setResult(RESULT_CANCELED, Intent())

        with(CameraProSetting.getInstance()) {
            prepareCameraSetting(Pair(get(CommonSettings.CAPTURING_MODE), currentCameraId))
        }
        setNavigationBarVisibility(isActivityPortrait())
        // Set before setupFragment so the flag is in place when commitNow attaches the fragment.
        // It defaults to false when the extra is missing.
        mrViewModel.isSaveMemoryRecall = intent.getBooleanExtra(EXTRA_IS_SAVE_MEMORY_RECALL, false)
        setupFragment()

        mScreenOffReceiver = ScreenOffReceiver()

        if (CamLog.DEBUG) CamLog.d("onCreate X")
    }

    override fun onResume() {
        super.onResume()
        mScreenOffReceiver?.registerTo(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mScreenOffReceiver?.let {
            it.unregisterFrom(this)
            mScreenOffReceiver = null
        }
    }

    /**
     * Declared inner so it can reach this activity's window flags and finish().
     */
    inner class ScreenOffReceiver : ScreenOffReceiverBase() {
        /**
         * When the screen turns off, this activity stops showing over the lock screen, stops
         * turning the screen on and closes.
         */
        override fun onScreenOff() {
            if (CamLog.DEBUG) CamLog.d("invoked")
            // 画面を常時点灯しない設定
            setShowWhenLocked(false)
            setTurnScreenOn(false)

            // Skips calling finish() when the activity is already finishing.
            if (!isFinishing) {
                finish()
            }
        }
    }

    /**
     * After recreation the fragment manager restores the fragment into content_frame, so a new one
     * is added only when none is found, avoiding a duplicate. commitNow applies the add right away
     * so later lookups by TAG_MEMORY_RECALL find it.
     */
    private fun setupFragment() {
        val fm = supportFragmentManager
        var fragment = fm.findFragmentById(R.id.content_frame)
        if (fragment == null) {
            fragment = MemoryRecallFragment()
            val ft = fm.beginTransaction()
            ft.add(R.id.content_frame, fragment, TAG_MEMORY_RECALL)
            ft.commitNow()
        }
    }

    override fun onBackPressed() {
        if (CamLog.DEBUG) CamLog.d("onBackPressed E")
        // The result is set before super so it is already in place when back handling finishes the
        // activity.
        setResult(RESULT_OK, Intent())
        super.onBackPressed()
        if (CamLog.DEBUG) CamLog.d("onBackPressed X")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Focus, shutter and zoom keys are consumed by returning true, so they trigger nothing on
        // this screen. Every other key falls through to default handling.
        when (KeyEventTranslator.translateKeyCode(keyCode)) {
            TranslatedKeyCode.FOCUS,
            TranslatedKeyCode.SHUTTER,
            TranslatedKeyCode.FOCUS_AND_SHUTTER_DOWN_KEY,
            TranslatedKeyCode.FOCUS_AND_SHUTTER_UP_KEY,
            TranslatedKeyCode.ZOOM_UP_KEY,
            TranslatedKeyCode.ZOOM_DOWN_KEY -> return true
            // pass through
            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The dismissal goes to the fragment tagged TAG_MEMORY_RECALL only if that fragment implements
     * the listener. Otherwise it is dropped.
     */
    override fun onDismiss(request: MessageDialogRequest, what: Int) {
        (supportFragmentManager.findFragmentByTag(TAG_MEMORY_RECALL) as? OnMessageDialogDismissListener)?.onDismiss(
            request,
            what
        )
    }

    companion object {
        /**
         * Intent extra key read in onCreate. A missing extra counts as false.
         */
        const val EXTRA_IS_SAVE_MEMORY_RECALL: String = "isSaveMemoryRecall"

        const val TAG_MEMORY_RECALL: String = "MemoryRecallFragment"
    }
}
