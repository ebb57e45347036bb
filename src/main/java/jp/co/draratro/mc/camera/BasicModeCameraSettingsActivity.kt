/*
 * Settings screen for a basic camera mode that builds lists of setting items from the shared
 * CameraProSetting instance and hands them to list, secondary-list and detail fragments created
 * through overrides of CameraSettingsActivity. setUpSettingsItemBuilder must have run before any
 * method that dereferences mCameraSettingItemBuilder, since those uses apply !! and would throw on
 * null. updateSetting rebuilds the lists, pushes them into whichever fragments are attached (found
 * by tag) and refreshes the detail fragment of the last clicked item. The action bar title is
 * mirrored in mTitleText so it survives recreation through the saved instance state.
 */
package jp.co.draratro.mc.camera

import android.os.Bundle
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.getActivityRootView
import jp.co.draratro.mc.camera.util.reserveSystemBarMargin
import jp.co.draratro.mc.camera.view.setting.ContextualSettingList
import jp.co.draratro.mc.camera.view.setting.fragment.BasicModeCameraSettingsDetailFragment
import jp.co.draratro.mc.camera.view.setting.fragment.BasicModeCameraSettingsImageDetailFragment
import jp.co.draratro.mc.camera.view.setting.fragment.BasicModeSecondarySettingsFragment
import jp.co.draratro.mc.camera.view.setting.fragment.BasicModeSettingsFragment
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDetailFragment
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemBuilder
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemChangedListener

class BasicModeCameraSettingsActivity : CameraSettingsActivity(), BasicModeSettingsFragment.OnListItemClickListener, BasicModeSecondarySettingsFragment.OnListItemClickListener {

    companion object Companion {
        /**
         * Bundle key under which the title currently shown in the action bar is saved and
         * restored.
         */
        private const val KEY_TITLE_TEXT = "titleText"
    }

    /**
     * Builder for the top-level item list; it stays null until setUpSettingsItemBuilder runs.
     */
    private var mCameraSettingItemBuilder: CameraSettingItemBuilder? = null

    /**
     * Mirrors the action bar title, including a detail item's title, so onSaveInstanceState stores
     * whatever title is showing.
     */
    private var mTitleText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        if (CamLog.DEBUG) {
            CamLog.d("onCreate E")
        }
        super.onCreate(savedInstanceState)
        if (!CameraProSetting.getInstance().isPrepared) {
            // Do not set up the screen without the setting being prepared
            return
        }

        // The default title is stored first so setActionBarTitle below can fall back to it when
        // nothing was saved; a saved title then overwrites mTitleText, while without an action bar
        // mTitleText keeps the default.
        resources.getString(R.string.camera_strings_menu_title_txt).also {
            mTitleText = it
        }
        setContentView(R.layout.activity_basic_mode_settings)
        getActivityRootView().reserveSystemBarMargin()

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setActionBarTitle(savedInstanceState?.getString(KEY_TITLE_TEXT) ?: mTitleText)
        }
        if (CamLog.DEBUG) {
            CamLog.d("onCreate X")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE_TEXT, mTitleText)
    }

    override fun createCameraSettingsFragment(initialPosition: SettingKey.Key<*>?, isShowValueSettingDialog: Boolean): Fragment {
        val itemList = mCameraSettingItemBuilder!!.create()
        // A fresh item list is built on every call, so the fragment receives the settings as they
        // are now.
        return BasicModeSettingsFragment.newInstance(itemList, shouldNotRemainRecentTask(), initialPosition, isShowValueSettingDialog)
    }

    override fun createCameraSecondarySettingsFragment(key: SettingKey.Key<*>, isShowValueSettingDialog: Boolean): Fragment {
        // With a non-null key, getLatestItemList builds a list limited to that key's contextual
        // settings rather than the top-level list.
        return BasicModeSecondarySettingsFragment.newInstance(key, getLatestItemList(key), shouldNotRemainRecentTask(), isShowValueSettingDialog)
    }

    override fun createDetailFragment(item: CameraSettingItem): CameraSettingsDetailFragment {
        // Opening a detail fragment switches the title to the item's title, which
        // setActionBarTitle also records for saving.
        setActionBarTitle(item.titleText)
        return BasicModeCameraSettingsDetailFragment.newInstance(item)
    }

    override fun createImageDetailFragment(item: CameraSettingItem): CameraSettingsDetailFragment {
        setActionBarTitle(item.titleText)
        return BasicModeCameraSettingsImageDetailFragment.newInstance(item)
    }

    override fun updateSetting() {
        // These tags must match the tags under which the fragments were added, or the lookups
        // return null and nothing is refreshed.
        val settingsListFragment = supportFragmentManager.findFragmentByTag("BasicModeSettingsFragment")
        val tertiarySettingsListFragment = supportFragmentManager.findFragmentByTag("BasicModeSecondarySettingsFragment")
        // If the secondary list is attached, its list rebuilt for its key is the one searched for
        // the last clicked item and the top-level list is refreshed as well; otherwise only the
        // top-level list is rebuilt and searched.
        val settingCategoryItemList = if (tertiarySettingsListFragment != null) {
            getLatestItemList((tertiarySettingsListFragment as BasicModeSecondarySettingsFragment).mSettingKey).also {
                if (tertiarySettingsListFragment is CameraSettingItemChangedListener) {
                    tertiarySettingsListFragment.onItemListChanged(it)
                }
                if (settingsListFragment is CameraSettingItemChangedListener) {
                    settingsListFragment.onItemListChanged(mCameraSettingItemBuilder!!.create())
                }
            }
        } else {
            mCameraSettingItemBuilder!!.create().also {
                if (settingsListFragment is CameraSettingItemChangedListener) {
                    settingsListFragment.onItemListChanged(it)
                }
            }
        }

        // Each item in the chosen list whose key equals the last clicked item's key goes to the
        // text detail fragment, or to the image detail fragment when the text one is absent or not
        // a listener; with neither attached nothing happens.
        mLastClickedCameraSettingItem?.also { lastItem ->
            val detailFragment = supportFragmentManager.findFragmentByTag("BasicModeCameraSettingsDetailFragment")
            val detailImageFragment = supportFragmentManager.findFragmentByTag("BasicModeCameraSettingsImageDetailFragment")
            settingCategoryItemList.forEach {
                it.cameraSettingItems.forEach { item ->
                    if (item.key == lastItem.key) {
                        (detailFragment as? CameraSettingItemChangedListener)?.onItemChanged(item)
                            ?: (detailImageFragment as? CameraSettingItemChangedListener)?.onItemChanged(item)
                    }
                }
            }
        }
    }

    override fun setUpSettingsItemBuilder() {
        // One-shot mode and camera id come from the launching intent, the same inputs
        // getLatestItemList reads.
        val isOneShotMode = getOneShotMode(intent).isEnabled
        val cameraId = getCameraId(intent)
        // ContextualSettingList picks the items for this capturing mode and camera, with 4K
        // support deciding which video options it offers.
        mCameraSettingItemBuilder = CameraSettingItemBuilder(
            this,
            mCapturingMode,
            cameraId,
            CameraProSetting.getInstance(),
            mStorage,
            isOneShotMode,
            ContextualSettingList(is4KVideoSizeSupported()).get(mCapturingMode, cameraId)
        )
    }

    override fun onClick(item: CameraSettingItem) {
        // Clicks from both list fragments go through the shared onListItemClick handler.
        onListItemClick(item)
    }

    override fun getLatestItemList(key: SettingKey.Key<*>?): List<CameraSettingCategoryItem> {
        // A null key returns the top-level list from the stored builder; otherwise a new builder
        // is made with the same intent-derived inputs but with the items ContextualSettingList
        // gives for that key.
        return if (key == null) {
            mCameraSettingItemBuilder!!.create()
        } else {
            CameraSettingItemBuilder(
                this,
                mCapturingMode,
                getCameraId(intent),
                CameraProSetting.getInstance(),
                mStorage,
                getOneShotMode(intent).isEnabled,
                ContextualSettingList(is4KVideoSizeSupported()).get(key)
            ).create()
        }
    }

    fun setActionBarTitle(titleText: String) {
        mTitleText = titleText
        supportActionBar?.title = titleText
    }

    private fun is4KVideoSizeSupported(): Boolean {
        // 4K counts as supported only when the VIDEO_SIZE options contain FOUR_K_UHD.
        val videoSizes = CameraProSetting.getInstance().getOptions(CameraSettings.VIDEO_SIZE)
        return videoSizes.contains(VideoSize.FOUR_K_UHD)
    }
}
