package jp.co.draratro.mc.camera.view.viewmodel

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.WeakHashMap

/**
 * One store owner per activity instance; its store is cleared when that activity is destroyed.
 */
private val activityStoreOwners = WeakHashMap<Activity, ActivityViewModelStoreOwner>()

/**
 * Provider of the activity's own ViewModelStore, so its models survive a configuration change.
 */
fun Activity.getViewModelProvider(): ViewModelProvider =
    ViewModelProvider(this as ComponentActivity)

fun getViewModelProvider(activity: FragmentActivity): ViewModelProvider =
    activity.getViewModelProvider()

/**
 * Provider of [ActivityViewModel]s, built with this activity and dropped with it, so they never
 * outlive the activity they hold.
 */
fun Activity.getActivityViewModelProvider(): ViewModelProvider {
    val owner = synchronized(activityStoreOwners) {
        activityStoreOwners.getOrPut(this) { ActivityViewModelStoreOwner(this as ComponentActivity) }
    }
    return ViewModelProvider(owner)
}

fun getActivityViewModelProvider(activity: FragmentActivity): ViewModelProvider =
    activity.getActivityViewModelProvider()
