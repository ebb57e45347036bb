/*
 * Shows camera settings as two linked lists: a RecyclerView of categories and a ListView with the
 * items of the selected category. newInstance sets the category list, an initial item key and a
 * dialog flag as fields. onCreateView then restores or picks the category index, builds both
 * adapters and wires clicks and accessibility events. onResume scrolls to the initial key and can
 * click that item on the host once. mCategoryPosition is shared by the category click handler,
 * onItemListChanged, scrollPositionByItemKey and onSaveInstanceState. The host activity serves as
 * the click listener only between onResume and onPause.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.AccessibilityUtil;
import jp.co.draratro.mc.camera.util.ActivityExtensionsKt;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemChangedListener;

public class CameraSettingsFragment extends Fragment implements CameraSettingItemChangedListener {
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView when the fragment
     * is recreated.
     */
    private static final String STATE_ITEM_LIST_CHANGED_KEY = "itemListChanged";
    private static final String STATE_SAVED_CATEGORY_POSITION = "savedCategoryPosition";
    private static final String STATE_SHOULD_NOT_REMAIN_RECENT = "shouldNotRemainRecentTask";
    private OnListItemClickListener mOnListItemClickListener;
    private List<CameraSettingCategoryItem> mCategoryItems = new ArrayList<>();
    private boolean mShouldNotRemainRecentTask;
    private CameraSettingsCategoryAdapter mCategoryAdapter;
    private CameraSettingsItemAdapter mItemAdapter;
    /**
     * When true and an initial key is set, onResume forwards a click on that item to the host
     * once, then clears the flag.
     */
    private Boolean mIsShowValueSettingDialog = false;
    /**
     * Key of the item to reveal on first display; onResume consumes it and sets it to null, so
     * later resumes do not scroll again.
     */
    private SettingKey.Key mInitialPosition = null;
    /**
     * Index into mCategoryItems of the category whose items the ListView shows; it must stay
     * within the current list's bounds.
     */
    private int mCategoryPosition = 0;

    /**
     * Values go into fields, not an arguments Bundle, so after recreation the list comes back only
     * through the saved-state branch of onCreateView and the host's getLatestItemList.
     */
    public static CameraSettingsFragment newInstance(List<CameraSettingCategoryItem> cameraSettingItems,
                                                     boolean shouldNotRemainRecentTask, SettingKey.Key position, Boolean status) {
        CameraSettingsFragment fragment = new CameraSettingsFragment();
        fragment.mCategoryItems = cameraSettingItems;
        fragment.mShouldNotRemainRecentTask = shouldNotRemainRecentTask;
        fragment.mInitialPosition = position;
        fragment.mIsShowValueSettingDialog = status;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        final View view = inflater.inflate(R.layout.fragment_setting_list, container, false);
        // A non-null bundle means recreation: the flag and the saved category index are read back
        // before the adapters are built.
        if (savedInstanceState != null) {
            boolean hasItemListMessage = savedInstanceState.getBoolean(STATE_ITEM_LIST_CHANGED_KEY, false);
            mShouldNotRemainRecentTask = savedInstanceState.getBoolean(STATE_SHOULD_NOT_REMAIN_RECENT);
            mCategoryPosition = savedInstanceState.getInt(STATE_SAVED_CATEGORY_POSITION);
            if (hasItemListMessage) {
                // The activity detected itemListChange and store it with the latest item list.
                // So the fragment need to get the latest item list from the activity.
                Activity activity = getActivity();
                if (activity instanceof OnListItemClickListener) {
                    mCategoryItems = ((OnListItemClickListener) activity).getLatestItemList();
                }
                // Re-marks selection so only the saved category is selected; with four categories
                // and saved index 2, entries 0, 1 and 3 get false and entry 2 gets true.
                for (int i = 0; i < mCategoryItems.size(); i++) {
                    mCategoryItems.get(i).setSelected(i == mCategoryPosition);
                }
            }
        }
        // Select the category that contains the initially requested item.
        if (mInitialPosition != null) {
            // The break leaves only the inner loop, so if the key occurs in several categories the
            // last matching category index wins; an unknown key leaves mCategoryPosition
            // unchanged.
            for (int i = 0; i < mCategoryItems.size(); i++) {
                List<CameraSettingItem> items = mCategoryItems.get(i).getCameraSettingItems();
                for (CameraSettingItem item : items) {
                    if (item.getKey().equals(mInitialPosition)) {
                        mCategoryPosition = i;
                        break;
                    }
                }
            }
        }

        // Requires mCategoryItems to hold an entry at mCategoryPosition; an empty list throws
        // here.
        mItemAdapter = new CameraSettingsItemAdapter(getContext(), mCategoryItems.get(mCategoryPosition).getCameraSettingItems());
        ListView listView = (ListView) view.findViewById(R.id.item_list);
        listView.setAdapter(mItemAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                CameraSettingItem cameraSettingItem = (CameraSettingItem) adapter.getItem(position);
                // The listener is null while paused, so taps outside the resumed state are
                // dropped.
                if (cameraSettingItem != null && mOnListItemClickListener != null) {
                    mOnListItemClickListener.onClick(cameraSettingItem);
                }
            }
        });

        mCategoryAdapter = new CameraSettingsCategoryAdapter(getContext(), mCategoryItems, new CameraSettingsCategoryAdapter.OnCategoryItemClickListener() {
            @Override
            public void onClick(CameraSettingCategoryItem cameraSettingCategoryItem, int categoryPosition) {
                // The new index is stored before the items are swapped, so later saves, scrolls
                // and list changes use the tapped category.
                mCategoryPosition = categoryPosition;
                mItemAdapter.setSettingItems(cameraSettingCategoryItem.getCameraSettingItems());
                mCategoryAdapter.notifyDataSetChanged();
                mItemAdapter.notifyDataSetChanged();
                // After the refresh, a callback is handed to AccessibilityUtil.watchFocused that
                // sends a focus event from the header back button; the lambda returns null to
                // satisfy its Kotlin function type.
                AccessibilityUtil.INSTANCE.watchFocused(view.getRootView(), () -> {
                    view.findViewById(R.id.header_back).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    return null;
                });
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.category_recycler_view);
        recyclerView.setAdapter(mCategoryAdapter);

        // Span count 1 gives a single scrolling line: a horizontal strip of categories in
        // portrait, a vertical column in landscape.
        if (ActivityExtensionsKt.isActivityPortrait(requireContext())) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, LinearLayoutManager.VERTICAL, false));
        }
        // Item animation disable
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(animator);

        // The header back button behaves like the back key.
        view.findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = CameraSettingsFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        // Announce the selected list item to accessibility services.
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Fires for key or D-pad selection; view can be null, hence the check.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view != null) {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // getChildAt takes a child index, not an adapter position, so the first visible
                // position is subtracted. Example: first 10, last 15, selected 12 gives child 2. A
                // selection of -1 or one outside the visible rows gives a null child and no event.
                int selectedPosition = listView.getSelectedItemPosition();
                int viewPosition = selectedPosition - listView.getFirstVisiblePosition();
                View selectedView = listView.getChildAt(viewPosition);
                if (selectedView != null) {
                    selectedView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // The host becomes the click target only while resumed; onPause clears it.
        if (activity instanceof OnListItemClickListener){
            mOnListItemClickListener = (OnListItemClickListener) activity;
        }
        if (mInitialPosition != null) {
            if (mIsShowValueSettingDialog) {
                mIsShowValueSettingDialog = false;
                // The key is copied to a local because mInitialPosition is set to null below,
                // before the posted runnable runs.
                SettingKey.Key settingKey = mInitialPosition;
                // Jumps without animation so the row is in place before the deferred click.
                scrollPositionByItemKey(mInitialPosition, false);
                Handler handler = new Handler(Looper.getMainLooper());
                // Posting runs the click on a later main-loop turn, after the current resume work.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CameraSettingItem settingItem = null;
                        if (mItemAdapter != null) {
                            // getSettingItem searches only the current category and gives null for
                            // an unknown key, so no click is sent then.
                            settingItem = mItemAdapter.getSettingItem(settingKey);
                        }
                        if (mOnListItemClickListener != null && null != settingItem) {
                            mOnListItemClickListener.onClick(settingItem);
                        }
                    }
                });
            } else {
                scrollPositionByItemKey(mInitialPosition, true);
            }
            mInitialPosition = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching here also makes a still-pending posted click do nothing.
        mOnListItemClickListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Always true, so every restore takes the branch that reloads the list from the host.
        outState.putBoolean(STATE_ITEM_LIST_CHANGED_KEY, true);
        outState.putBoolean(STATE_SHOULD_NOT_REMAIN_RECENT, mShouldNotRemainRecentTask);
        outState.putInt(STATE_SAVED_CATEGORY_POSITION, mCategoryPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemListChanged(List<CameraSettingCategoryItem> newCategoryItems) {
        mCategoryItems = newCategoryItems;
        if (mCategoryAdapter != null) {
            // In case updating item value with setting page opening, set a new item list and notify to adapter
            mCategoryAdapter.setCategoryItems(newCategoryItems);
            // The new list's objects carry their own selection state, so the current category is
            // marked again.
            mCategoryItems.get(mCategoryPosition).setSelected(true);
            mCategoryAdapter.notifyDataSetChanged();
        }
        if (mItemAdapter != null) {
            mItemAdapter.setSettingItems(newCategoryItems.get(mCategoryPosition).getCameraSettingItems());
            mItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChanged(CameraSettingItem settingItem) {
    }

    private void scrollPositionByItemKey(SettingKey.Key<?> key, boolean animated) {
        // Needs the view to exist; onResume calls it after onCreateView has built it.
        View rootView = this.getView();
        ListView listView = rootView.findViewById(R.id.item_list);
        List<CameraSettingItem> items = mCategoryItems.get(mCategoryPosition).getCameraSettingItems();
        // Only the current category is searched, and there is no break, so with duplicate keys the
        // last row wins; a missing key causes no scroll.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKey().equals(key)) {
                if (animated)
                    listView.smoothScrollToPositionFromTop(i, 0);
                else {
                    listView.setSelection(i);
                }
            }
        }
    }

    /**
     * Implemented by the host activity: onClick receives item taps, and getLatestItemList supplies
     * the list after recreation.
     */
    public interface OnListItemClickListener {
        void onClick(CameraSettingItem cameraSettingItem);

        @NonNull
        List<CameraSettingCategoryItem> getLatestItemList();
    }
}
