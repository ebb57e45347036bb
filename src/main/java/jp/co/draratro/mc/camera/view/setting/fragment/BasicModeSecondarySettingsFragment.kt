/*
 * Shows the first category's camera setting items in a ListView and hands each tapped item to the
 * host activity through OnListItemClickListener. newInstance writes the key, items and flags
 * straight into fields, onCreateView builds the adapter from those items, and onItemListChanged
 * later swaps in a new list. The listener is bound in onResume and cleared in onPause, so taps
 * reach the activity only while the fragment is resumed. onPause also records the scroll position
 * that onSaveInstanceState stores, and after recreation the items are fetched from the activity
 * again for the saved key.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.BasicModeCameraSettingsActivity
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemChangedListener

class BasicModeSecondarySettingsFragment : Fragment(), CameraSettingItemChangedListener {

    /**
     * 各設定項目がクリックされた時のコールバック
     */
    interface OnListItemClickListener {
        fun onClick(cameraSettingItem: CameraSettingItem)
        fun getLatestItemList(settingKey: SettingKey.Key<*>?): List<CameraSettingCategoryItem>
    }

    private var mOnListItemClickListener: OnListItemClickListener? = null
    private var mAdapter: BasicModeSecondarySettingsAdapter? = null
    private var mCategoryItems: List<CameraSettingCategoryItem> = ArrayList()    // 全表示カテゴリ項目
    var mSettingKey: SettingKey.Key<*>? = null     // 遷移元の項目のSettingKey
    private var mShouldNotRemainRecentTask = false // 終了時に最近使ったアプリに Activity を残さないフラグ
    /**
     * Set only by newInstance and never written to the bundle, so the save destination item opens
     * at most once per instance, on its first resume.
     */
    private var mIsShowValueSettingDialog = false
    /**
     * Both values are captured in onPause and given back to the list by setSelectionFromTop in
     * onCreateView.
     */
    private var mPosition: Int = 0 // ListView の表示位置
    private var mScrollY: Int = 0 // ListView のスクロール状態

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        val v = inflater.inflate(R.layout.fragment_basic_mode_secondary_setting_list, container, false)

        val activity = activity
        if (activity is BasicModeCameraSettingsActivity) {
            activity.setActionBarTitle(getString(R.string.camera_strings_hdr_sdr_txt))
            activity.setTitle(R.string.camera_strings_hdr_sdr_txt)
        }

        // 状態保存値の復元
        if (savedInstanceState != null) {
            // 項目一覧数値の復元
            val itemListChanged = savedInstanceState.getBoolean(STATE_ITEM_LIST_CHANGED_KEY, false)
            // スクロール状態の復元
            val listPosition = savedInstanceState.getInt(STATE_POSITION)
            // Missing keys read as 0, which puts the list back at its top.
            val listScrollY = savedInstanceState.getInt(STATE_SCROLL_Y)
            mPosition = listPosition
            mScrollY = listScrollY

            // 最近使ったアプリを残さないフラグの復元
            mShouldNotRemainRecentTask = savedInstanceState.getBoolean(STATE_SHOULD_NOT_REMAIN_RECENT)
            // 遷移元の項目のSettingKeyの復元
            mSettingKey = savedInstanceState.getSerializable(STATE_SETTING_KEY) as SettingKey.Key<*>?

            // The flag is always written true on save. The items set by newInstance do not survive
            // recreation, so they are fetched again from the activity for the restored key.
            if (itemListChanged && activity is OnListItemClickListener) {
                mCategoryItems = activity.getLatestItemList(mSettingKey)
            }
        }

        // Setting ListAdapter
        mAdapter = BasicModeSecondarySettingsAdapter(context!!, mCategoryItems)
        val listView = v.findViewById<ListView>(R.id.setting_list)
        listView.adapter = mAdapter
        // list item がクリックされた時のイベント処理
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val item = parent.adapter.getItem(position) as CameraSettingItem
            // Taps that arrive while the fragment is paused find no listener and are dropped.
            if (mOnListItemClickListener != null) {
                mOnListItemClickListener!!.onClick(item)
            }
        }

        // スクロール状態の復元
        listView.setSelectionFromTop(mPosition, mScrollY)

        return v
    }

    override fun onResume() {
        super.onResume()
        // Rebound on every resume because onPause clears it; a host that does not implement the
        // interface leaves taps unhandled.
        if (activity != null && activity is OnListItemClickListener) {
            mOnListItemClickListener = activity as OnListItemClickListener
        }
        if (mIsShowValueSettingDialog) {
            mIsShowValueSettingDialog = false
            // Posting defers the click until the main thread has finished the current resume work.
            // The item is looked up by the save destination key, and nothing happens if the
            // adapter or the item is missing or the listener has been cleared by then.
            Handler().post {
                val mSettingItem = if (mAdapter != null) {
                    mAdapter!!.getSettingItem(CommonSettings.SAVE_DESTINATION as SettingKey.Key<*>)
                } else {
                    null
                }
                if (mOnListItemClickListener != null && mSettingItem != null) {
                    mOnListItemClickListener!!.onClick(mSettingItem)
                }

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // スクロール状態の保存
        saveScrollPosition()
        // Dropping the listener keeps a paused fragment from sending taps to the activity.
        mOnListItemClickListener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // スクロール状態の保存
        outState.putInt(STATE_POSITION, mPosition)
        outState.putInt(STATE_SCROLL_Y, mScrollY)
        // 項目一覧数値の保存
        outState.putBoolean(STATE_ITEM_LIST_CHANGED_KEY, true)
        // 最近使ったアプリを残さないフラグの保存
        outState.putBoolean(STATE_SHOULD_NOT_REMAIN_RECENT, mShouldNotRemainRecentTask)
        // 遷移元の項目のSettingKeyの保存
        outState.putSerializable(STATE_SETTING_KEY, mSettingKey)
        super.onSaveInstanceState(outState)
    }

    override fun onItemChanged(item: CameraSettingItem) {
        // nothing to do.
    }

    /**
     * The new list is kept in mCategoryItems so that a view created later uses it; if the adapter
     * already exists it is refreshed at once.
     */
    override fun onItemListChanged(itemList: List<CameraSettingCategoryItem>) {
        mCategoryItems = itemList
        if (mAdapter != null) {
            mAdapter!!.setSettingItems(itemList)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * スクロール状態の保存
     */
    private fun saveScrollPosition() {
        // With no view or no rows the previous values are kept, so a later restore still uses the
        // last known position.
        if (view == null) {
            return
        }
        val listView = view!!.findViewById<ListView>(R.id.setting_list)
        if (listView.childCount == 0) {
            return
        }
        mPosition = listView.firstVisiblePosition
        // The first row's top is zero or negative when that row is partly scrolled off. If row 3
        // is the first visible row with 20 px hidden above the list, mPosition becomes 3 and
        // mScrollY becomes -20, and setSelectionFromTop later restores the same view from those
        // values.
        mScrollY = listView.getChildAt(0).top
    }

    companion object {
        /**
         * Bundle keys for the state written in onSaveInstanceState and read back in onCreateView.
         */
        private const val STATE_ITEM_LIST_CHANGED_KEY = "itemListChanged"
        // リストのスクロール状態用
        private const val STATE_POSITION = "position"
        private const val STATE_SCROLL_Y = "scroll_y"
        private const val STATE_SHOULD_NOT_REMAIN_RECENT = "shouldNotRemainRecentTask"
        private const val STATE_SETTING_KEY = "settingKey"

        /**
         * 表示する項目一覧をセットした Fragment を作成する。
         * @param key: 遷移元の項目のSettingKey
         * @param items: 全表示カテゴリ項目
         * @param shouldNotRemainRecentTask: 終了時に最近使ったアプリに Activity を残さないフラグ
         * @param showValueSettingDialog: 再開時に保存先の選択値設定ダイアログを開くかどうかのフラグ
         * @return 作成された新しい BasicModeSecondarySettingsFragment
         */
        fun newInstance(key: SettingKey.Key<*>?, items: List<CameraSettingCategoryItem>, shouldNotRemainRecentTask: Boolean, showValueSettingDialog: Boolean): BasicModeSecondarySettingsFragment {
            // Fields are set directly rather than through an arguments bundle. After recreation
            // only the key and the recent-task flag come back through saved state, and the items
            // come from getLatestItemList.
            val f = BasicModeSecondarySettingsFragment()
            f.mSettingKey = key
            f.mCategoryItems = items
            f.mShouldNotRemainRecentTask = shouldNotRemainRecentTask
            f.mIsShowValueSettingDialog = showValueSettingDialog
            return f
        }
    }
}
