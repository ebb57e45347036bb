/*
 * Provides the pro-mode settings menu on top of the shared camera settings activity by supplying
 * its fragments and item list. setUpSettingsItemBuilder makes the item builder from the intent's
 * one-shot mode and camera ID together with mCapturingMode. The other members reach that builder
 * through !!, so they throw if they run before it is set up. Each create() call builds a new
 * category list. updateSetting pushes that list to the list fragment and, if an item was last
 * clicked, to whichever detail fragment is showing. No secondary settings screen is supplied.
 */
package jp.co.draratro.mc.camera

import android.os.Bundle

import androidx.fragment.app.Fragment

import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.SettingKey.Key
import jp.co.draratro.mc.camera.util.getActivityRootView
import jp.co.draratro.mc.camera.util.reserveSystemBarMargin
import jp.co.draratro.mc.camera.view.setting.ContextualSettingList
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDetailFragment
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsFragment
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsFragment.OnListItemClickListener
import jp.co.draratro.mc.camera.view.setting.fragment.ProModeCameraSettingsDetailFragment
import jp.co.draratro.mc.camera.view.setting.fragment.ProModeCameraSettingsImageDetailFragment
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemBuilder
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemChangedListener

/**
 * カメラ機能設定メニュー(Proモード版)を実装したActivityクラス
 */
class ProModeCameraSettingsActivity : CameraSettingsActivity(), OnListItemClickListener {
    /**
     * Null until setUpSettingsItemBuilder runs.
     */
    private var mCameraSettingItemBuilder: CameraSettingItemBuilder? = null

    /**
     * Passes a newly built item list, whether the task should stay out of recents, the key to open
     * at, and whether to show the value dialog.
     */
    override fun createCameraSettingsFragment(initialPosition: Key<*>?, isShowValueSettingDialog: Boolean): Fragment {
        return CameraSettingsFragment.newInstance(
            mCameraSettingItemBuilder!!.create(),
            shouldNotRemainRecentTask(), initialPosition, isShowValueSettingDialog
        )
    }

    /**
     * Returning null means pro mode has no secondary settings screen.
     */
    override fun createCameraSecondarySettingsFragment(key: Key<*>, isShowValueSettingDialog: Boolean): Fragment? {
        return null
    }

    override fun createDetailFragment(item: CameraSettingItem): CameraSettingsDetailFragment {
        return ProModeCameraSettingsDetailFragment.newInstance(item)
    }

    /**
     * updateSetting finds the plain and image detail variants by their tags.
     */
    override fun createImageDetailFragment(item: CameraSettingItem): CameraSettingsDetailFragment {
        return ProModeCameraSettingsImageDetailFragment.newInstance(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_mode_settings)
        // The root view is set to keep margins for the system bars.
        getActivityRootView().reserveSystemBarMargin()
    }

    override fun updateSetting() {
        val itemList = mCameraSettingItemBuilder!!.create()

        val cameraSettingsFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("CameraSettingsFragment")
        // A missing fragment is skipped, because `is` is false for null.
        if (cameraSettingsFragment is CameraSettingItemChangedListener) {
            (cameraSettingsFragment as CameraSettingItemChangedListener).onItemListChanged(itemList)
        }

        // With no clicked item there is no detail screen to refresh, so only the list is updated.
        if (mLastClickedCameraSettingItem == null) {
            return
        }
        val cameraSettingDetailFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("ProModeCameraSettingsDetailFragment")
        val imageDetailFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("ProModeCameraSettingsImageDetailFragment")
        // Searches every category for the clicked key, compared by identity (===). When both
        // detail fragments are listeners, the plain one gets the item and the image one does not.
        for (category in itemList) {
            val items = category.cameraSettingItems
            for (item in items) {
                if (item.key === mLastClickedCameraSettingItem!!.key) {
                    if (cameraSettingDetailFragment is CameraSettingItemChangedListener) {
                        (cameraSettingDetailFragment as CameraSettingItemChangedListener).onItemChanged(item)
                    } else if (imageDetailFragment is CameraSettingItemChangedListener) {
                        (imageDetailFragment as CameraSettingItemChangedListener).onItemChanged(item)
                    }
                }
            }
        }
    }

    override fun setUpSettingsItemBuilder() {
        val oneShotMode = getOneShotMode(intent)
        val isOneShot = oneShotMode.isEnabled
        val cameraId = getCameraId(intent)

        // Fetches the contextual settings for this capturing mode and camera, constructed with
        // false.
        val contextualSettingList = ContextualSettingList(false).get(mCapturingMode, cameraId)
        mCameraSettingItemBuilder = CameraSettingItemBuilder(
            this,
            mCapturingMode, cameraId, CameraProSetting.getInstance(),
            mStorage, isOneShot, contextualSettingList
        )
    }


    /**
     * List clicks go to the shared onListItemClick handling.
     */
    override fun onClick(item: CameraSettingItem?) {
        onListItemClick(item)
    }

    /**
     * Each call builds a new list instead of returning a cached one.
     */
    override fun getLatestItemList(): MutableList<CameraSettingCategoryItem?> {
        return mCameraSettingItemBuilder!!.create()
    }

    override fun onBackPressed() {
        if (mLastClickedCameraSettingItem != null) {
            supportFragmentManager.backStackEntryCount
        }

        super.onBackPressed()
    }
}
