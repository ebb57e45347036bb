/*
 * Hosts the debug menu. On a user build it finishes at once; otherwise it sets the layout,
 * reserves system bar margins on the root view and places a DebugMenuFragment in content_frame.
 * Key releases that translate to BACK run the back action.
 */
package jp.co.draratro.mc.camera.debug

import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.FragmentActivity

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.KeyEventTranslator
import jp.co.draratro.mc.camera.util.getActivityRootView
import jp.co.draratro.mc.camera.util.reserveSystemBarMargin

class DebugMenuActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (DebugParameterUtils.isUserBuild()) {
            finish()
            return
        }
        setContentView(R.layout.activity_debug_menu)
        getActivityRootView().reserveSystemBarMargin()
        // On recreation the fragment manager restores the existing fragment, so one is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            val debugMenuFragment = DebugMenuFragment()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, debugMenuFragment, null)
                    .commit()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEventTranslator.translateKeyCode(keyCode) === KeyEventTranslator.TranslatedKeyCode.BACK) {
            this.onBackPressed()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
