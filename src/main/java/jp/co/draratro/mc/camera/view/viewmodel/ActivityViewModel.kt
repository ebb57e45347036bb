package jp.co.draratro.mc.camera.view.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel

/**
 * Created reflectively by [ActivityViewModelStoreOwner]'s factory with the owning activity.
 */
open class ActivityViewModel(activity: Activity) : ViewModel() {

}
